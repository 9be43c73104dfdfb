/*
 * A radio button that adds nothing to AppCompatRadioButton beyond the constructor layout inflation
 * calls.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyCompatRadioButton extends AppCompatRadioButton {
    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
