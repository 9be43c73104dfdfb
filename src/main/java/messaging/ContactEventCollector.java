/*
 * A row callback for a walk over a contacts cursor: each call reads the current row and stores one
 * entry in the shared SparseArray.
 */
package messaging;

import android.database.Cursor;
import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cursor-row callbacks chosen by kind. 9: a contact event's date, keyed by its raw contact id. */
public final class ContactEventCollector implements Function1<Cursor, Unit> {
    public final SparseArray<Object> events;
    public final int kind;

    public ContactEventCollector(SparseArray<Object> events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Cursor cursor) {
        // Columns are looked up by name on every row, and getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing. A later row with the same
        // raw_contact_id replaces the earlier date, so the last row read wins.
        events.put(cursor.getInt(cursor.getColumnIndexOrThrow("raw_contact_id")), cursor.getString(cursor.getColumnIndexOrThrow("data1")));
        return Unit.INSTANCE;
    }
}
