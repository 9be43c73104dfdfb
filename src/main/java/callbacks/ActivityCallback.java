/*
 * Returns a value chosen by kind when invoked: the stored activity for kind 21 and null for every
 * other kind, with no side effects.
 */
package callbacks;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** Callback that branches on kind. 21 hands the lock screen to the biometric prompt as its host. */
public final class ActivityCallback implements Function0<Object> {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 21:
                return this.activity;
        }
        return null;
    }
}
