/*
 * Checks the home tab, which is page 1 of MainActivity2's pager, against conversations written to
 * the SMS provider. setUp holds the SMS role and grants READ_SMS. putThreeConversations inserts
 * three threads whose dates differ from their insert order and pins the oldest one, so ordering by
 * pin and then by date can be seen. Tests read the ConversationAdapter's current list and the
 * child views once the expected count shows, and some follow a row into ThreadActivity. swipe
 * feeds raw touch events and draws frames, so the row swipe actions play out as they would on
 * screen.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.bind.ConversationAdapter;
import app.ui.HomeFragment;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.NewConversationActivity;
import com.lordatec.messages.activities.ThreadActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import models.ConversationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Thread id of the pinned conversation. putThreeConversations sets it, and the tap test checks
     * it against the extra a row sends.
     */
    private long pinnedThread;

    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS");
    }

    private void putThreeConversations() {
        // The dates give the order newest, middle, oldest. Type 1 marks a received message and
        // type 2 a sent one.
        pinnedThread = AppHost.insertSms("5550001", "oldest, pinned", 1_000_000L, 1);
        AppHost.insertSms("5550002", "newest", 3_000_000L, 1);
        AppHost.insertSms("5550003", "middle", 2_000_000L, 2);
        // Pins are stored as a string set of thread ids written as text.
        AppHost.prefs().edit().putStringSet("pinned_conversations", new HashSet<>(Arrays.asList(String.valueOf(pinnedThread)))).apply();
    }

    private HomeFragment startHome() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        return (HomeFragment) AppHost.page(activity, 1);
    }

    private static List<String> snippets(HomeFragment home) {
        List<String> snippets = new ArrayList<>();
        for (ConversationItem item : ((ConversationAdapter) home.binding.recyclerView.getAdapter()).getCurrentList()) {
            snippets.add(item.snippet);
        }
        return snippets;
    }

    /**
     * Returns false until the adapter is a ConversationAdapter with exactly count items, so it can
     * be polled during loading.
     */
    private static boolean shows(HomeFragment home, int count) {
        return home.binding.recyclerView.getAdapter() instanceof ConversationAdapter
                && ((ConversationAdapter) home.binding.recyclerView.getAdapter()).getCurrentList().size() == count;
    }

    @Test
    public void listsConversationsPinnedFirstThenNewest() throws Exception {
        putThreeConversations();
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 3)));
        // The pinned thread leads even though it is the oldest; the others follow newest first.
        assertEquals(Arrays.asList("oldest, pinned", "newest", "middle"), snippets(home));
        View firstRow = home.binding.recyclerView.getChildAt(0);
        // With no matching contact, the title is the raw address.
        assertEquals("5550001", ((TextView) firstRow.findViewById(R.id.conversation_title)).getText().toString());
        assertEquals("oldest, pinned", ((TextView) firstRow.findViewById(R.id.conversation_snippet)).getText().toString());
        // The date is only checked to be non-empty, because its text depends on how the time is
        // formatted.
        assertTrue(((TextView) firstRow.findViewById(R.id.conversation_date)).getText().length() > 0);
    }

    @Test
    public void searchFieldFiltersTheList() throws Exception {
        putThreeConversations();
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 3)));
        ((EditText) home.binding.footer.second).setText("newest");
        // Typing "newest" into the footer's second view leaves the one conversation whose snippet
        // contains it.
        assertTrue(AppHost.waitUntil(() -> shows(home, 1)));
        assertEquals(Arrays.asList("newest"), snippets(home));
    }

    @Test
    public void emptyProviderShowsTheEmptyText() throws Exception {
        HomeFragment home = startHome();
        // With no messages at all, the empty text shows.
        assertTrue(AppHost.waitUntil(() -> home.binding.emptyText.getVisibility() == View.VISIBLE));
    }

    @Test
    public void groupThreadIsTitledWithEveryParticipantOnHomeAndInTheThread() throws Exception {
        AppHost.insertContact("Alice Martin", "+15550101");
        // Both numbers share one thread id, so the two messages below form one group conversation.
        long group = Telephony.Threads.getOrCreateThreadId(AppHost.app(), new HashSet<>(Arrays.asList("+15550101", "+15550606")));
        // A message from Alice, then the app's record of a reply sent to both.
        String[] addresses = {"+15550101", "+15550101|+15550606"};
        for (int i = 0; i < addresses.length; i++) {
            ContentValues values = new ContentValues();
            values.put("address", addresses[i]);
            values.put("body", "hi");
            // Dates of 1,000,000 and 2,000,000 and types 1 then 2 make the first message received
            // and the second one sent.
            values.put("date", 1_000_000L * (i + 1));
            values.put("type", i + 1);
            values.put("thread_id", group);
            AppHost.app().getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
        }
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 1) && home.binding.recyclerView.getChildCount() == 1));
        View row = home.binding.recyclerView.getChildAt(0);
        // Both participants appear in the title: the known one by name and the other by number.
        assertEquals("Alice Martin, +15550606", ((TextView) row.findViewById(R.id.conversation_title)).getText().toString());
        row.performClick();
        ThreadActivity thread = (ThreadActivity) AppHost.follow();
        // threadDetails is filled after the activity opens, so the title is read only once it is
        // set.
        assertTrue(AppHost.waitUntil(() -> thread.threadDetails != null));
        assertEquals("Alice Martin, +15550606", ((TextView) thread.getBinding().topBar.secondView).getText().toString());
    }

    @Test
    public void tapOpensTheThread() throws Exception {
        putThreeConversations();
        HomeFragment home = startHome();
        // The test also waits for child views, because performClick needs laid-out rows.
        assertTrue(AppHost.waitUntil(() -> shows(home, 3) && home.binding.recyclerView.getChildCount() == 3));
        home.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is the pinned thread, so its id and address go out as extras.
        assertEquals(pinnedThread, intent.getLongExtra("thread_id", 0L));
        assertEquals("5550001", intent.getStringExtra("thread_title"));
    }

    @Test
    public void postedRefreshEventReloadsTheList() throws Exception {
        putThreeConversations();
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 3)));
        AppHost.insertSms("5550009", "just arrived", 4_000_000L, 1);
        // Posting a RefreshEvent on the default EventBus makes the fragment load the provider
        // again.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.models.RefreshEvent());
        assertTrue(AppHost.waitUntil(() -> shows(home, 4)));
        // The new message at 4,000,000 is the newest, so it sits right after the pinned row, at
        // index 1.
        assertEquals("just arrived", snippets(home).get(1));
    }

    @Test
    public void composeButtonOpensNewConversation() throws Exception {
        HomeFragment home = startHome();
        home.binding.footer.first.performClick();
        assertEquals(NewConversationActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendInAThreadPutsItsTextOnHome() throws Exception {
        putThreeConversations();
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 3) && home.binding.recyclerView.getChildCount() == 3));
        // Row 2 is the middle conversation, whose last message was a sent one.
        home.binding.recyclerView.getChildAt(2).performClick();
        ThreadActivity thread = (ThreadActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> !thread.messages.isEmpty()));
        thread.getBinding().detailsLayout.inputField.setText("see you soon");
        // icon3 sends the typed text.
        thread.getBinding().detailsLayout.icon3.performClick();
        assertTrue(AppHost.waitUntil(() -> snippets(home).contains("see you soon")));
        // The sent text becomes that thread's snippet and newest date. This moves it above
        // "newest" but keeps it below the pinned row.
        assertEquals(Arrays.asList("oldest, pinned", "see you soon", "newest"), snippets(home));
    }

    // Drags the row at the given position across the list as a finger does, then lets frames pass
    // (the touch helper places rows when the list is drawn).
    private static void swipe(HomeFragment home, int position, boolean right) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = home.binding.recyclerView;
        View row = list.getChildAt(position);
        // Events are placed at the row's vertical centre, so all of them land on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        // A right swipe starts at 10% of the width and a left one at 90%, and each move covers 8%.
        // On a 1000-pixel list a right swipe runs from 100 to 900.
        float x = list.getWidth() * (right ? 0.1f : 0.9f);
        float step = list.getWidth() * (right ? 0.08f : -0.08f);
        long time = android.os.SystemClock.uptimeMillis();
        // Twelve events, 20 ms apart: DOWN at i 0, MOVE for i 1 to 10, and UP at 11. Math.min
        // keeps UP at the tenth step's position, so the finger lifts where it stopped.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, x + Math.min(i, 10) * step, y, 0));
        }
        View root = list.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty rounds of 50 ms of looper time, each with a draw, let animations and the touch
        // helper's row placement finish.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
            Thread.sleep(10);
        }
    }

    @Test
    public void swipeOnThePinnedTopRowUnpinsItAndNoRowStaysSlidOut() throws Exception {
        putThreeConversations();
        // Swipe actions are turned on and the pin is dropped, so the list starts as newest,
        // middle, oldest.
        AppHost.prefs().edit().putBoolean("enable_swipe_reveal_action", true).remove("pinned_conversations").apply();
        HomeFragment home = startHome();
        assertTrue(AppHost.waitUntil(() -> shows(home, 3) && home.binding.recyclerView.getChildCount() == 3));
        swipe(home, 2, true);
        // A right swipe on row 2, the oldest, pins it and moves it to the top.
        assertEquals(Arrays.asList("oldest, pinned", "newest", "middle"), snippets(home));
        // Left swipes on the two lower rows come next. The final loop checks that neither of them
        // stays slid out.
        swipe(home, 1, false);
        swipe(home, 2, false);
        swipe(home, 0, true);
        // A right swipe on the now pinned top row unpins it. The stored set is left empty instead
        // of being removed, which the null default would otherwise expose.
        assertTrue(AppHost.prefs().getStringSet("pinned_conversations", null).isEmpty());
        for (int i = 0; i < home.binding.recyclerView.getChildCount(); i++) {
            // Every visible row must be back at translation 0 after all four swipes.
            assertEquals(0f, home.binding.recyclerView.getChildAt(i).getTranslationX(), 0f);
        }
    }
}
