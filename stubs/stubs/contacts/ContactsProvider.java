// Stand-in for the system contacts provider (ContactsContract), which Robolectric lacks: SQLite-backed.
package stubs.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.List;

/**
 * Stand-in for the system contacts provider (ContactsContract, authority "com.android.contacts"),
 * which Robolectric lacks. One SQLite table of data rows, each carrying its contact's id, name and
 * photo, served under the URIs the app queries: data, data/phones (Phone.CONTENT_URI) and
 * phone_lookup/NUMBER (PhoneLookup.CONTENT_FILTER_URI). Rows are inserted through data or
 * data/phones (the latter sets the phone mimetype), or as the platform does it: a raw_contacts row,
 * then data rows with its raw_contact_id (a StructuredName row gives the contact's display_name).
 */
public final class ContactsProvider extends ContentProvider {
    public static final String TABLE = "data";
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // A null name keeps both tables in memory, so contacts last only while this provider
        // lives. The system keeps them in a stored database.
        helper = new SQLiteOpenHelper(context, null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " raw_contact_id INTEGER, display_name TEXT, photo_uri TEXT, mimetype TEXT,"
                        + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public static boolean isPhones(Uri uri) {
        return uri.getPathSegments().size() == 2 && "phones".equals(uri.getPathSegments().get(1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty() && "phone_lookup".equals(segments.get(0))) {
            String number = segments.size() > 1 ? segments.get(1) : "";
            try (Cursor phones = db.query(TABLE, new String[]{"_id", "data1"}, "mimetype = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
                while (phones.moveToNext()) {
                    if (PhoneNumberUtils.compare(number, phones.getString(1))) {
                        // Only the first matching phone row comes back, as a data row. The
                        // system's phone_lookup gives one row for each matching contact.
                        return db.query(TABLE, projection, "_id = ?", new String[]{phones.getString(0)}, null, null, null);
                    }
                }
            }
            return db.query(TABLE, projection, "0", null, null, null, null);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        if (isPhones(uri)) {
            builder.appendWhere("mimetype = ");
            builder.appendWhereEscapeString(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        }
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if ("raw_contacts".equals(uri.getPathSegments().get(0))) {
            long rawId = db.insert("raw_contacts", "account_name", values);
            return Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI, String.valueOf(rawId));
        }
        ContentValues row = new ContentValues(values);
        if (isPhones(uri)) {
            row.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        }
        // A row given without a raw contact gets a contact of its own.
        if (!row.containsKey("raw_contact_id")) {
            row.put("raw_contact_id", db.insert("raw_contacts", "account_name", new ContentValues()));
        }
        if (!row.containsKey("contact_id")) {
            // Each raw contact becomes its own contact here; rows are never merged into one
            // contact, as the system's aggregation does.
            row.put("contact_id", row.getAsLong("raw_contact_id"));
        }
        long id = db.insert(TABLE, null, row);
        String rawId = row.getAsString("raw_contact_id");
        db.execSQL("UPDATE data SET display_name = COALESCE((SELECT data1 FROM data WHERE raw_contact_id = ? AND mimetype = ?), display_name) WHERE raw_contact_id = ?",
                new Object[]{rawId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, rawId});
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update and delete ignore the uri, so data/ID does not narrow the rows as it does in the
        // system provider; only the selection does.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
