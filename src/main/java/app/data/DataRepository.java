/*
 * Restores backup entries into the platform's Telephony SMS and MMS providers. Each insert first
 * asks exists() whether a matching row is already stored and returns false without writing if so.
 * An MMS is written in steps: the message row under a thread found or created for its recipients,
 * then its parts, then its address rows, all under the new message's URI.
 */
package app.data;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import com.lordatec.messages.models.BackupEntry;
import com.lordatec.messages.models.BackupItem;
import com.lordatec.messages.models.BackupRecord;
import com.lordatec.messages.models.MessageBackup;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes backed-up messages to the phone's SMS and MMS stores. A message already there (an SMS with
 * the same address, date, type and body, an MMS with the same date, box and transaction id) is
 * not written again.
 */
public final class DataRepository {
    public final Activity activity;

    public DataRepository(Activity activity) {
        this.activity = activity;
    }

    public final boolean insertSms(BackupRecord record) {
        // Null address and body are compared through IFNULL on the stored side and text() on the
        // backup side, so a backup body of null matches a stored null or empty body.
        if (exists(Telephony.Sms.CONTENT_URI, "IFNULL(address, '') = ? AND date = ? AND type = ? AND IFNULL(body, '') = ?", text(record.address), String.valueOf(record.date), String.valueOf(record.type), text(record.body))) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.SUBSCRIPTION_ID, record.subscriptionId);
        values.put(Telephony.Sms.ADDRESS, record.address);
        values.put(Telephony.Sms.BODY, record.body);
        values.put(Telephony.Sms.DATE, record.date);
        values.put(Telephony.Sms.DATE_SENT, record.dateSent);
        values.put(Telephony.Sms.LOCKED, record.locked);
        values.put(Telephony.Sms.PROTOCOL, record.protocol);
        values.put(Telephony.Sms.READ, record.read);
        values.put(Telephony.Sms.STATUS, record.status);
        values.put(Telephony.Sms.TYPE, record.type);
        values.put(Telephony.Sms.SERVICE_CENTER, record.serviceCenter);
        // True only when the provider returns a row URI; null means nothing was written.
        return this.activity.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values) != null;
    }

    public final boolean insertMms(MessageBackup backup) {
        // A null transaction id is matched the same way as the SMS null fields, through IFNULL and
        // text().
        if (exists(Telephony.Mms.CONTENT_URI, "date = ? AND msg_box = ? AND IFNULL(tr_id, '') = ?", String.valueOf(backup.date), String.valueOf(backup.messageBox), text(backup.transactionId))) {
            return false;
        }
        Set<String> recipients = new HashSet<>();
        for (BackupEntry entry : backup.addresses) {
            // Null addresses and the literal "insert-address-token" are kept out of the set used
            // to pick the thread; the set also keeps one copy of a repeated address.
            if (entry.address != null && !entry.address.equals("insert-address-token")) {
                recipients.add(entry.address);
            }
        }
        ContentValues values = new ContentValues();
        // getOrCreateThreadId returns the id of the thread for exactly these recipients, making
        // one if none exists.
        values.put(Telephony.Mms.THREAD_ID, Telephony.Threads.getOrCreateThreadId(this.activity, recipients));
        values.put(Telephony.Mms.CREATOR, backup.creator);
        values.put(Telephony.Mms.CONTENT_TYPE, backup.contentType);
        values.put(Telephony.Mms.DELIVERY_REPORT, backup.deliveryReport);
        values.put(Telephony.Mms.DATE, backup.date);
        values.put(Telephony.Mms.DATE_SENT, backup.dateSent);
        values.put(Telephony.Mms.LOCKED, backup.locked);
        values.put(Telephony.Mms.MESSAGE_TYPE, backup.messageType);
        values.put(Telephony.Mms.MESSAGE_BOX, backup.messageBox);
        values.put(Telephony.Mms.READ, backup.read);
        values.put(Telephony.Mms.READ_REPORT, backup.readReport);
        values.put(Telephony.Mms.SEEN, backup.seen);
        values.put(Telephony.Mms.TEXT_ONLY, backup.textOnly);
        values.put(Telephony.Mms.STATUS, backup.status);
        values.put(Telephony.Mms.SUBJECT_CHARSET, backup.subjectCharset);
        values.put(Telephony.Mms.SUBSCRIPTION_ID, backup.subscriptionId);
        values.put(Telephony.Mms.TRANSACTION_ID, backup.transactionId);
        Uri message = this.activity.getContentResolver().insert(Telephony.Mms.CONTENT_URI, values);
        // Without a message URI there is nowhere to attach parts or addresses, so the restore
        // stops here.
        if (message == null) {
            return false;
        }
        for (BackupItem item : backup.parts) {
            ContentValues part = new ContentValues();
            part.put(Telephony.Mms.Part.CONTENT_TYPE, item.contentType);
            part.put(Telephony.Mms.Part.NAME, item.name);
            part.put(Telephony.Mms.Part.TEXT, item.text);
            // Each part goes under the new message's part path.
            Uri partUri = this.activity.getContentResolver().insert(Uri.withAppendedPath(message, "part"), part);
            // Only parts with stored data get a stream write; the data is Base64 text decoded back
            // to bytes.
            if (partUri != null && item.data != null && !item.data.isEmpty()) {
                try (java.io.OutputStream out = this.activity.getContentResolver().openOutputStream(partUri)) {
                    out.write(android.util.Base64.decode(item.data, android.util.Base64.DEFAULT));
                } catch (Exception ignored) {
                    // A part whose data cannot be written keeps its text only.
                }
            }
        }
        // Every address entry is written, including those left out of the recipient set above.
        for (BackupEntry entry : backup.addresses) {
            ContentValues address = new ContentValues();
            address.put(Telephony.Mms.Addr.ADDRESS, entry.address);
            address.put(Telephony.Mms.Addr.TYPE, entry.type);
            address.put(Telephony.Mms.Addr.CHARSET, entry.charset);
            this.activity.getContentResolver().insert(Uri.withAppendedPath(message, "addr"), address);
        }
        // True once the message row exists, whatever happened to its parts and addresses.
        return true;
    }

    /**
     * Turns null into "" so it compares equal to an IFNULL(column, '') selection.
     */
    public static String text(String value) {
        return value == null ? "" : value;
    }

    public final boolean exists(Uri uri, String selection, String... selectionArgs) {
        try (Cursor cursor = this.activity.getContentResolver().query(uri, new String[]{"_id"}, selection, selectionArgs, null)) {
            // Only the _id column is read; true when at least one row matches, false for none or a
            // null cursor, which try-with-resources skips closing.
            return cursor != null && cursor.moveToFirst();
        }
    }
}
