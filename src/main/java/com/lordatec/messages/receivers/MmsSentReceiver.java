package com.lordatec.messages.receivers;

import android.content.Context;
import android.content.Intent;


/**
 * Told by the MMS transaction when a sent MMS is stored: the library moves it to the sent box (or
 * marks it failed); nothing more is kept here.
 */
public final class MmsSentReceiver extends com.klinker.android.send_message.MmsSentReceiver {
    @Override
    public void onMessageStatusUpdated(Context context, Intent intent, int resultCode) {
    }
}
