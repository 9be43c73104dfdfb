// Stand-in for the system SMS/MMS provider (Telephony), which Robolectric lacks: SQLite-backed.
package stubs.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the system Telephony provider (android.provider.Telephony), which Robolectric lacks.
 * Register one instance per authority it serves, "sms", "mms-sms" and "mms"; all instances share one
 * SQLite file in the app's data folder. It serves:
 * - content://sms (Telephony.Sms.CONTENT_URI), sms/ID and sms/inbox|sent|draft|outbox|failed|queued:
 *   query, insert (a row without thread_id gets its address's thread), update and delete on the sms
 *   table (_id, thread_id, address, person, date, date_sent, protocol, read, status, type, subject,
 *   body, service_center, locked, sub_id, error_code, seen);
 * - content://mms-sms/conversations[?simple=true] (Telephony.Threads.CONTENT_URI): one row per
 *   thread that has SMS or MMS, with _id, date, message_count, snippet (newest body or MMS text) and
 *   read (0 while any message is unread); conversations/ID lists that thread's SMS, and deletes them;
 * - content://mms-sms/threadID?recipient=... (Telephony.Threads.getOrCreateThreadId): the thread
 *   of those recipients, made when missing;
 * - content://mms (Telephony.Mms.CONTENT_URI), mms/inbox|sent|drafts|outbox[/ID] and mms/ID: query,
 *   insert, update and delete on the pdu table (the AOSP columns that android-smsmms writes); mms/ID/part and
 *   mms/part[/ID]: the part table, each part's data in a file (openFile); mms/ID/addr: the addr table.
 */
public final class TelephonyProvider extends ContentProvider {
    public static final String DATABASE = "telephony-standin.db";
    // Every message of every thread: its SMS, and its MMS dated in milliseconds with their first text part as body.
    public static final String MESSAGES = "SELECT thread_id, date, body, read, _id FROM sms UNION ALL SELECT thread_id, date * 1000, "
            + "(SELECT text FROM part WHERE part.mid = pdu._id AND part.ct = 'text/plain' ORDER BY seq LIMIT 1), read, _id FROM pdu";
    public static final String CONVERSATIONS = "SELECT thread_id AS _id, MAX(date) AS date, COUNT(*) AS message_count, "
            + "(SELECT body FROM (" + MESSAGES + ") AS newest WHERE newest.thread_id = messages.thread_id ORDER BY date DESC, _id DESC LIMIT 1) AS snippet, "
            + "MIN(read) AS read FROM (" + MESSAGES + ") AS messages GROUP BY thread_id";
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, "
                        + "person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0, "
                        + "status INTEGER DEFAULT -1, type INTEGER, subject TEXT, body TEXT, service_center TEXT, "
                        + "locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS threads (_id INTEGER PRIMARY KEY, recipients TEXT UNIQUE)");
                db.execSQL("CREATE TABLE IF NOT EXISTS pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER, "
                        + "date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT, sub_cs INTEGER, "
                        + "ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER, m_size INTEGER, pri INTEGER, "
                        + "rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT, retr_st INTEGER, retr_txt TEXT, "
                        + "retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER, resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, "
                        + "locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, seen INTEGER DEFAULT 0, creator TEXT, text_only INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0, "
                        + "ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER, ctt_t TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER, "
                        + "address TEXT, type INTEGER, charset INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> path = uri.getPathSegments();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        if ("mms".equals(uri.getAuthority())) {
            String[] target = mmsTarget(path);
            builder.setTables(target[0]);
            if (target[1] != null) {
                builder.appendWhere(target[1]);
            }
        } else if ("mms-sms".equals(uri.getAuthority())) {
            if (!path.isEmpty() && "threadID".equals(path.get(0))) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
                cursor.addRow(new Object[]{getOrCreateThreadId(db, uri.getQueryParameters("recipient"))});
                return cursor;
            }
            if (path.size() > 1) {
                builder.setTables("sms");
                // Only the thread's SMS rows are listed, even though the conversation list counts
                // its MMS. The system's conversations/ID also returns the thread's MMS.
                builder.appendWhere("thread_id = " + Long.parseLong(path.get(1)));
            } else {
                // simple=true is ignored. The system's simple form reads its threads table, with
                // columns such as recipient_ids that this result lacks.
                builder.setTables("(" + CONVERSATIONS + ")");
            }
        } else {
            builder.setTables("sms");
            appendSmsWhere(builder, path);
        }
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(values);
        List<String> path = uri.getPathSegments();
        if ("mms".equals(uri.getAuthority())) {
            return insertMms(db, path, row);
        }
        if (!path.isEmpty() && boxType(path.get(0)) != 0 && !row.containsKey("type")) {
            row.put("type", boxType(path.get(0)));
        }
        if (!row.containsKey("thread_id") && row.getAsString("address") != null) {
            row.put("thread_id", getOrCreateThreadId(db, Collections.singletonList(row.getAsString("address"))));
        }
        if (!row.containsKey("date")) {
            row.put("date", System.currentTimeMillis());
        }
        long id = db.insert("sms", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(Uri.parse("content://sms"), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if ("mms".equals(uri.getAuthority())) {
            String[] target = mmsTarget(uri.getPathSegments());
            // Deleting a pdu row leaves its part rows, addr rows and part files in place. The
            // system provider removes a message's parts along with it.
            int count = helper.getWritableDatabase().delete(target[0], DatabaseUtils.concatenateWhere(target[1], selection), selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }
        // Deleting conversations/ID removes only that thread's SMS and leaves its MMS. The system
        // deletes the thread's MMS as well.
        int count = helper.getWritableDatabase().delete("sms", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if ("mms".equals(uri.getAuthority())) {
            String[] target = mmsTarget(uri.getPathSegments());
            int count = helper.getWritableDatabase().update(target[0], values, DatabaseUtils.concatenateWhere(target[1], selection), selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }
        int count = helper.getWritableDatabase().update("sms", values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    // A part's data: one file per part under the app's files.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        if (!"mms".equals(uri.getAuthority()) || path.size() != 2 || !"part".equals(path.get(0))) {
            throw new FileNotFoundException(uri.toString());
        }
        // The file is named from the part id alone, and _data stays as inserted. The system stores
        // each part's file path in _data.
        File file = new File(getContext().getFilesDir(), "mms-part-" + Long.parseLong(path.get(1)));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    // A pdu row gets its box from the uri and a date in seconds; a part or address row gets its message.
    public Uri insertMms(SQLiteDatabase db, List<String> path, ContentValues row) {
        String table = mmsTarget(path)[0];
        Uri result;
        if ("pdu".equals(table)) {
            int box = path.isEmpty() ? 0 : mmsBox(path.get(0));
            if (box != 0 && !row.containsKey("msg_box")) {
                row.put("msg_box", box);
            }
            if (!row.containsKey("date")) {
                row.put("date", System.currentTimeMillis() / 1000L);
            }
            result = ContentUris.withAppendedId(Uri.parse("content://mms"), db.insert("pdu", null, row));
        } else if ("part".equals(table)) {
            row.put("mid", Long.parseLong(path.get(0)));
            result = ContentUris.withAppendedId(Uri.parse("content://mms/part"), db.insert("part", null, row));
        } else {
            row.put("msg_id", Long.parseLong(path.get(0)));
            result = ContentUris.withAppendedId(Uri.parse("content://mms/" + path.get(0) + "/addr"), db.insert("addr", null, row));
        }
        getContext().getContentResolver().notifyChange(result, null);
        return result;
    }

    // The table and the row condition of a content://mms uri: mms[/box], mms/ID, mms/box/ID,
    // mms/ID/part, mms/ID/addr, mms/part[/ID].
    public static String[] mmsTarget(List<String> path) {
        if (path.isEmpty()) {
            return new String[]{"pdu", null};
        }
        String first = path.get(0);
        if ("part".equals(first)) {
            return new String[]{"part", path.size() > 1 ? "_id = " + Long.parseLong(path.get(1)) : null};
        }
        if (mmsBox(first) != 0) {
            return new String[]{"pdu", path.size() > 1 ? "_id = " + Long.parseLong(path.get(1)) : "msg_box = " + mmsBox(first)};
        }
        long id = Long.parseLong(first);
        if (path.size() > 1) {
            return "part".equals(path.get(1)) ? new String[]{"part", "mid = " + id} : new String[]{"addr", "msg_id = " + id};
        }
        return new String[]{"pdu", "_id = " + id};
    }

    // Telephony.BaseMmsColumns message boxes of the mms folders.
    public static int mmsBox(String box) {
        return "drafts".equals(box) ? 3 : "inbox".equals(box) || "sent".equals(box) || "outbox".equals(box) ? boxType(box) : 0;
    }

    // The selection narrowed to the row, box or thread that the uri names.
    public static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        String condition = null;
        if ("mms-sms".equals(uri.getAuthority())) {
            if (path.size() > 1) {
                condition = "thread_id = " + Long.parseLong(path.get(1));
            }
        } else if (!path.isEmpty()) {
            condition = boxType(path.get(0)) != 0 ? "type = " + boxType(path.get(0)) : "_id = " + Long.parseLong(path.get(0));
        }
        return DatabaseUtils.concatenateWhere(condition, selection);
    }

    public static void appendSmsWhere(SQLiteQueryBuilder builder, List<String> path) {
        if (!path.isEmpty()) {
            builder.appendWhere(boxType(path.get(0)) != 0 ? "type = " + boxType(path.get(0)) : "_id = " + Long.parseLong(path.get(0)));
        }
    }

    // Telephony.TextBasedSmsColumns message types of the sms folders.
    public static int boxType(String box) {
        switch (box) {
            case "inbox":
                return 1;
            case "sent":
                return 2;
            case "draft":
                return 3;
            case "outbox":
                return 4;
            case "failed":
                return 5;
            case "queued":
                return 6;
            default:
                return 0;
        }
    }

    // A single recipient already in the sms table keeps that thread; otherwise a new id past every
    // one in use.
    public static long getOrCreateThreadId(SQLiteDatabase db, List<String> recipients) {
        ArrayList<String> sorted = new ArrayList<>(recipients);
        Collections.sort(sorted);
        String key = TextUtils.join(";", sorted);
        // Recipients match only as exact sorted strings, so 5550001 and +15550001 get separate
        // threads. The system compares phone numbers loosely.
        try (Cursor cursor = db.rawQuery("SELECT _id FROM threads WHERE recipients = ?", new String[]{key})) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        if (sorted.size() == 1) {
            try (Cursor cursor = db.rawQuery("SELECT thread_id FROM sms WHERE address = ? AND thread_id IS NOT NULL LIMIT 1", new String[]{key})) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
        }
        long id = DatabaseUtils.longForQuery(db, "SELECT MAX(IFNULL((SELECT MAX(_id) FROM threads), 0), IFNULL((SELECT MAX(thread_id) FROM sms), 0)) + 1", null);
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("recipients", key);
        db.insert("threads", null, values);
        return id;
    }
}
