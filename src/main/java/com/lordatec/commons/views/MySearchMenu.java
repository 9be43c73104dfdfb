/*
 * An app bar that can move the cursor into its search field and raise the keyboard.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class MySearchMenu extends AppBarLayout {
    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Puts the cursor in the menu's query field and opens the keyboard.
    public static void requestSearchFocus(MySearchMenu menu) {
        // Starting from the focused view lets a field that already has focus be used as is;
        // otherwise a breadth-first walk from the menu takes the first EditText found, so a
        // shallower field wins over a deeper one that comes earlier in child order.
        android.view.View field = menu.findFocus();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(menu);
        while (!(field instanceof android.widget.EditText) && !views.isEmpty()) {
            field = views.poll();
            if (field instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) field;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        // With no EditText anywhere under the menu, the walk empties the queue and nothing is
        // focused.
        if (field instanceof android.widget.EditText) {
            field.requestFocus();
            android.view.inputmethod.InputMethodManager inputMethodManager = menu.getContext().getSystemService(android.view.inputmethod.InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(field, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
