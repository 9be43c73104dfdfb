// Stand-in for com.reddit.indicatorfastscroll.FastScrollerThumbView (reddit indicator-fast-scroll,
// not served): the thumb shown beside the letter index, here a plain layout.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FastScrollerThumbView extends ConstraintLayout {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
