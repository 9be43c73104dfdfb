// Stand-in for reddit's indicator-fast-scroll (not served): the column of section letters.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for reddit's indicator-fast-scroll FastScrollerView (not served by any registry): a
 * vertical column of the distinct indicators of a RecyclerView's items; touching one scrolls the
 * list to its first item.
 */
public class FastScrollerView extends LinearLayout {
    public final ArrayList<FastScrollItemIndicator> indicators = new ArrayList<>();
    public final ArrayList<Integer> positions = new ArrayList<>();
    public FastScrollerThumbView thumb;
    public RecyclerView recyclerView;
    public Function1 getItemIndicator;
    public ColorStateList textColor;
    public int pressedTextColor;
    public int pressedIndex = -1;

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Takes only the list and the indicator function. The library's optional showIndicator filter
     * and default-scroller switch have no counterpart here.
     */
    public void setupWithRecyclerView(RecyclerView recyclerView, Function1 getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        updateIndicators();
    }

    /**
     * Indicators are rebuilt only when this is called, because nothing here watches the adapter.
     * The library refreshes them as the adapter's data changes.
     */
    public void updateIndicators() {
        indicators.clear();
        positions.clear();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FastScrollItemIndicator indicator = (FastScrollItemIndicator) getItemIndicator.invoke(i);
            if (indicator != null && !indicators.contains(indicator)) {
                indicators.add(indicator);
                positions.add(i);
            }
        }
        removeAllViews();
        for (FastScrollItemIndicator indicator : indicators) {
            TextView label = new TextView(getContext());
            label.setText(indicator.text);
            label.setGravity(Gravity.CENTER);
            if (textColor != null) {
                label.setTextColor(textColor);
            }
            addView(label);
        }
    }

    public void setTextColor(ColorStateList color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicators.isEmpty() || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            select(-1);
            return true;
        }
        // The letter under the finger; above the first or below the last, the nearest one.
        int index = 0;
        while (index < getChildCount() - 1 && event.getY() >= getChildAt(index).getBottom()) {
            index++;
        }
        select(index);
        return true;
    }

    public void select(int index) {
        if (pressedIndex >= 0 && pressedIndex < getChildCount() && textColor != null) {
            ((TextView) getChildAt(pressedIndex)).setTextColor(textColor);
        }
        pressedIndex = index;
        if (index >= 0) {
            ((TextView) getChildAt(index)).setTextColor(pressedTextColor);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(positions.get(index), 0);
            } else {
                recyclerView.scrollToPosition(positions.get(index));
            }
        }
        if (thumb != null) {
            thumb.show(index >= 0 ? indicators.get(index).text : null);
        }
    }
}
