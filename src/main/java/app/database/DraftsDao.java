/*
 * Wraps the database that drafts queries run on, set once at construction and never replaced.
 */
package app.database;

import androidx.room.RoomDatabase;

/** Access to the drafts table; its queries run on this database. */
public final class DraftsDao {
    public final RoomDatabase database;

    public DraftsDao(RoomDatabase database) {
        this.database = database;
    }
}
