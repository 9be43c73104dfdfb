/*
 * Tests the conversation screen: the order and styling of message bubbles, sending through
 * SmsManager with the result reported back, opening at a searched message, and ignoring blank
 * input. setUp holds the SMS role, grants read and send permissions and inserts three SMS from one
 * number, keeping the thread id. bubbles reads the text of every MessageListItem in threadItems
 * and skips other kinds of rows, and openThread waits until all three are loaded. Sending is
 * checked through Robolectric's ShadowSmsManager, whose recorded sent intents the tests fire
 * themselves with a chosen result code.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.SmsManager;

import app.ui.HomeFragment;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.ThreadActivity;

import items.CaptionListItem;
import items.ListItem;
import items.MessageListItem;
import items.ProgressListItem;
import items.ToggleListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ThreadScreenTest {
    private long threadId;

    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS", "android.permission.SEND_SMS");
        // Timestamps 1 000 000, 1 060 000 and 1 120 000 fix the expected order hello, hi there,
        // how are you?, and the middle one has type 2.
        threadId = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        AppHost.insertSms("5550001", "hi there", 1_060_000L, 2);
        AppHost.insertSms("5550001", "how are you?", 1_120_000L, 1);
    }

    private static List<String> bubbles(ThreadActivity thread) {
        List<String> texts = new ArrayList<>();
        for (ListItem item : thread.threadItems) {
            if (item instanceof MessageListItem) {
                texts.add(((MessageListItem) item).text);
            }
        }
        return texts;
    }

    private ThreadActivity openThread() throws Exception {
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId).putExtra("thread_title", "5550001");
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        assertTrue(AppHost.waitUntil(() -> bubbles(thread).size() == 3));
        return thread;
    }

    @Test
    public void openedFromHomeShowsTheMessagesInOrderStyledApart() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        HomeFragment home = (HomeFragment) AppHost.page(main, 1);
        // Home shows a single row because all three messages share one number and thus one thread.
        assertTrue(AppHost.waitUntil(() -> home.binding.recyclerView.getChildCount() == 1));
        home.binding.recyclerView.getChildAt(0).performClick();
        ThreadActivity thread = (ThreadActivity) AppHost.follow();
        // More than three children means rows besides the bubbles are laid out. Only views with a
        // thread_message_body are compared below.
        assertTrue(AppHost.waitUntil(() -> bubbles(thread).size() == 3 && thread.getBinding().messagesList.getChildCount() > 3));
        assertEquals(Arrays.asList("hello", "hi there", "how are you?"), bubbles(thread));
        List<Object> backgrounds = new ArrayList<>();
        for (int i = 0; i < thread.getBinding().messagesList.getChildCount(); i++) {
            android.view.View body = thread.getBinding().messagesList.getChildAt(i).findViewById(R.id.thread_message_body);
            if (body != null) {
                // ConstantState is compared so that two drawables from the same source count as
                // equal even when they are separate objects.
                backgrounds.add(body.getBackground().getConstantState());
            }
        }
        assertEquals(3, backgrounds.size());
        // Messages 1 and 3 have type 1 and message 2 has type 2, so rows 0 and 2 must share a
        // background and row 1 must differ.
        assertEquals(backgrounds.get(0), backgrounds.get(2));
        assertTrue(!backgrounds.get(0).equals(backgrounds.get(1)));
    }

    private static ShadowSmsManager smsManager() {
        // The shadow of the default subscription's manager records what the screen sent.
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId()));
    }

    /**
     * Returns the type column of the SMS with exactly that body, or 0 when none matches.
     */
    private static int typeOf(String body) {
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"type"}, "body = ?", new String[]{body}, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    // Sends the text and lets SmsManager report the given result on the sent intent it was handed.
    private ThreadActivity sendAndReport(String text, int result) throws Exception {
        ThreadActivity thread = openThread();
        // After the click, the new bubble must be followed by a ProgressListItem, and the stored
        // row must have the outbox type until a result arrives.
        thread.getBinding().detailsLayout.inputField.setText(text);
        thread.getBinding().detailsLayout.icon3.performClick();
        assertTrue(AppHost.waitUntil(() -> bubbles(thread).contains(text) && thread.threadItems.get(thread.threadItems.size() - 1) instanceof ProgressListItem));
        assertEquals(Telephony.Sms.MESSAGE_TYPE_OUTBOX, typeOf(text));
        // The text is sent through the multipart call, with the whole text as the only part.
        ShadowSmsManager.TextMultipartParams sent = smsManager().getLastSentMultipartTextMessageParams();
        assertEquals("5550001", sent.getDestinationAddress());
        assertEquals(Arrays.asList(text), sent.getParts());
        // Firing the first sent PendingIntent with the given code delivers that code as the result
        // code to the app's receiver.
        sent.getSentIntents().get(0).send(AppHost.app(), result, null);
        return thread;
    }

    @Test
    public void sendHandsTheTextToSmsManagerAndEndsSentWhenItReportsSuccess() throws Exception {
        ThreadActivity thread = sendAndReport("on my way", Activity.RESULT_OK);
        // RESULT_OK must turn the trailing row into a ToggleListItem and the stored type into
        // sent, and the row keeps the thread id and number.
        assertTrue(AppHost.waitUntil(() -> thread.threadItems.get(thread.threadItems.size() - 1) instanceof ToggleListItem));
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, typeOf("on my way"));
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"thread_id", "address"}, "body = ?", new String[]{"on my way"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(threadId, cursor.getLong(0));
            assertEquals("5550001", cursor.getString(1));
        }
    }

    @Test
    public void reportedFailureMarksTheMessageFailed() throws Exception {
        ThreadActivity thread = sendAndReport("no signal", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        // A failure code leaves a CaptionListItem at the end and stores the failed type.
        assertTrue(AppHost.waitUntil(() -> thread.threadItems.get(thread.threadItems.size() - 1) instanceof CaptionListItem));
        assertEquals(Telephony.Sms.MESSAGE_TYPE_FAILED, typeOf("no signal"));
    }

    @Test
    public void searchedMessageIsShownAndScrollDownButtonBringsTheListBack() throws Exception {
        // Thirty later messages of type 2, one second apart from 2 000 000 ms, make 3 + 30 = 33
        // bubbles and push the oldest, hello, far from the end.
        for (int i = 0; i < 30; i++) {
            AppHost.insertSms("5550001", "later " + i, 2_000_000L + i * 1000L, 2);
        }
        long firstId;
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "body = ?", new String[]{"hello"}, null)) {
            cursor.moveToFirst();
            firstId = cursor.getLong(0);
        }
        // searched_message_id points at hello. A first visible position of 0 or 1 allows for one
        // row above its bubble.
        Intent intent = new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_id", threadId).putExtra("searched_message_id", firstId);
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent).setup().get();
        androidx.recyclerview.widget.LinearLayoutManager layout = (androidx.recyclerview.widget.LinearLayoutManager) thread.getBinding().messagesList.getLayoutManager();
        assertTrue(AppHost.waitUntil(() -> bubbles(thread).size() == 33 && layout.findFirstVisibleItemPosition() <= 1));
        // The scroll-down button must be shown and laid out with a width before the list is
        // scrolled.
        assertTrue(AppHost.waitUntil(() -> thread.getBinding().scrollDownButton.getVisibility() == android.view.View.VISIBLE
                && thread.getBinding().scrollDownButton.getWidth() > 0));
        // Scrolled by hand, the rows of the received messages (the highlighted one among them) come back as sent rows.
        for (int i = 0; i < 60; i++) {
            thread.getBinding().messagesList.scrollBy(0, 20);
        }
        for (int i = 0; i < thread.getBinding().messagesList.getChildCount(); i++) {
            android.widget.TextView body = thread.getBinding().messagesList.getChildAt(i).findViewById(R.id.thread_message_body);
            assertTrue(body == null || body.getCompoundDrawables()[2] == null);
        }
        // The button must bring the last item into view and then hide itself.
        thread.getBinding().scrollDownButton.performClick();
        assertTrue(AppHost.waitUntil(() -> layout.findLastVisibleItemPosition() == thread.threadItems.size() - 1
                && thread.getBinding().scrollDownButton.getVisibility() != android.view.View.VISIBLE));
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        ThreadActivity thread = openThread();
        // Three spaces count as empty, so nothing reaches SmsManager and the list keeps three
        // bubbles.
        thread.getBinding().detailsLayout.inputField.setText("   ");
        thread.getBinding().detailsLayout.icon3.performClick();
        // The condition never holds, so this only gives pending work the full wait; its result is
        // ignored.
        AppHost.waitUntil(() -> false);
        assertNull(smsManager().getLastSentMultipartTextMessageParams());
        assertEquals(3, bubbles(thread).size());
    }
}
