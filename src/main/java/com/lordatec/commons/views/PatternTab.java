/*
 * Turns a finger drag over nine dot views into a string of dot indices and submits it through
 * PasswordTab once the finger lifts. onFinishInflate must fill dots before any touch arrives, and
 * a dot's position in the array is the digit it adds.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lordatec.messages.R;

/**
 * Nine dots; a pattern is drawn by moving the finger across them. Each dot counts once, and a
 * pattern needs at least four.
 */
public class PatternTab extends PasswordTab {
    public final StringBuilder pattern = new StringBuilder();
    public View[] dots;

    public PatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dots = new View[]{findViewById(R.id.pattern_dot_0), findViewById(R.id.pattern_dot_1), findViewById(R.id.pattern_dot_2), findViewById(R.id.pattern_dot_3), findViewById(R.id.pattern_dot_4), findViewById(R.id.pattern_dot_5), findViewById(R.id.pattern_dot_6), findViewById(R.id.pattern_dot_7), findViewById(R.id.pattern_dot_8)};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch here keeps the dots themselves from handling it, so one gesture can
        // pass over all of them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drawing must not swipe the pager to another tab.
        getParent().requestDisallowInterceptTouchEvent(true);
        Rect bounds = new Rect();
        for (int i = 0; i < dots.length; i++) {
            dots[i].getHitRect(bounds);
            // getHitRect gives the rectangle in the dot's parent's coordinates; moving it into
            // this view's coordinates makes it comparable with the event's position.
            offsetDescendantRectToMyCoords((View) dots[i].getParent(), bounds);
            // The indexOf check keeps a dot from being added twice; with single-digit indices a
            // one-character search is enough.
            if (bounds.contains((int) event.getX(), (int) event.getY()) && pattern.indexOf(String.valueOf(i)) < 0) {
                pattern.append(i);
                dots[i].setActivated(true);
            }
        }
        // Lifting and cancelling both end the gesture: the drawn string is taken and the dots
        // reset before the length check, so the next drag starts clean either way.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            String drawn = pattern.toString();
            pattern.setLength(0);
            for (View dot : dots) {
                dot.setActivated(false);
            }
            // Example: passing dots 0, 1, 2 and 5 gives "0125", which is submitted; "012" only
            // shows the too-short toast.
            if (drawn.length() < 4) {
                common.ContextExtensions.showToast(getContext(), R.string.pattern_too_short, 0);
            } else {
                submit(drawn, R.string.wrong_pattern);
            }
        }
        return true;
    }

    @Override
    public int getType() {
        return PATTERN;
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.pattern_lock_title);
    }

    @Override
    public int getTitleId(boolean repeat) {
        return repeat ? R.string.repeat_pattern : R.string.draw_pattern;
    }
}
