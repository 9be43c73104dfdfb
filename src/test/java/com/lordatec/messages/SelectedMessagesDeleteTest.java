/*
 * Covers deleting selected messages in ThreadActivity with and without the recycle bin, and a
 * scheduled message that survives deleting the rest of its thread. select long-presses each
 * message's row to enter and extend the action mode, then triggers a menu item. open starts
 * ThreadActivity for a thread, optionally in recycle-bin mode, and waits for the expected message
 * count. recycled reads the conversations database through one shared single-thread executor, so
 * the test thread blocks on a result computed on another thread.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.SmsManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DateTimeListener;
import com.lordatec.messages.activities.ThreadActivity;
import common.ContextExtensions;
import items.MessageListItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SelectedMessagesDeleteTest {
    // Long-presses the messages' rows, then taps the action mode's item (delete or restore).
    private static void select(ThreadActivity thread, int actionId, MessageListItem... messages) throws InterruptedException {
        RecyclerView list = thread.getBinding().messagesList;
        for (MessageListItem message : messages) {
            int position = thread.threadItems.indexOf(message);
            // The row must already be laid out: findViewHolderForAdapterPosition returns null
            // otherwise, and the long press would throw.
            assertTrue(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thread_message_body).performLongClick());
            // Each selection is awaited until its row shows as activated before the next one, so
            // the action mode holds all of them when the menu item runs.
            assertTrue(AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null && list.findViewHolderForAdapterPosition(position).itemView.isActivated()));
        }
        // performIdentifierAction returns false when the menu has no such item, so this also
        // checks that delete or restore is offered in the current mode.
        assertTrue(thread.threadAdapter.actionMode.getMenu().performIdentifierAction(actionId, 0));
    }

    private static ThreadActivity open(long threadId, boolean recycleBin, int count) throws Exception {
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId).putExtra("is_recycle_bin", recycleBin);
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> thread.messages.size() == count));
        return thread;
    }

    /**
     * This executor is shared by all tests and never shut down; submit followed by get blocks the
     * test until the database call returns.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private static boolean recycled(ThreadActivity thread, long id) {
        try {
            // Any failure, including interruption, is rethrown as an AssertionError so that
            // callers inside waitUntil lambdas need no try block.
            return DB.submit(() -> ContextExtensions.getConversationsDB(thread).getRecycledIds().contains(id)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void twoSelectedMessagesGoToTheRecycleBinOneComesBackAndIsDeleted() throws Exception {
        AppHost.registerStandIns();
        // commit is used rather than apply, so the flag is written before the thread opens.
        AppHost.prefs().edit().putBoolean("use_recycle_bin", true).commit();
        long threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        AppHost.insertSms("5550001", "how are you", 1_030_000L, 1);
        AppHost.insertSms("5550001", "bye", 1_060_000L, 2);
        ThreadActivity thread = open(threadId, false, 3);
        MessageListItem first = thread.messages.get(0);
        MessageListItem second = thread.messages.get(1);
        select(thread, R.id.delete, first, second);
        // With the bin on, both ids become recycled and only one message stays listed.
        assertTrue(AppHost.waitUntil(() -> recycled(thread, first.id) && recycled(thread, second.id)));
        assertEquals(1, thread.messages.size());

        // The bin view of the same thread lists the two recycled messages. Restoring its first one
        // takes first's id out of the recycled set.
        ThreadActivity bin = open(threadId, true, 2);
        select(bin, R.id.restore, bin.messages.get(0));
        assertTrue(AppHost.waitUntil(() -> !recycled(bin, first.id)));

        // With the bin off, deleting removes the SMS row from the provider outright and records no
        // recycled id.
        AppHost.prefs().edit().putBoolean("use_recycle_bin", false).commit();
        MessageListItem last = thread.messages.get(0);
        select(thread, R.id.delete, last);
        assertTrue(AppHost.waitUntil(() -> {
            try (Cursor cursor = thread.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "_id = ?", new String[]{String.valueOf(last.id)}, null)) {
                return cursor.getCount() == 0;
            }
        }));
        assertFalse(recycled(thread, last.id));
    }

    @Test
    public void aScheduledMessageLeftAloneMovesToANewThreadAndItsAlarmStillSendsIt() throws Exception {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        long threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        // A queued message due one minute from now is stored only in the app's messages database
        // and given an alarm by DateTimeListener.schedule, so the thread opens with two messages.
        MessageListItem later = new MessageListItem(7L, "see you later", Telephony.Sms.MESSAGE_TYPE_QUEUED, Telephony.Sms.STATUS_NONE, "5550001", System.currentTimeMillis() + 60_000L, false, true, null);
        later.threadId = threadId;
        DB.submit(() -> ContextExtensions.getMessagesDB(AppHost.app()).insertMessage(later)).get();
        DateTimeListener.schedule(AppHost.app(), later);
        ThreadActivity thread = open(threadId, false, 2);

        // Deleting the first listed message moves the activity to a different threadId. The alarm
        // set earlier still fires and sends through subscription id 1.
        select(thread, R.id.delete, thread.messages.get(0));
        assertTrue(AppHost.waitUntil(() -> thread.threadId != threadId));
        ShadowAlarmManager alarms = shadowOf(AppHost.app().getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(AppHost.waitUntil(() -> shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams() != null));
    }
}
