/*
 * Abstract base whose two overridable db hooks do nothing beyond x5.h_2.e.
 */
package app.database;

public abstract class DatabaseCallback {
    public void onCreate(J0.a_2 db) {
        x5.h_2.e(db, "db");
    }

    public void onOpen(J0.a_2 db) {
        x5.h_2.e(db, "db");
    }
}
