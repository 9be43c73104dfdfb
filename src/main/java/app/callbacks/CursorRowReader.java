/*
 * Runs one query on the SQLiteConnection passed in and returns every draft as a NamedEntry of
 * thread id and body, in the order the database yields them. The caller keeps ownership of the
 * connection; only the statement is closed here.
 */
package app.callbacks;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.models.NamedEntry;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Reads query rows on a database connection, chosen by kind. 5: every draft as thread id and text. */
public final class CursorRowReader implements Function1 {
    public final int kind;

    public CursorRowReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        ArrayList<NamedEntry> rows = new ArrayList<>();
        SQLiteStatement statement = connection.prepare("SELECT thread_id, body FROM drafts");
        try {
            while (statement.step()) {
                // step() returns false after the last row, so an empty table gives an empty list.
                // A NULL body stays null rather than becoming text.
                rows.add(new NamedEntry(statement.getLong(0), statement.isNull(1) ? null : statement.getText(1)));
            }
        } finally {
            // Closed in finally so a failure while reading still releases the statement; the
            // exception then propagates to the caller.
            statement.close();
        }
        return rows;
    }
}
