/*
 * Swaps in the platform's fade-in and fade-out animations for one activity's open or close
 * transition through its per-activity override call.
 */
package transitions;

import android.app.Activity;

/** The lock screen's fade on API 34 and up, where overridePendingTransition gives way. */
public final class TransitionHelper {
    // mode 0 for the opening transition, 1 for the closing one.
    public static void overrideTransition(Activity activity, int mode) {
        activity.overrideActivityTransition(mode, android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
