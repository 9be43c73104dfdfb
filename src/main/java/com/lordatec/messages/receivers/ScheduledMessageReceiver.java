/*
 * Looks the message up by id among the thread's pending messages, and does the work on a
 * background executor while goAsync keeps the broadcast alive. The stored address can hold several
 * numbers joined by "|". These become the recipient set, in order and without duplicates. The
 * unicode flag is the negation of the use_simple_characters setting.
 */
package com.lordatec.messages.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.LinkedHashSet;

import app.models.RefreshEvent;
import common.ContextExtensions;
import items.MessageListItem;
import kotlin.Unit;
import messaging.BackgroundExecutor;
import messaging.MessagingRepository;

/**
 * The alarm of a scheduled message (message_id, thread_id): sends it as the thread's send button
 * does, removes it from the scheduled store, and the thread reloads. A message no longer stored
 * (deleted meanwhile) is not sent.
 */
public final class ScheduledMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        long messageId = intent.getLongExtra("message_id", 0L);
        long threadId = intent.getLongExtra("thread_id", 0L);
        Context appContext = context.getApplicationContext();
        // goAsync lets the work outlive onReceive. finish is called once the task ends, whether it
        // succeeded or threw.
        PendingResult result = goAsync();
        BackgroundExecutor.execute(() -> {
            try {
                for (Object item : ContextExtensions.getMessagesDB(appContext).listPendingMessages(threadId)) {
                    MessageListItem message = (MessageListItem) item;
                    // Every pending message of the thread is scanned, and only the one whose id
                    // matches is sent. If none matches, nothing is sent, but the refresh still
                    // happens.
                    if (message.id != messageId) {
                        continue;
                    }
                    // The message is removed before sending, so even if the send throws it is no
                    // longer listed as pending.
                    ContextExtensions.deleteScheduledMessage(appContext, messageId);
                    LinkedHashSet<String> addresses = new LinkedHashSet<>(Arrays.asList(message.address.split("\\|")));
                    boolean unicode = !ContextExtensions.getConfig(appContext).prefs.getBoolean("use_simple_characters", false);
                    // The message is sent on the default SMS subscription, not on one chosen per
                    // message.
                    new MessagingRepository(appContext).sendSmsToRecipients(message.text, addresses, SmsManager.getDefaultSmsSubscriptionId(), unicode, null);
                }
            } catch (Exception e) {
                // Failures are only logged. The refresh and finish below still run.
                e.printStackTrace();
            }
            EventBus.getDefault().post(new RefreshEvent());
            if (result != null) {
                result.finish();
            }
            return Unit.INSTANCE;
        });
    }
}
