/*
 * A ConstraintLayout with only the constructor layout inflation calls; it adds no behaviour of its
 * own.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RenamePatternTab extends ConstraintLayout {
    public RenamePatternTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
