/*
 * A RecyclerView that also holds an ItemDragListener; setupDragListener only stores it in
 * dragListener, and nothing in this class calls it.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public app.drag.ItemDragListener dragListener;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupDragListener(app.drag.ItemDragListener dragListener) {
        this.dragListener = dragListener;
    }
}
