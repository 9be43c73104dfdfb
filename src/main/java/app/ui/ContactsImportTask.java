/*
 * Seeds the device with sample data. For each index it creates a raw contact, with a name and a
 * mobile number, in one ContactsContract batch. It then writes that number's messages to the SMS
 * inbox provider, dated one minute apart. After the loop it posts a RefreshEvent on the EventBus
 * and runs TaskRunnable kind 2 on the UI thread. Any exception stops the loop and is shown through
 * ContextExtensions.showError instead.
 */
package app.ui;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.models.RefreshEvent;
import common.ContextExtensions;
import org.greenrobot.eventbus.EventBus;

/**
 * Writes count sample contacts, each with perContact received sample messages, then reports on the
 * settings tab.
 */
public final class ContactsImportTask implements Function0 {
    public final SettingsFragment fragment;
    /**
     * Indexes run from 1 to count, so zero or a negative value writes nothing but still posts the
     * refresh and TaskRunnable.
     */
    public final int count;
    /**
     * Zero or less creates the contacts without any messages.
     */
    public final int perContact;
    public final BaseActivity activity;

    public ContactsImportTask(SettingsFragment fragment, int count, int perContact, BaseActivity activity) {
        this.fragment = fragment;
        this.count = count;
        this.perContact = perContact;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ContentResolver resolver = activity.getContentResolver();
        // Taken once, so every message date is an offset from the same instant and the newest one
        // lands exactly on it.
        long now = System.currentTimeMillis();
        try {
            for (int i = 1; i <= count; i++) {
                String name = "Contact " + i;
                // The index is zero-padded to seven digits after the fixed prefix, so contact 5
                // gets "+84900000005" and each index gives a distinct number.
                String number = "+8490" + String.format("%07d", i);
                // Each contact gets its own batch, applied before its messages; if a later contact
                // fails, the earlier contacts and their messages stay written.
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                // Operation 0 creates the raw contact with no account type or name; the next two
                // inserts refer to it.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
                // The back reference fills RAW_CONTACT_ID with the id returned by operation 0 of
                // this same batch, so the name and phone rows attach to the new raw contact.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
                resolver.applyBatch(ContactsContract.AUTHORITY, operations);
                for (int j = 1; j <= perContact; j++) {
                    ContentValues values = new ContentValues();
                    // Uses the exact string stored in the phone row above.
                    values.put("address", number);
                    values.put("body", "Message " + j + " from " + name);
                    // Minutes before now, counted from the end of the whole set. With count 2 and
                    // perContact 3, contact 1's message 1 is 6-0-1 = 5 minutes old and contact 2's
                    // message 3 is 6-3-3 = 0. Dates therefore rise by one minute in insertion
                    // order.
                    values.put("date", now - (long) (count * perContact - (i - 1) * perContact - j) * 60000L);
                    // Read flag 1 and type 1 store each row as an already-read received inbox
                    // message.
                    values.put("read", 1);
                    values.put("type", 1);
                    resolver.insert(Uri.parse("content://sms/inbox"), values);
                }
            }
            // Home and the other lists read the new conversations, as after a backup import.
            EventBus.getDefault().post(new RefreshEvent());
            // Reached only when every contact and message was written.
            activity.runOnUiThread(new TaskRunnable(fragment, 2));
        } catch (Exception e) {
            // The lambda captures the exception and shows it on the UI thread; the refresh and
            // TaskRunnable are skipped.
            activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
        }
        return Unit.INSTANCE;
    }
}
