package app.ui;

import android.view.ViewGroup;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

/**
 * Kind 0 sets the keyword list's top margin to the top bar height. Any other kind posts a kind
 * 0 run to the top bar.
 */
public final class KeywordsLayoutRunnable implements Runnable {
    public final int kind;
    public final ManageBlockedKeywordsActivity activity;

    public KeywordsLayoutRunnable(ManageBlockedKeywordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ManageBlockedKeywordsActivity activity = this.activity;
        switch (kind) {
            case 0:
                int height = activity.getBinding().topBar.getHeight();
                if (height > 0) {
                    ViewGroup.LayoutParams layoutParams = activity.getBinding().keywordsHolder.getLayoutParams();
                    // The margin is only set when the layout params are CoordinatorLayout.LayoutParams. Otherwise nothing
                    // changes and there is no retry.
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams ? (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        params.topMargin = height;
                        // setLayoutParams is called so that the changed margin triggers a new
                        // layout.
                        activity.getBinding().keywordsHolder.setLayoutParams(params);
                        return;
                    }
                    return;
                }
                // The top bar is not laid out yet, try again shortly
                activity.getBinding().topBar.postDelayed(new KeywordsLayoutRunnable(activity, 1), 50);
                return;
            default:
                // With the delayed retry, this makes a 0, 1, 0 cycle about every 50 ms, until the
                // bar has a positive height.
                activity.getBinding().topBar.post(new KeywordsLayoutRunnable(activity, 0));
                return;
        }
    }
}
