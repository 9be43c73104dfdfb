// Stand-in for com.reddit.indicatorfastscroll.FastScrollerView (reddit indicator-fast-scroll, not
// served): the letter index column beside the new-conversation contact list, here a plain layout.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FastScrollerView extends LinearLayout {
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
