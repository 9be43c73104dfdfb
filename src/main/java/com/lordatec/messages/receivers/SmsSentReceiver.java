/*
 * Maps the broadcast's result code to a provider message type, and lets MessagingRepository update
 * the row at the intent's data Uri.
 */
package com.lordatec.messages.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import org.greenrobot.eventbus.EventBus;

import app.models.RefreshEvent;
import messaging.MessagingRepository;

/**
 * Told by SmsManager when a part of a sent SMS has gone out or failed: the row the intent names
 * becomes sent, or failed, and the lists reload.
 */
public final class SmsSentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any result code other than RESULT_OK, such as one of SmsManager's error codes, marks the
        // message failed.
        int type = getResultCode() == Activity.RESULT_OK ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_FAILED;
        new MessagingRepository(context).updateMessageType(intent.getData(), type);
        EventBus.getDefault().post(new RefreshEvent());
    }
}
