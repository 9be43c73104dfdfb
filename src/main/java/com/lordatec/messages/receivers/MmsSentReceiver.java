/*
 * Subclasses the sending library's MMS result receiver and overrides two of its callbacks. The
 * status callback gets an empty body, and the database update branches on the result code before a
 * refresh is posted.
 */
package com.lordatec.messages.receivers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.models.RefreshEvent;

/**
 * Told by the MMS transaction when a sent MMS has gone out or failed. The library moves it to the
 * sent box whatever the result, so a failed one goes to the failed box here instead; then the lists
 * reload.
 */
public final class MmsSentReceiver extends com.klinker.android.send_message.MmsSentReceiver {
    /**
     * The empty body means the superclass's handling for this callback never runs.
     */
    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int resultCode) {
    }

    @Override
    public void updateInInternalDatabase(Context context, Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            super.updateInInternalDatabase(context, intent, resultCode);
        } else {
            ContentValues values = new ContentValues();
            values.put("msg_box", Telephony.Mms.MESSAGE_BOX_FAILED);
            context.getContentResolver().update(Uri.parse(intent.getStringExtra("content_uri")), values, null, null);
            // On failure, the file named by the file_path extra is also removed, after the row's
            // box has changed.
            new File(intent.getStringExtra("file_path")).delete();
        }
        // Posted on both paths, so open lists reread the message's box.
        EventBus.getDefault().post(new RefreshEvent());
    }
}
