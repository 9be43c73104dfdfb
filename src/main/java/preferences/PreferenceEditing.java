package preferences;

import android.content.SharedPreferences;

/** Single-value preference writes. */
public final class PreferenceEditing {
    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
