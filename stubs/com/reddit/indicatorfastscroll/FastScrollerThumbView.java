// Stand-in for reddit's indicator-fast-scroll (not served): the thumb beside the letter column.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for reddit's indicator-fast-scroll FastScrollerThumbView (not served by any registry):
 * a round thumb that shows the indicator being touched on its fast scroller.
 */
public class FastScrollerThumbView extends FrameLayout {
    public final TextView label;
    public final GradientDrawable shape = new GradientDrawable();

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        shape.setShape(GradientDrawable.OVAL);
        label.setBackground(shape);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
    }

    public void setupWithFastScroller(FastScrollerView fastScroller) {
        fastScroller.thumb = this;
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setThumbColor(ColorStateList color) {
        shape.setColor(color);
    }

    /**
     * The thumb only changes its text and visibility; it never moves beside the pressed indicator,
     * as the library's thumb does.
     */
    public void show(String text) {
        label.setText(text);
        setVisibility(text == null ? INVISIBLE : VISIBLE);
    }
}
