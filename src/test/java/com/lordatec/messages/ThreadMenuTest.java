/*
 * Drives the thread screen's top-bar menu (archive, delete, restore, block and rename) and checks
 * how each change reaches Home, the archived and recycle-bin lists and the providers. setUp holds
 * the SMS role and inserts three SMS from three numbers. It then builds MainActivity2, keeps its
 * Home page and waits until three conversations show; every test opens the first number's thread.
 * titles reads conversation titles from a list's adapter, choose opens the menu and fires an item
 * through its listener, and answer presses a button on the latest dialog. Home stays alive
 * throughout, so its list must update itself as threads change.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.BlockedNumberContract;
import android.provider.Telephony;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.chat.bind.ConversationAdapter;
import app.ui.HomeFragment;

import com.lordatec.messages.activities.ArchivedConversationsActivity;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.RecycleBinConversationsActivity;
import com.lordatec.messages.activities.ThreadActivity;

import java.util.ArrayList;
import java.util.List;

import models.ConversationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ThreadMenuTest {
    private long threadId;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS");
        threadId = AppHost.insertSms("5550001", "first", 1_000_000L, 1);
        AppHost.insertSms("5550002", "second", 2_000_000L, 1);
        AppHost.insertSms("5550003", "third", 3_000_000L, 2);
        home = (HomeFragment) AppHost.page(Robolectric.buildActivity(MainActivity2.class).setup().get(), 1);
        // Three numbers make three conversations; with no contacts stored, each title is its
        // number.
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 3));
    }

    /**
     * An unset adapter gives an empty list instead of failing, so waits can poll before the first
     * load.
     */
    private static List<String> titles(androidx.recyclerview.widget.RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (ConversationItem item : ((ConversationAdapter) list.getAdapter()).getCurrentList()) {
                titles.add(item.title);
            }
        }
        return titles;
    }

    /**
     * The thread_id extra is always added. The menu is used only once participants and
     * threadDetails are set, since they are filled in after setup.
     */
    private ThreadActivity open(Intent intent) throws Exception {
        ThreadActivity thread = Robolectric.buildActivity(ThreadActivity.class, intent.putExtra("thread_id", threadId)).setup().get();
        assertTrue(AppHost.waitUntil(() -> !thread.participants.isEmpty() && thread.threadDetails != null));
        return thread;
    }

    // Chooses the item in the menu of the thread's top bar.
    private static void choose(ThreadActivity thread, int itemId) {
        // firstView opens the popup, and ShadowPopupMenu returns the one shown last.
        thread.getBinding().topBar.firstView.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item must be visible in the menu as shown, so choosing an item the screen hides in
        // its current state fails, such as unarchive on a thread that isn't archived.
        assertTrue(menu.getMenu().findItem(itemId).isVisible());
        // The listener set on the menu is called directly, since the shadowed popup isn't drawn to
        // be clicked.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void archiveMovesTheConversationFromHomeToArchivedAndUnarchiveBringsItBack() throws Exception {
        ThreadActivity thread = open(new Intent(AppHost.app(), ThreadActivity.class));
        choose(thread, R.id.archive);
        // Archiving must finish the thread screen and drop the thread from Home.
        assertTrue(AppHost.waitUntil(thread::isFinishing));
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 2 && !titles(home.binding.recyclerView).contains("5550001")));
        ArchivedConversationsActivity archived = Robolectric.buildActivity(ArchivedConversationsActivity.class).setup().get();
        assertTrue(AppHost.waitUntil(() -> titles(archived.getBinding().recyclerView).equals(List.of("5550001"))));

        // Clicking the archived row starts a new thread screen, picked up through follow.
        // isArchived must be set before unarchive is chosen.
        archived.getBinding().recyclerView.getChildAt(0).performClick();
        ThreadActivity again = (ThreadActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> again.isArchived));
        choose(again, R.id.unarchive);
        // Both open lists must update: Home back to three, and archived empty.
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 3 && titles(archived.getBinding().recyclerView).isEmpty()));
    }

    @Test
    public void deleteMovesItToTheRecycleBinAndRestoreBringsItBack() throws Exception {
        AppHost.prefs().edit().putBoolean("use_recycle_bin", true).apply();
        ThreadActivity thread = open(new Intent(AppHost.app(), ThreadActivity.class));
        choose(thread, R.id.delete);
        // The first delete is cancelled. Choosing delete again asserts it is still offered, and
        // only the confirmed second dialog removes the thread.
        answer(DialogInterface.BUTTON_NEGATIVE);
        choose(thread, R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 2));
        RecycleBinConversationsActivity bin = Robolectric.buildActivity(RecycleBinConversationsActivity.class).setup().get();
        // With use_recycle_bin on, the deleted thread leaves Home and appears as the only entry in
        // a new RecycleBinConversationsActivity.
        assertTrue(AppHost.waitUntil(() -> titles(bin.getBinding().recyclerView).equals(List.of("5550001"))));

        bin.getBinding().recyclerView.getChildAt(0).performClick();
        ThreadActivity deleted = (ThreadActivity) AppHost.follow();
        // The binned thread must still load its single message before restore is chosen.
        assertTrue(AppHost.waitUntil(() -> deleted.messages.size() == 1));
        choose(deleted, R.id.restore);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 3 && titles(bin.getBinding().recyclerView).isEmpty()));
    }

    @Test
    public void deleteWithTheRecycleBinOffRemovesItFromTheProvider() throws Exception {
        ThreadActivity thread = open(new Intent(AppHost.app(), ThreadActivity.class));
        choose(thread, R.id.delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).size() == 2));
        // With the bin off, no SMS of that thread is left in the provider.
        try (Cursor cursor = AppHost.app().getContentResolver().query(Telephony.Sms.CONTENT_URI, null, "thread_id = ?", new String[]{String.valueOf(threadId)}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void blockAddsTheNumberToTheBlockedNumbers() throws Exception {
        ThreadActivity thread = open(new Intent(AppHost.app(), ThreadActivity.class));
        choose(thread, R.id.block);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Blocking finishes the screen and writes the thread's number to the blocked numbers
        // provider.
        assertTrue(AppHost.waitUntil(thread::isFinishing));
        try (Cursor cursor = AppHost.app().getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("5550001", cursor.getString(0));
        }
    }

    @Test
    public void renameChangesTheTitleInTheThreadAndOnHome() throws Exception {
        // thread_title is passed, so the top bar starts with the number.
        ThreadActivity thread = open(new Intent(AppHost.app(), ThreadActivity.class).putExtra("thread_title", "5550001"));
        choose(thread, R.id.rename_thread);
        // The name is given through AppHost.answerDialog. The top bar's second view and Home's
        // list must both show it.
        AppHost.answerDialog("Mum");
        assertTrue(AppHost.waitUntil(() -> ((TextView) thread.getBinding().topBar.secondView).getText().toString().equals("Mum")));
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).contains("Mum")));

        // Opened again from Home, an emptied name brings back the number there and here.
        home.binding.recyclerView.getChildAt(titles(home.binding.recyclerView).indexOf("Mum")).performClick();
        // follow returns the thread screen this click started; its threadDetails are awaited
        // before the menu is used.
        ThreadActivity again = (ThreadActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> again.threadDetails != null));
        choose(again, R.id.rename_thread);
        // An empty name removes the custom title, so both Home and the top bar fall back to the
        // number.
        AppHost.answerDialog("");
        assertTrue(AppHost.waitUntil(() -> titles(home.binding.recyclerView).contains("5550001")));
        assertTrue(AppHost.waitUntil(() -> ((TextView) again.getBinding().topBar.secondView).getText().toString().equals("5550001")));
    }
}
