package common;

import android.content.Context;

import helpers.UserConfig;

/** The app's Context helpers: settings, toasts and the like. */
public final class KeywordStore {
    public static UserConfig getConfig(Context context) {
        return new UserConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static UserConfig getBaseConfig(Context context) {
        return getConfig(context);
    }

    public static UserConfig getPrefs(Context context) {
        return getConfig(context);
    }

    // The activity theme for the given primary colour.
    public static int getThemeId(Context context, int primaryColor, boolean transparentTop, int mask) {
        return com.lordatec.messages.R.style.AppTheme;
    }
}
