package helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Whether the app password has to be entered: with password protection on, the app locks each
 * time it goes to the background, until the lock screen is passed again.
 */
public final class LockState implements LifecycleEventObserver {
    public final UserConfig config;
    public boolean locked;

    public LockState(UserConfig config) {
        this.config = config;
        refresh();
    }

    public void refresh() {
        locked = config.prefs.getBoolean("app_password_protection", false)
                && config.prefs.getLong("last_unlock_timestamp_ms", 0L) < config.prefs.getLong("last_background_timestamp_ms", 0L);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_STOP) {
            return;
        }
        config.prefs.edit().putLong("last_background_timestamp_ms", System.currentTimeMillis()).apply();
    }
}
