/*
 * A ViewPager subclass that adds nothing beyond the two-argument constructor layout inflation
 * calls.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyDialogViewPager extends ViewPager {
    public MyDialogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
