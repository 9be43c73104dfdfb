package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A search bar: one text field for the query. */
public class MySearchMenu extends LinearLayout {
    public final EditText searchEditText;

    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.searchEditText = new EditText(context);
        this.searchEditText.setSingleLine(true);
        addView(this.searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Puts the cursor in the query field and opens the keyboard.
    public static void requestSearchFocus(MySearchMenu menu) {
        menu.searchEditText.requestFocus();
        InputMethodManager inputMethodManager = menu.getContext().getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(menu.searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
