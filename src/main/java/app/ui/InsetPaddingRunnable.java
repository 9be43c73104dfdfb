package app.ui;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

/**
 * Kind 0 copies the top bar height into the content's top padding. Any other kind posts a kind
 * 0 run to the top bar.
 */
public final class InsetPaddingRunnable implements Runnable {
    public final int kind;
    public final ThreadCustomizationActivity activity;

    public InsetPaddingRunnable(ThreadCustomizationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ThreadCustomizationActivity activity = this.activity;
        switch (kind) {
            case 0:
                int height = activity.getBinding().topBar.getHeight();
                // Only a positive height is applied. Left, right and bottom padding are kept as
                // they are.
                if (height > 0) {
                    activity.getBinding().contentHolder.setPadding(activity.getBinding().contentHolder.getPaddingLeft(), height, activity.getBinding().contentHolder.getPaddingRight(), activity.getBinding().contentHolder.getPaddingBottom());
                    return;
                } else {
                    // The top bar is not laid out yet, try again shortly
                    activity.getBinding().topBar.postDelayed(new InsetPaddingRunnable(activity, 1), 50);
                    return;
                }
            default:
                // Together with the retry above, this makes a 0, 1, 0 cycle about every 50 ms. It
                // has no limit and stops only once the bar has a height.
                activity.getBinding().topBar.post(new InsetPaddingRunnable(activity, 0));
                return;
        }
    }
}
