/*
 * A horizontal scroller whose only child is a horizontal LinearLayout made in the constructor;
 * path items go into itemsHolder, since a HorizontalScrollView takes just one direct child.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** A horizontally scrolling row of path items. */
public final class Breadcrumbs extends HorizontalScrollView {
    public final LinearLayout itemsHolder;
    public int firstItemX;

    public Breadcrumbs(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemsHolder = new LinearLayout(context);
        this.itemsHolder.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.itemsHolder);
    }
}
