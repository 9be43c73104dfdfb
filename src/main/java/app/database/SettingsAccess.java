package app.database;

/** The Context helpers under the name the export and import code calls them by; they live in ContextExtensions. */
public final class SettingsAccess extends common.ContextExtensions {
}
