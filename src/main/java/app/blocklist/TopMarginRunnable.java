/*
 * Sets the content holder's top margin to the header's measured height, retrying until the header
 * has one. Action 0 does the measuring and, while the height is 0, schedules action 1 after 50 ms.
 * Action 1, and any other code, posts action 0 to the header's queue, so the two alternate until a
 * positive height is found.
 */
package app.blocklist;

import android.view.ViewGroup;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

public final class TopMarginRunnable implements Runnable {
    public final ManageBlockedNumbersActivity activity;
    public final int action;

    public TopMarginRunnable(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int action) {
        this.action = action;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (action) {
            case 0:
                int height = manageBlockedNumbersActivity.getBinding().header.getHeight();
                // A height of 120 gives a top margin of 120. The margin is only set when the
                // holder has CoordinatorLayout params; otherwise nothing changes and no retry
                // follows.
                if (height > 0) {
                    ViewGroup.LayoutParams layoutParams = manageBlockedNumbersActivity.getBinding().contentHolder.getLayoutParams();
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams ? (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        params.topMargin = height;
                        manageBlockedNumbersActivity.getBinding().contentHolder.setLayoutParams(params);
                        return;
                    }
                    return;
                }
                // the header is not laid out yet, so try again shortly
                manageBlockedNumbersActivity.getBinding().header.postDelayed(new TopMarginRunnable(manageBlockedNumbersActivity, 1), 50L);
                return;
            default:
                manageBlockedNumbersActivity.getBinding().header.post(new TopMarginRunnable(manageBlockedNumbersActivity, 0));
                return;
        }
    }
}
