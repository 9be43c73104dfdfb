package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PatternTab extends ConstraintLayout {
    public PatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
