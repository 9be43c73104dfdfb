/*
 * The callback is registered enabled through super(true), so it takes every Back press while it is
 * added. Any kind other than 1 does nothing, which means Back is swallowed.
 */
package common;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/** Back handling that branches on kind. 1 is Back on the lock screen: the app closes, still locked. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Activity activity;

    public BackPressCallback(int kind, Activity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                // finishAffinity closes this activity together with the activities below it in the
                // task.
                this.activity.finishAffinity();
                return;
        }
    }
}
