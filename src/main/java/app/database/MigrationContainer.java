/*
 * Collects migrations in a two-level map: each start version maps to a TreeMap keyed by end
 * version, and start versions keep their insertion order.
 */
package app.database;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class MigrationContainer {
    public final LinkedHashMap migrations;

    /**
     * Both switch branches do the same thing, so variant has no effect.
     */
    public MigrationContainer(int variant) {
        switch (variant) {
            case 1:
                this.migrations = new LinkedHashMap();
                return;
            default:
                this.migrations = new LinkedHashMap();
                return;
        }
    }

    public void addMigration(C4.b migration) {
        x5.h_2.e(migration, "migration");
        int startVersion = migration.a;
        int endVersion = migration.b;
        Integer key = startVersion;
        Object existing = this.migrations.get(key);
        Object target = existing;
        if (existing == null) {
            target = new TreeMap();
            this.migrations.put(key, target);
        }

        TreeMap targetMap = (TreeMap) target;
        key = endVersion;
        // A second migration for the same start and end pair logs a warning and replaces the
        // first; adding 1 to 2 and then 1 to 3 gives {1: {2, 3}}.
        if (targetMap.containsKey(key)) {
            Log.w("ROOM", "Overriding migration " + targetMap.get(key) + " with " + migration);
        }

        targetMap.put(key, migration);
    }
}
