/*
 * Static one-line writers: each opens an editor, puts a single value and applies it, so every call
 * is its own write to disk in the background.
 */
package preferences;

import android.content.SharedPreferences;

/** Single-value preference writes. */
public class PreferenceEditing {
    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
