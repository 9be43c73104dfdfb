/*
 * Turns an optional cursor of private contacts into SimpleContact entries, stores them on the
 * Contacts fragment and then runs next. The cursor is consumed and closed here. next runs
 * afterwards whether or not there was a cursor and whether or not reading failed, so the following
 * load still happens, with an empty or partial list.
 */
package dialogs;

import android.content.Context;
import android.database.Cursor;

import com.lordatec.commons.models.SimpleContact;

import java.util.ArrayList;

import app.ui.ContactsFragment;
import contacts.PhoneNumber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background steps chosen by kind. 1: reads the private contacts from the cursor (if any) into the
 * Contacts tab's pendingItems, then runs the next step (the system contacts load).
 */
public final class AttachmentListener implements Function0<Object> {
    public final ContactsFragment fragment;
    public final Context context;
    public final Cursor cursor;
    public final Function0 next;
    public final int kind;

    public AttachmentListener(ContactsFragment fragment, Context context, Cursor cursor, Function0 next, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.cursor = cursor;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ArrayList<SimpleContact> contacts = new ArrayList<>();
        if (cursor != null) {
            // try-with-resources closes the cursor once the rows are read or an exception stops
            // the loop. Rows read before a failure stay in the list.
            try (Cursor rows = cursor) {
                while (rows.moveToNext()) {
                    String number = rows.getString(rows.getColumnIndexOrThrow("phone_number"));
                    ArrayList<PhoneNumber> numbers = new ArrayList<>();
                    // Each row has one number, which serves as both the raw and the normalized
                    // value.
                    numbers.add(new PhoneNumber(number, 0, "", number));
                    contacts.add(new SimpleContact(rows.getInt(rows.getColumnIndexOrThrow("contact_id")), rows.getString(rows.getColumnIndexOrThrow("name")), rows.getString(rows.getColumnIndexOrThrow("photo_uri")), numbers));
                }
            } catch (Exception e) {
            }
        }
        fragment.pendingItems = contacts;
        next.invoke();
        return Unit.INSTANCE;
    }
}
