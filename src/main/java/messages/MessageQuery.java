/*
 * Reads messages rows into MessageListItem objects when invoked with a connection, with the filter
 * chosen by mode. It binds value once, steps through every row, and closes the statement in
 * finally. Attachments are never loaded here, so each item's attachment is null.
 */
package messages;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import items.MessageListItem;

import kotlin.jvm.functions.Function1;

/**
 * The messages table's list queries, by mode, oldest first. 4: the messages of thread value. 5:
 * the messages due at or before value (milliseconds).
 */
public final class MessageQuery implements Function1<Object, Object> {
    public final long value;
    public final MessageRepository repository;
    public final int mode;

    public MessageQuery(long value, MessageRepository repository, int mode) {
        this.value = value;
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        // Mode 4 filters on thread_id; any other mode filters on date, with value as the inclusive
        // upper bound.
        String where = mode == 4 ? "thread_id = ?" : "date <= ?";
        // Only the fixed where text is joined into the SQL; value is bound as a parameter.
        // Ordering by date, then id, keeps messages with the same timestamp in a stable order.
        SQLiteStatement statement = connection.prepare("SELECT id, body, type, status, address, date, is_mms, is_scheduled, thread_id FROM messages WHERE " + where + " ORDER BY date, id");
        ArrayList<MessageListItem> messages = new ArrayList<>();
        try {
            statement.bindLong(1, value);
            while (statement.step()) {
                // Column indexes follow the select list. A NULL body becomes an empty string, a
                // NULL address stays null, and type and status are narrowed from long to int.
                MessageListItem message = new MessageListItem(statement.getLong(0), statement.isNull(1) ? "" : statement.getText(1), (int) statement.getLong(2), (int) statement.getLong(3),
                        statement.isNull(4) ? null : statement.getText(4), statement.getLong(5), statement.getLong(6) != 0, statement.getLong(7) != 0, null);
                // Set after construction because the constructor has no thread parameter.
                message.threadId = statement.getLong(8);
                messages.add(message);
            }
        } finally {
            statement.close();
        }
        // No matching rows gives an empty list, never null.
        return messages;
    }
}
