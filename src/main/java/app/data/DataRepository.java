package app.data;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.Telephony;

/** Writes messages to the phone's SMS store. */
public final class DataRepository {
    public final Activity activity;

    public DataRepository(Activity activity) {
        this.activity = activity;
    }

    public final void insertSms(String address, String body, long date, int type, int read) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.READ, read);
        this.activity.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }
}
