/*
 * Decides from two stored timestamps whether the lock screen must be shown, and reacts to the app
 * moving to and from the background. refresh recomputes locked from the preferences.
 * onStateChanged calls refresh first, then either records the time of leaving on stop or opens the
 * lock screen on start. Unlock time is read from last_unlock_timestamp_ms, which this class never
 * writes.
 */
package helpers;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lordatec.commons.activities.AppLockActivity;

/**
 * Whether the app password has to be entered: with password protection on, the app locks when it
 * comes back after more than the unlock timeout in the background, until the lock screen is passed
 * again. As the process lifecycle's observer it shows the lock screen then.
 */
public final class LockState implements LifecycleEventObserver {
    /**
     * Up to five seconds in the background are allowed before a return requires the password.
     */
    public static final long UNLOCK_TIMEOUT_MS = 5000L;
    public final UserConfig config;
    /**
     * Only as current as the last refresh call.
     */
    public boolean locked;

    public LockState(UserConfig config) {
        this.config = config;
        refresh();
    }

    public void refresh() {
        long lastBackground = config.prefs.getLong("last_background_timestamp_ms", 0L);
        // All three must hold. Example: left at 10000, unlocked at 8000, now 16000: 6000 > 5000,
        // so locked; at now 14000 it is only 4000, so not locked. With no background stamp stored,
        // both reads give 0 and 0 < 0 fails, so the app is never locked.
        locked = config.isAppPasswordProtectionOn()
                && config.prefs.getLong("last_unlock_timestamp_ms", 0L) < lastBackground
                && System.currentTimeMillis() - lastBackground > UNLOCK_TIMEOUT_MS;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        refresh();
        // While the lock is pending the time of leaving stays, so a quick return does not pass it.
        if (event == Lifecycle.Event.ON_STOP && !locked) {
            // apply writes to disk later, but the in-memory preferences hold the new value at
            // once, so the next refresh reads it.
            config.prefs.edit().putLong("last_background_timestamp_ms", System.currentTimeMillis()).apply();
        } else if (event == Lifecycle.Event.ON_START && locked) {
            // config.context need not be an activity, and starting an activity from a non-activity
            // context needs NEW_TASK; SINGLE_TOP stops a second start from stacking another lock
            // screen on top.
            config.context.startActivity(new Intent(config.context, AppLockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
