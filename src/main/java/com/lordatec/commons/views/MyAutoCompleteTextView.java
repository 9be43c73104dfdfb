/*
 * An auto-complete text field that adds nothing to AppCompatAutoCompleteTextView beyond the
 * constructor layout inflation calls.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
