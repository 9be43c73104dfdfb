/*
 * Tests the blocked-keyword screen. Keywords are seeded in the blocked_keywords string set of the
 * preferences, then the activity is built. The tests act through the add button and its dialog,
 * long-press action mode on a row, and the popup menu for import and export. They check the list
 * held by the adapter, which comes out sorted, along with the clipboard, the empty-list
 * placeholder, and text passed through files chosen by result intents. Polling on that list allows
 * for loading that ends after setup.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import app.export.BlockedKeywordsAdapter;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockedKeywordsTest {
    /**
     * Replaced by every call to start; the helpers always act on the most recent screen.
     */
    private ManageBlockedKeywordsActivity activity;

    private ManageBlockedKeywordsActivity start() {
        activity = Robolectric.buildActivity(ManageBlockedKeywordsActivity.class).setup().get();
        return activity;
    }

    private List<String> shown() {
        // Returns an empty list until the adapter is a BlockedKeywordsAdapter, so tests can poll
        // before loading ends. The copy keeps later changes to the adapter's list out of a result
        // already taken.
        return activity.getBinding().keywordsHolder.getAdapter() instanceof BlockedKeywordsAdapter
                ? new ArrayList<>(((BlockedKeywordsAdapter) activity.getBinding().keywordsHolder.getAdapter()).keywords) : List.of();
    }

    private void add(String keyword) throws InterruptedException {
        activity.getBinding().addKeywordButton.performClick();
        AppHost.answerDialog(keyword);
        // The wait's result is not checked here; callers assert on shown() themselves.
        AppHost.waitUntil(() -> shown().contains(keyword));
    }

    private View row(int position) {
        return AppHost.row(activity.getBinding().keywordsHolder, position);
    }

    /**
     * Actions run on the adapter's action mode, which a long click on a row has to start first.
     */
    private void actionModeItem(int id) {
        ((BlockedKeywordsAdapter) activity.getBinding().keywordsHolder.getAdapter()).actionMode.getMenu().performIdentifierAction(id, 0);
    }

    private void pickMenuItem(int id) {
        AppHost.pickMenuItem(activity.getBinding().addButtonBlurLayout, id);
    }

    private static void store(String... keywords) {
        // Set.of throws on duplicates and keeps no order. apply updates the in-memory preferences
        // at once, so the activity built next reads them.
        AppHost.prefs().edit().putStringSet("blocked_keywords", Set.of(keywords)).apply();
    }

    @Test
    public void addingTwoKeywordsListsBoth() throws InterruptedException {
        start();
        add("prize");
        add("lottery");
        // The keywords show alphabetically, not in the order they were added.
        assertEquals(List.of("lottery", "prize"), shown());
    }

    @Test
    public void aDeletedKeywordStaysGoneAfterReopening() throws InterruptedException {
        store("lottery", "prize");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 2));
        // Row 1 is "prize", the second entry in sorted order.
        row(1).performLongClick();
        actionModeItem(R.id.cab_delete);
        assertEquals(List.of("lottery"), shown());
        // A new activity reads the stored set again, so this passes only if the deletion was
        // saved.
        start();
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("lottery"))));
    }

    @Test
    public void exportWritesOneKeywordALine() throws InterruptedException {
        store("lottery", "prize");
        start();
        pickMenuItem(R.id.export_blocked_keywords);
        // The typed name gets .txt appended to form the suggested file title.
        AppHost.answerDialog("keywords");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("keywords.txt", request.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://files/keywords.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever opens the URI for writing.
        shadowOf(activity.getContentResolver()).registerOutputStream(target, written);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(target));
        // The lines are sorted because the keywords are written in the set's unordered order.
        assertTrue(AppHost.waitUntil(() -> written.toString().lines().sorted().toList().equals(List.of("lottery", "prize"))));
    }

    @Test
    public void importingAFileAddsItsKeywords() throws InterruptedException {
        store("prize");
        start();
        pickMenuItem(R.id.import_blocked_keywords);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("text/plain", request.getType());
        Uri source = Uri.parse("content://files/keywords.txt");
        // The blank line is skipped, and the file's keywords are merged with the stored "prize"
        // rather than replacing it.
        shadowOf(activity.getContentResolver()).registerInputStream(source, new ByteArrayInputStream("casino\nlottery\n\nwinner\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(source));
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("casino", "lottery", "prize", "winner"))));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        start();
        activity.getBinding().addKeywordButton.performClick();
        // A single space trims to empty, so it is refused: the dialog stays open, a toast explains
        // why, and nothing is stored.
        AppHost.answerDialog(" ");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.keyword_cant_be_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.prefs().getStringSet("blocked_keywords", Set.of()).isEmpty());
    }

    @Test
    public void tappingAKeywordEditsIt() throws InterruptedException {
        store("prize");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 1));
        row(0).performClick();
        // Editing replaces the keyword instead of adding a second one.
        AppHost.answerDialog("prizes");
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("prizes"))));
    }

    @Test
    public void copyPutsTheKeywordOnTheClipboard() throws InterruptedException {
        store("prize");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 1));
        row(0).performLongClick();
        actionModeItem(R.id.cab_copy_number);
        assertEquals("prize", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deletingTheLastKeywordShowsThePlaceholder() throws InterruptedException {
        store("prize");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 1));
        // The placeholder stays hidden while the list has entries and shows once the last one is
        // deleted.
        assertEquals(View.GONE, activity.getBinding().noBlockedKeywords.getVisibility());
        row(0).performLongClick();
        actionModeItem(R.id.cab_delete);
        assertEquals(View.VISIBLE, activity.getBinding().noBlockedKeywords.getVisibility());
    }
}
