package app.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.JvmClassMappingKt;

/** The app's own database: the draft text of each conversation, by thread id; conversations' titles and archived state; the recycle bin. */
public final class MessagesDatabase extends RoomDatabase {
    public static volatile MessagesDatabase instance;
    public Context appContext;

    public static MessagesDatabase getInstance(Context context) {
        synchronized (MessagesDatabase.class) {
            // A new application (as between tests) gets its own instance.
            if (instance == null || instance.appContext != context.getApplicationContext()) {
                instance = new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(MessagesDatabase.class), "messages.db", MessagesDatabase::new, context.getApplicationContext()).build();
                instance.appContext = context.getApplicationContext();
            }
            return instance;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS drafts (thread_id INTEGER PRIMARY KEY NOT NULL, body TEXT)");
                // The conversations' own state (custom title, archived) and the messages in the recycle bin.
                db.execSQL("CREATE TABLE IF NOT EXISTS conversations (thread_id INTEGER PRIMARY KEY NOT NULL, title TEXT, archived INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS recycle_bin (id INTEGER PRIMARY KEY NOT NULL, deleted_ts INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "drafts");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "drafts");
    }
}
