/*
 * Called once per row of an MMS cursor. It gathers that message's parts and addresses with two
 * further provider queries keyed on the row's _id, then appends a MessageBackup of the row's
 * columns plus those lists to the shared list. The caller owns the list, which grows by one entry
 * per call, so the caller reads it after iterating the cursor.
 */
package handlers;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import com.lordatec.messages.models.BackupEntry;
import com.lordatec.messages.models.BackupItem;
import com.lordatec.messages.models.MessageBackup;

import java.util.ArrayList;

import common.ContextExtensions;
import helpers.MessagingUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.MessagingRepository;

/**
 * Cursor-row callbacks chosen by kind. 0 adds the MMS at the row as a backup, with its parts (text,
 * or the data Base64-encoded) and addresses.
 */
public final class MmsCursorHandler implements Function1<Cursor, Unit> {
    public final MessagingRepository repository;
    public final ArrayList list;
    public final int kind;

    public MmsCursorHandler(MessagingRepository repository, ArrayList list, int kind) {
        this.repository = repository;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        ArrayList<BackupItem> parts = new ArrayList<>();
        // The projection order matters: the lambda reads _id, ct, name and text by positions 0 to
        // 3.
        ContextExtensions.queryCursor(repository.getAppContext(), Uri.parse("content://mms/" + id + "/part"), new String[]{"_id", "ct", "name", "text"}, null, null, null, false, part -> {
            String contentType = part.getString(1);
            // Text and SMIL parts keep their content in the text column and get empty data. Any
            // other part is read as a stream by its part id and stored as Base64 without line
            // breaks.
            String data = "text/plain".equals(contentType) || "application/smil".equals(contentType) ? "" : repository.readMmsPartText(part.getLong(0), stream -> {
                try {
                    return Base64.encodeToString(MessagingUtils.readStreamBytes(stream), Base64.NO_WRAP);
                } catch (java.io.IOException e) {
                    // A read failure stores empty data for that part instead of stopping the whole
                    // backup.
                    return "";
                }
            });
            parts.add(new BackupItem(contentType, part.getString(2), part.getString(3), data));
            return Unit.INSTANCE;
        });
        ArrayList<BackupEntry> addresses = new ArrayList<>();
        // Address rows are read by position (address, type, charset), giving one BackupEntry each.
        ContextExtensions.queryCursor(repository.getAppContext(), Uri.parse("content://mms/" + id + "/addr"), new String[]{"address", "type", "charset"}, null, null, null, false, address -> {
            addresses.add(new BackupEntry(address.getString(0), address.getInt(1), address.getInt(2)));
            return Unit.INSTANCE;
        });
        // Every column is looked up by name, and getColumnIndexOrThrow throws
        // IllegalArgumentException if the cursor lacks one. The caller's projection must therefore
        // include these sixteen columns plus _id.
        list.add(new MessageBackup(cursor.getString(cursor.getColumnIndexOrThrow("creator")), cursor.getString(cursor.getColumnIndexOrThrow("ct_t")), cursor.getInt(cursor.getColumnIndexOrThrow("d_rpt")), cursor.getLong(cursor.getColumnIndexOrThrow("date")), cursor.getLong(cursor.getColumnIndexOrThrow("date_sent")), cursor.getInt(cursor.getColumnIndexOrThrow("locked")), cursor.getInt(cursor.getColumnIndexOrThrow("m_type")), cursor.getInt(cursor.getColumnIndexOrThrow("msg_box")), cursor.getInt(cursor.getColumnIndexOrThrow("read")), cursor.getInt(cursor.getColumnIndexOrThrow("rr")), cursor.getInt(cursor.getColumnIndexOrThrow("seen")), cursor.getInt(cursor.getColumnIndexOrThrow("text_only")), cursor.getInt(cursor.getColumnIndexOrThrow("st")), cursor.getInt(cursor.getColumnIndexOrThrow("sub_cs")), cursor.getInt(cursor.getColumnIndexOrThrow("sub_id")), cursor.getString(cursor.getColumnIndexOrThrow("tr_id")), parts, addresses));
        return Unit.INSTANCE;
    }
}
