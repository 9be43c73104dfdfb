package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class MySearchMenu extends AppBarLayout {
    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
