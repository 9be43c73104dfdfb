/*
 * Schedules an SMS from ThreadActivity and follows it through its alarm to the actual send. setUp
 * opens a thread holding one received message, types the text and long-presses the send icon,
 * which opens the date picker. pick then answers the date dialog and the time dialog in turn. One
 * test confirms a time two minutes ahead, fires the alarm and reports the send as successful; the
 * other picks midnight today and expects a refusal.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.activities.ThreadActivity;

import items.MessageListItem;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduledMessageTest {
    private ThreadActivity thread;

    @Before
    public void setUp() throws Exception {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS", "android.permission.SEND_SMS");
        long threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        thread = Robolectric.buildActivity(ThreadActivity.class, new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId)).setup().get();
        // Waiting for the one seeded message ensures the thread has loaded before typing.
        assertTrue(AppHost.waitUntil(() -> thread.messages.size() == 1));
        thread.getBinding().detailsLayout.inputField.setText("see you at noon");
        // The long press on icon3 opens the date picker that pick reads as the latest dialog.
        thread.getBinding().detailsLayout.icon3.performLongClick();
    }

    // Picks the date and then the time in the schedule pickers.
    private static void pick(DateTime time) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run 1 to 12 while DatePickerDialog months run 0 to 11, hence the minus one;
        // a due date in March passes 3 - 1 = 2.
        date.updateDate(time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling makes the time dialog, opened by the date's OK, the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time.getHourOfDay(), time.getMinuteOfHour());
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first listed message with exactly this text, or null. Callers poll it because
     * the list changes after the calls that trigger it return.
     */
    private MessageListItem find(String text) {
        for (MessageListItem message : thread.messages) {
            if (message.text.equals(text)) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void aMessageScheduledTwoMinutesAheadIsListedThenSentWhenItsAlarmFires() throws Exception {
        DateTime due = DateTime.now().plusMinutes(2);
        pick(due);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the pickers, a confirm dialog is accepted. The message then appears marked as
        // scheduled, backed by exactly one alarm.
        assertTrue(AppHost.waitUntil(() -> find("see you at noon") != null));
        assertTrue(find("see you at noon").isScheduled);
        ShadowAlarmManager alarms = shadowOf(AppHost.app().getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Advancing the clock three minutes moves it past the due time two minutes ahead before
        // the alarm is fired by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(AppHost.waitUntil(() -> find("see you at noon") != null && !find("see you at noon").isScheduled));
        // The text goes out as a multipart message through the SmsManager for subscription id 1.
        // Firing its sent PendingIntent with RESULT_OK turns the listed message's type into sent.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(android.telephony.SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("see you at noon", sent.getParts().get(0));
        sent.getSentIntents().get(0).send(AppHost.app(), android.app.Activity.RESULT_OK, null);
        assertTrue(AppHost.waitUntil(() -> find("see you at noon") != null && find("see you at noon").type == android.provider.Telephony.Sms.MESSAGE_TYPE_SENT));
    }

    @Test
    public void aPastTimeIsRefused() throws Exception {
        // The start of today is already past, so a toast refuses it, the time picker stays the
        // latest dialog, and no alarm is set.
        pick(DateTime.now().withTimeAtStartOfDay());
        assertEquals(AppHost.app().getString(R.string.must_pick_time_in_the_future), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        assertTrue(shadowOf(AppHost.app().getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }
}
