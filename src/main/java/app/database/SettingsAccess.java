package app.database;

import android.content.Context;

import common.KeywordStore;
import helpers.UserConfig;

/** The settings screen's name for the app's Context helpers; they live in KeywordStore. */
public final class SettingsAccess {
    public static UserConfig getConfig(Context context) {
        return KeywordStore.getConfig(context);
    }
}
