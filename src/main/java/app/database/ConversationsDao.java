/*
 * Reads and writes the app's own Room tables for conversations and the recycle bin, using prepared
 * statements on a connection from DBUtil.performBlocking. Writes run with read-only false and
 * inside a transaction, reads read-only and outside one. Each title or archive write first makes
 * sure the thread has a row, then updates that row.
 */
package app.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.HashSet;
import java.util.List;

import app.tasks.ConversationLoader;

import kotlin.Unit;
import models.ConversationItem;

/**
 * Access to the conversations table (a custom title and the archived flag by thread id) and the
 * recycle bin (the ids of deleted messages, with when they were deleted).
 */
public final class ConversationsDao {
    public final RoomDatabase database;
    public final Context context;

    public ConversationsDao(RoomDatabase database, Context context) {
        this.database = database;
        this.context = context;
    }

    // The archived conversations, as the lists show them.
    public final List<ConversationItem> getArchived() {
        return ConversationLoader.readConversations(context, 2);
    }

    public final void setArchived(long threadId, boolean archived) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // The row is made before the update in the same transaction, as an UPDATE on a missing
            // thread_id would change nothing.
            addRow(connection, threadId);
            SQLiteStatement update = connection.prepare("UPDATE conversations SET archived = ? WHERE thread_id = ?");
            try {
                // Stored as 1 or 0, which getArchivedIds matches with archived = 1.
                update.bindLong(1, archived ? 1 : 0);
                update.bindLong(2, threadId);
                update.step();
            } finally {
                update.close();
            }
            return Unit.INSTANCE;
        });
    }

    // An empty title drops the custom one.
    public final void setTitle(long threadId, String title) {
        DBUtil.performBlocking(database, false, true, connection -> {
            addRow(connection, threadId);
            SQLiteStatement update = connection.prepare("UPDATE conversations SET title = ? WHERE thread_id = ?");
            try {
                // title must not be null; an empty string clears the column to NULL, so getTitle
                // then returns null.
                if (title.isEmpty()) {
                    update.bindNull(1);
                } else {
                    update.bindText(1, title);
                }
                update.bindLong(2, threadId);
                update.step();
            } finally {
                update.close();
            }
            return Unit.INSTANCE;
        });
    }

    // The custom title, or null.
    public final String getTitle(long threadId) {
        com.lordatec.messages.models.Conversation conversation = getConversation(threadId);
        return conversation == null ? null : conversation.title;
    }

    // The thread's row, made when missing.
    private static void addRow(androidx.sqlite.SQLiteConnection connection, long threadId) {
        // OR IGNORE leaves an existing row with its title and archived flag untouched.
        SQLiteStatement insert = connection.prepare("INSERT OR IGNORE INTO conversations (thread_id) VALUES (?)");
        try {
            insert.bindLong(1, threadId);
            insert.step();
        } finally {
            insert.close();
        }
    }

    // The conversation's row, or null when the app keeps nothing for it.
    public final com.lordatec.messages.models.Conversation getConversation(long threadId) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT title FROM conversations WHERE thread_id = ?");
            try {
                statement.bindLong(1, threadId);
                // step() is false when there is no row; a row with a NULL title still gives a
                // Conversation, with title null.
                return statement.step() ? new com.lordatec.messages.models.Conversation(threadId, statement.isNull(0) ? null : statement.getText(0)) : null;
            } finally {
                statement.close();
            }
        });
    }

    // Hidden while every message of the thread is in the recycle bin.
    public final app.model.ThreadInfo getThreadInfo(long threadId) {
        // Reads the whole recycle bin once, then checks each SMS id of the thread against it.
        HashSet<Long> recycled = getRecycledIds();
        // Index 0 counts the thread's SMS, index 1 those in the bin; an array lets the lambda
        // change them.
        int[] counts = new int[2];
        common.ContextExtensions.queryCursor(context, android.provider.Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, null, false, cursor -> {
            counts[0]++;
            counts[1] += recycled.contains(cursor.getLong(0)) ? 1 : 0;
            return Unit.INSTANCE;
        });
        // E.g. 3 messages all recycled give hidden true; 3 with 2 recycled, or none at all, give
        // false. Only SMS ids are counted.
        return new app.model.ThreadInfo(threadId, counts[0] > 0 && counts[1] == counts[0]);
    }

    public final HashSet<Long> getArchivedIds() {
        return readIds("SELECT thread_id FROM conversations WHERE archived = 1");
    }

    // The ids of the messages in the recycle bin.
    public final HashSet<Long> getRecycledIds() {
        return readIds("SELECT id FROM recycle_bin");
    }

    public final void moveToRecycleBin(long messageId, long deletedTs) {
        DBUtil.performBlocking(database, false, true, connection -> {
            recycle(connection, messageId, deletedTs);
            return Unit.INSTANCE;
        });
    }

    public final void removeFromRecycleBin(long messageId) {
        DBUtil.performBlocking(database, false, true, connection -> {
            restore(connection, messageId);
            return Unit.INSTANCE;
        });
    }

    // The recycle bin's writes on a connection that a transaction already holds.
    public static void recycle(SQLiteConnection connection, long messageId, long deletedTs) {
        // OR REPLACE means recycling an id already in the bin updates its deleted_ts instead of
        // failing.
        SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO recycle_bin (id, deleted_ts) VALUES (?, ?)");
        try {
            statement.bindLong(1, messageId);
            statement.bindLong(2, deletedTs);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public static void restore(SQLiteConnection connection, long messageId) {
        // Deleting an id not in the bin changes nothing.
        SQLiteStatement statement = connection.prepare("DELETE FROM recycle_bin WHERE id = ?");
        try {
            statement.bindLong(1, messageId);
            statement.step();
        } finally {
            statement.close();
        }
    }

    private HashSet<Long> readIds(String query) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            // A set, so an id read twice is kept once.
            HashSet<Long> ids = new HashSet<>();
            SQLiteStatement statement = connection.prepare(query);
            try {
                while (statement.step()) {
                    ids.add(statement.getLong(0));
                }
            } finally {
                statement.close();
            }
            return ids;
        });
    }
}
