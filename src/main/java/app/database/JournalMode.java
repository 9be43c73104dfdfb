/*
 * Enumerates three journal mode choices, declared in ordinal order from AUTOMATIC.
 */
package app.database;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;
}
