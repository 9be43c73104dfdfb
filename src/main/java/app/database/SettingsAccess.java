package app.database;

/** The Context helpers under the name the export and import code calls them by; they live in KeywordStore. */
public final class SettingsAccess extends common.KeywordStore {
}
