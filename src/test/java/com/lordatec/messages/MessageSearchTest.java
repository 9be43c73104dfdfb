/*
 * Checks the conversation list and message search of MainActivity against three seeded SMS, each
 * in its own thread, two of which contain lunch in different case. start waits until the list
 * holds all three conversations. search types into the search field, then waits until the result
 * adapter and the laid-out list both have two rows and the search holder is visible, so later
 * steps can click real child views. The tests check result order and fields, the intent a tapped
 * result starts, hiding results on empty text, and the compose button.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import app.chat.bind.SearchResultAdapter;

import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.NewConversationActivity;
import com.lordatec.messages.activities.ThreadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {
    /**
     * These are the thread ids returned by insertSms, kept to match against search results and
     * started intents.
     */
    private long lunchThread;
    private long otherLunchThread;

    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS", "android.permission.SEND_SMS",
                "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS");
        // lunch appears lowercase here and capitalised in the next message, so matching both shows
        // the search ignores case; hello matches neither.
        lunchThread = AppHost.insertSms("5550001", "see you at lunch", 1_000_000L, 1);
        otherLunchThread = AppHost.insertSms("5550002", "Lunch tomorrow?", 2_000_000L, 1);
        AppHost.insertSms("5550003", "hello", 3_000_000L, 2);
    }

    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There are three conversations because each SMS has a different address.
        assertTrue(AppHost.waitUntil(() -> activity.getBinding().listView.getAdapter().getItemCount() == 3));
        return activity;
    }

    private static SearchResultAdapter search(MainActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.main_search_field)).setText(text);
        SearchResultAdapter results = (SearchResultAdapter) activity.getBinding().searchResultsList.getAdapter();
        // Waits for the attached child views as well as the adapter count, since the tap test
        // clicks getChildAt(0), which is null until the RecyclerView has laid out its rows.
        assertTrue(AppHost.waitUntil(() -> results.getItemCount() == 2 && activity.getBinding().searchResultsList.getChildCount() == 2
                && activity.getBinding().searchHolder.getVisibility() == View.VISIBLE));
        return results;
    }

    @Test
    public void listsTheConversations() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.getBinding().listView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().noConversationsLabel.getVisibility());
    }

    @Test
    public void aWordInTwoMessagesShowsBothWithTheirThreads() throws Exception {
        MainActivity activity = start();
        SearchResultAdapter results = search(activity, "lunch");
        // The newer match (date 2_000_000) is first and the older one (1_000_000) second, so
        // results come newest first. The older result's title is the raw address because no
        // contact is seeded.
        assertEquals(otherLunchThread, results.results.get(0).threadId);
        assertEquals("Lunch tomorrow?", results.results.get(0).snippet);
        assertEquals(lunchThread, results.results.get(1).threadId);
        assertEquals("5550001", results.results.get(1).title);
    }

    @Test
    public void tappingAResultOpensItsThreadAtThatMessage() throws Exception {
        MainActivity activity = start();
        search(activity, "lunch");
        activity.getBinding().searchResultsList.getChildAt(0).performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries both the thread id and the id of the matched SMS row, which is looked
        // up here by its body.
        assertEquals(otherLunchThread, intent.getLongExtra("thread_id", 0));
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "body = ?", new String[]{"Lunch tomorrow?"}, null)) {
            cursor.moveToFirst();
            assertEquals(cursor.getLong(0), intent.getLongExtra("searched_message_id", 0));
        }
    }

    @Test
    public void clearingTheTextHidesTheResults() throws Exception {
        MainActivity activity = start();
        search(activity, "lunch");
        ((EditText) activity.findViewById(R.id.main_search_field)).setText("");
        // Clearing the text hides the result holder and shows the conversation list again.
        assertTrue(AppHost.waitUntil(() -> activity.getBinding().searchHolder.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.getBinding().listView.getVisibility());
    }

    @Test
    public void fabOpensNewConversation() throws Exception {
        MainActivity activity = start();
        // The floating button starts NewConversationActivity directly.
        activity.getBinding().conversationsFab.performClick();
        assertEquals(NewConversationActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }
}
