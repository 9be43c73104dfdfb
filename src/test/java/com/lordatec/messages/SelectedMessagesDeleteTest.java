package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import app.ui.DateTimeListener;
import app.ui.ThreadActionHandler;
import com.lordatec.messages.activities.ThreadActivity;
import common.KeywordStore;
import items.MessageListItem;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SelectedMessagesDeleteTest {
    // ThreadActionHandler's delete kind on the thread screen's messages, off the UI thread.
    private static void delete(ThreadActivity thread, List<MessageListItem> messages, boolean toRecycleBin, boolean fromRecycleBin) throws Exception {
        Thread worker = new Thread(() -> new ThreadActionHandler(1, thread).invoke(messages, toRecycleBin, fromRecycleBin));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean recycled(ThreadActivity thread, long id) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> KeywordStore.getConversationsDB(thread).getRecycledIds().contains(id)).get();
    }

    @Test
    public void aSelectedMessageGoesToTheRecycleBinComesBackAndIsDeleted() throws Exception {
        AppHost.registerStandIns();
        long threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        AppHost.insertSms("5550001", "bye", 1_060_000L, 2);
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId);
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> thread.messages.size() == 2));
        List<MessageListItem> first = Collections.singletonList(thread.messages.get(0));
        long id = first.get(0).id;

        delete(thread, first, true, false);
        assertEquals(1, thread.messages.size());
        assertTrue(recycled(thread, id));

        delete(thread, first, false, true);
        assertFalse(recycled(thread, id));

        delete(thread, first, false, false);
        try (Cursor cursor = thread.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "_id = ?", new String[]{String.valueOf(id)}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void aScheduledMessageLeftAloneMovesToANewThreadAndItsAlarmStillSendsIt() throws Exception {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
        long threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        MessageListItem later = new MessageListItem(7L, "see you later", Telephony.Sms.MESSAGE_TYPE_QUEUED, Telephony.Sms.STATUS_NONE, "5550001", System.currentTimeMillis() + 60_000L, false, true, null);
        later.threadId = threadId;
        Executors.newSingleThreadExecutor().submit(() -> KeywordStore.getMessagesDB(AppHost.app()).insertMessage(later)).get();
        DateTimeListener.schedule(AppHost.app(), later);
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId);
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> thread.messages.size() == 2));

        delete(thread, Collections.singletonList(thread.messages.get(0)), false, false);
        assertNotEquals(threadId, thread.threadId);
        ShadowAlarmManager alarms = shadowOf(AppHost.app().getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(AppHost.waitUntil(() -> shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams() != null));
    }
}
