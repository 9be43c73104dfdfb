/*
 * One callback type, switched on kind, that either labels contacts for a fast-scroll bar or
 * collects cursor rows into the list given at construction. Kind 3 only reads the list, while the
 * other kinds append one element per call in the order the rows are visited.
 */
package collectors;

import android.database.Cursor;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.models.BackupRecord;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;

import java.util.ArrayList;
import java.util.Locale;

import mime.MimeTypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-item callbacks chosen by kind. 3 gives the fast-scroll section letter of the contact at a
 * position; 5 adds a cursor row's _id to the list; 6 adds the SMS at the cursor row as a backup
 * record.
 */
public final class ContactSectionLabel implements Function1<Object, Object> {
    public final ArrayList list;
    public final int kind;

    public ContactSectionLabel(ArrayList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 3: {
                // For kind 3 the argument is an Integer position into list, which must hold
                // SimpleContact items; an index out of range throws.
                String name = MimeTypes.normalizeString(((SimpleContact) list.get((Integer) obj)).getName());
                // Accents are dropped ("É" is under "E"); names that do not start with a letter
                // share the "#" section.
                String letter = !name.isEmpty() && Character.isLetter(name.charAt(0)) ? name.substring(0, 1).toUpperCase(Locale.getDefault()) : "#";
                return new FastScrollItemIndicator(letter);
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                // The id is boxed as a Long, so for this kind list holds Long values.
                list.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                return Unit.INSTANCE;
            }
            default: {
                // Every kind except 3 and 5 lands here. getColumnIndexOrThrow throws
                // IllegalArgumentException when a column is missing, so the cursor must expose all
                // eleven columns from sub_id to service_center, or the call throws on the first
                // row.
                Cursor cursor = (Cursor) obj;
                list.add(new BackupRecord(cursor.getInt(cursor.getColumnIndexOrThrow("sub_id")), cursor.getString(cursor.getColumnIndexOrThrow("address")), cursor.getString(cursor.getColumnIndexOrThrow("body")), cursor.getLong(cursor.getColumnIndexOrThrow("date")), cursor.getLong(cursor.getColumnIndexOrThrow("date_sent")), cursor.getInt(cursor.getColumnIndexOrThrow("locked")), cursor.getString(cursor.getColumnIndexOrThrow("protocol")), cursor.getInt(cursor.getColumnIndexOrThrow("read")), cursor.getInt(cursor.getColumnIndexOrThrow("status")), cursor.getInt(cursor.getColumnIndexOrThrow("type")), cursor.getString(cursor.getColumnIndexOrThrow("service_center"))));
                return Unit.INSTANCE;
            }
        }
    }
}
