package com.bumptech.glide;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/** The app's view helpers: visibility, and work on the next layout pass. */
public final class c_2 {
    // Hides the view (GONE).
    public static void c(View view) {
        view.setVisibility(View.GONE);
    }

    // Shows the view.
    public static void d(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // Shows the view when visible is true, else hides it.
    public static void e(View view, boolean visible) {
        if (visible) {
            d(view);
        } else {
            c(view);
        }
    }

    // Runs work once, on the view's next global layout.
    public static void s(View view, Function0<?> work) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                work.invoke();
            }
        });
    }
}
