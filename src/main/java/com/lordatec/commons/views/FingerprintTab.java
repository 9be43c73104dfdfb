package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FingerprintTab extends ConstraintLayout {
    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
