/*
 * Small visibility setters and a one-shot hook on a view's next layout pass.
 */
package com.lordatec.commons;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/** The app's view helpers: visibility, and work on the next layout pass. */
public final class ViewUtils {
    // Hides the view (GONE).
    public static void hide(View view) {
        // GONE also removes the view from layout, so its neighbours take its space; show restores
        // VISIBLE in either case.
        view.setVisibility(View.GONE);
    }

    // Shows the view.
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // Shows the view when visible is true, else hides it.
    public static void showIf(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    // Runs work once, on the view's next global layout.
    public static void onGlobalLayout(View view, Function0<?> work) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running work, so work runs once even if it
                // causes another layout. The observer is fetched again because the one from
                // registration may no longer be alive. If no layout happens, work never runs.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                work.invoke();
            }
        });
    }
}
