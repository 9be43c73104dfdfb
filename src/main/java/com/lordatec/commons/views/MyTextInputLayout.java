/*
 * A text input layout that adds nothing to TextInputLayout beyond the constructor layout inflation
 * calls.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
