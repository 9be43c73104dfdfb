/*
 * Click handler that moves MainActivity2's ViewPager2 to the page chosen by mode: mode 0 goes to
 * page 0, mode 1 to page 1, and any other value to page 2. The pager is read from the activity on
 * each click rather than kept here, so it must be set on the activity before any click arrives.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lordatec.messages.activities.MainActivity2;

public final class PageNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity2 activity;

    public PageNavigationClickListener(MainActivity2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                MainActivity2 mainActivity2 = this.activity;
                ViewPager2 viewPager2 = mainActivity2.viewPager;
                if (viewPager2 != null) {
                    // Passing true animates the move instead of jumping straight to the page.
                    viewPager2.setCurrentItem(0, true);
                    return;
                } else {
                    // A null viewPager means the activity has not set it yet. If throwUninitializedPropertyAccessException returns, "throw
                    // null" still ends the click with a NullPointerException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
            case 1: {
                MainActivity2 mainActivity2 = this.activity;
                ViewPager2 viewPager2 = mainActivity2.viewPager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(1, true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
            default: {
                MainActivity2 mainActivity2 = this.activity;
                ViewPager2 viewPager2 = mainActivity2.viewPager;
                if (viewPager2 != null) {
                    // The default covers mode 2 and every other int, so a mode of 5 also lands on
                    // page 2.
                    viewPager2.setCurrentItem(2, true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
            }
        }
    }
}
