/*
 * Wraps AppUtils.hide for one activity in a Runnable, so the call can be queued and made later
 * rather than at once.
 */
package helpers;

import android.app.Activity;

import app.util.AppUtils;

/** Hides the soft keyboard of the activity, on the thread that runs it. */
public final class HideKeyboardRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public HideKeyboardRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The activity stays referenced for as long as this runnable is kept.
        AppUtils.hide(activity);
    }
}
