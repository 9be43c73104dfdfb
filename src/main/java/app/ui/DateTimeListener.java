/*
 * Turns a picked date and time into a scheduled message. invoke checks the thread's input text and
 * numbers, clears the field and builds a queued MessageListItem. On BackgroundExecutor it then
 * stores the message in the messages database, arms the alarm through schedule and reloads the
 * thread. schedule needs the message's id, threadId and date already set.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.receivers.ScheduledMessageReceiver;

import org.joda.time.DateTime;

import items.MessageListItem;
import common.ContextExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.BackgroundExecutor;

/**
 * The time picked for the thread's typed text: the text is stored as a scheduled message of the
 * thread in the app's messages store, an exact alarm wakes ScheduledMessageReceiver at that time
 * (request code: the message id), and the thread reloads.
 */
public final class DateTimeListener implements Function1<Object, Unit> {
    public final ThreadActivity activity;

    public DateTimeListener(ThreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object picked) {
        String text = activity.getBinding().detailsLayout.inputField.getText().toString();
        // Blank text or a thread without numbers does nothing, and the typed text stays in the
        // field.
        if (text.trim().isEmpty() || activity.numbers.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Cleared on the calling thread after the text was read and before the background work
        // starts.
        activity.getBinding().detailsLayout.inputField.setText("");
        // The picked value must be a Joda DateTime; its millis become both the message date and
        // the alarm time.
        long date = ((DateTime) picked).getMillis();
        // Ids of scheduled messages are their creation time, apart from the provider's own ids.
        MessageListItem message = new MessageListItem(System.currentTimeMillis(), text, Telephony.Sms.MESSAGE_TYPE_QUEUED, Telephony.Sms.STATUS_NONE, String.join("|", activity.numbers), date, false, true, null);
        message.threadId = activity.threadId;
        Context context = activity.getApplicationContext();
        // The database and alarm work run off the calling thread, using the application context.
        BackgroundExecutor.execute(() -> {
            try {
                ContextExtensions.getMessagesDB(context).insertMessage(message);
                // Runs only after a successful insert, so a message that failed to store is not
                // scheduled.
                schedule(context, message);
            } catch (Exception e) {
                activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
            }
            // Runs whether or not the insert succeeded, so the thread reloads either way.
            activity.loadMessages();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public static void schedule(Context context, MessageListItem message) {
        Intent intent = new Intent(context, ScheduledMessageReceiver.class);
        intent.putExtra("message_id", message.id);
        intent.putExtra("thread_id", message.threadId);
        // The request code is the id cast to int. FLAG_UPDATE_CURRENT makes a later call with the
        // same request code replace the extras of the existing PendingIntent rather than create a
        // second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) message.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP takes wall-clock millis and wakes the device; the allow-while-idle variant
        // also lets the alarm fire in Doze.
        context.getSystemService(AlarmManager.class).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, message.date, pendingIntent);
    }
}
