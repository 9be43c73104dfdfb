package senders;

import android.app.Application;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.ArrayList;

import mime.MimeTypes;

/** Sends SMS through the platform, split into parts as needed. One instance serves the app. */
public final class MessageSender {
    public static MessageSender instance;
    public final int kind;
    public final Application application;

    public MessageSender(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    // Without unicode encoding, accents are dropped so the text fits the plain SMS alphabet.
    public void sendMessage(int subId, String destination, String body, boolean unicode, Uri messageUri) {
        SmsManager manager = subId == -1 ? SmsManager.getDefault() : SmsManager.getSmsManagerForSubscriptionId(subId);
        String text = unicode ? body : MimeTypes.normalizeString(body);
        ArrayList<String> parts = manager.divideMessage(text);
        manager.sendMultipartTextMessage(destination, null, parts, null, null);
    }
}
