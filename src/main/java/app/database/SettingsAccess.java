package app.database;

/**
 * The app's Context helpers under the name some callers use: everything is in common.KeywordStore.
 */
public final class SettingsAccess extends common.KeywordStore {
}
