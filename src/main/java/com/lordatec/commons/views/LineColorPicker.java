/*
 * Holds the state a horizontal colour picker needs: its colours, its width, whether its stripes
 * were built, and the last picked index, which starts at -1 before any pick.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A row of colour stripes; the stripe views are built once the picker has its colours and width. */
public final class LineColorPicker extends LinearLayout {
    public final ArrayList<Integer> colors = new ArrayList<>();
    public int pickerWidth;
    public boolean wasInit;
    public int lastColorIndex = -1;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
