/*
 * Wraps SmsManager for sending one text. It picks the manager for the subscription, strips accents
 * if asked to, splits the text into parts, and sends every part with the same sent-report intent.
 * The static instance field holds the shared sender.
 */
package senders;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import com.lordatec.messages.receivers.SmsSentReceiver;

import java.util.ArrayList;
import java.util.Collections;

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

    // Without unicode encoding, accents are dropped so the text fits the plain SMS alphabet. Each
    // part reports its result to SmsSentReceiver with the row's uri, which moves the row out of
    // the outbox.
    public void sendMessage(int subId, String destination, String body, boolean unicode, Uri messageUri) {
        SmsManager manager = getSmsManager(subId);
        // Example: café becomes cafe; letters with no decomposition pass through unchanged.
        String text = unicode ? body : MimeTypes.normalizeString(body);
        // A short text gives a single part; a text longer than one SMS gives several.
        ArrayList<String> parts = manager.divideMessage(text);
        Intent sent = new Intent(application, SmsSentReceiver.class).setData(messageUri);
        // Intent matching includes the data uri, so each message row gets its own pending intent
        // even though the request code is always 0.
        PendingIntent sentIntent = PendingIntent.getBroadcast(application, 0, sent, PendingIntent.FLAG_IMMUTABLE);
        // The sent intent is repeated once per part, so the receiver is told about each part. The
        // nulls are the service centre and the delivery intents, so no delivery reports are
        // requested.
        manager.sendMultipartTextMessage(destination, null, parts, new ArrayList<>(Collections.nCopies(parts.size(), sentIntent)), null);
    }

    // The subscription's SmsManager; -1 (none) is the platform's default one.
    public static SmsManager getSmsManager(int subId) {
        return subId == -1 ? SmsManager.getDefault() : SmsManager.getSmsManagerForSubscriptionId(subId);
    }
}
