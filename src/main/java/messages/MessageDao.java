/*
 * Writes or deletes one row of the messages table on a connection the caller supplies, preparing a
 * fresh statement for each call. Each method binds the message's fields by position, runs the
 * statement once with step, and closes it in finally, so the statement is released even when
 * binding or stepping throws.
 */
package messages;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import items.MessageListItem;

import kotlin.Unit;

/**
 * The messages table's entity adapters, by mode (the repository's writer is 0, its deleter 1): insert
 * writes a message (replacing one with its id), delete deletes it.
 */
public final class MessageDao {
    public final int mode;
    public final MessageRepository repository;

    public MessageDao(int mode, MessageRepository repository) {
        this.mode = mode;
        this.repository = repository;
    }

    public final void insert(SQLiteConnection connection, MessageListItem message) {
        // OR REPLACE makes a conflicting existing row give way to this one instead of failing the
        // insert.
        SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO messages (id, thread_id, body, type, status, address, date, is_mms, is_scheduled) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            statement.bindLong(1, message.id);
            // threadId is not a constructor argument, so it must be set on the item before insert;
            // otherwise 0 is stored.
            statement.bindLong(2, message.threadId);
            statement.bindText(3, message.text);
            statement.bindLong(4, message.type);
            statement.bindLong(5, message.status);
            // address is the only value that may be stored as SQL NULL; MessageQuery reads it back
            // as null.
            if (message.address == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, message.address);
            }
            statement.bindLong(7, message.date);
            // Booleans are stored as 0 or 1; MessageQuery reads any nonzero value as true.
            statement.bindLong(8, message.isMMS ? 1 : 0);
            statement.bindLong(9, message.isScheduled ? 1 : 0);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final Object delete(SQLiteConnection connection, MessageListItem message) {
        SQLiteStatement statement = connection.prepare("DELETE FROM messages WHERE id = ?");
        try {
            statement.bindLong(1, message.id);
            statement.step();
        } finally {
            statement.close();
        }
        // Returns the Kotlin Unit value instead of a count; deleting an id that does not exist is
        // not an error.
        return Unit.INSTANCE;
    }
}
