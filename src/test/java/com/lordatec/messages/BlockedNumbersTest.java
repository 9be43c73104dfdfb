/*
 * Drives the blocked-numbers screen under Robolectric. Each test seeds the block list through
 * ContextExtensions or the add button, starts ManageBlockedNumbersActivity, and then reads back
 * several things: what the list adapter shows, what ContextExtensions stores, the preferences, the
 * clipboard and toasts. Numbers are seeded before start() so the activity finds them when it
 * loads. Later changes are awaited with AppHost.waitUntil, because the shown list can trail the
 * click that changed it. File import and export are played out by taking the started document
 * intent and delivering a result back through the activity shadow.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import app.blocklist.BlockedNumbersAdapter;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import common.ContextExtensions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.BlockedNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockedNumbersTest {
    /**
     * Set only by start(). shown, add, row and pickMenuItem all read it, so they must not run
     * before start().
     */
    private ManageBlockedNumbersActivity activity;

    @Before
    public void setUp() {
        // Runs before every test. Holding the role makes the screen show the list instead of the
        // default-app placeholder; withoutTheSmsRoleThePlaceholderAsksForIt takes the role away
        // again.
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
    }

    private ManageBlockedNumbersActivity start() {
        // setup() takes the activity through create, start and resume, so its binding and views
        // exist when this returns.
        activity = Robolectric.buildActivity(ManageBlockedNumbersActivity.class).setup().get();
        return activity;
    }

    /**
     * Returns the numbers in adapter order. The result is empty while the adapter is not yet a
     * BlockedNumbersAdapter or the list is not visible, so a list filled behind a placeholder
     * never counts as shown.
     */
    private List<String> shown() {
        List<String> numbers = new ArrayList<>();
        if (activity.getBinding().blockedNumbersList.getAdapter() instanceof BlockedNumbersAdapter
                && activity.getBinding().blockedNumbersList.getVisibility() == View.VISIBLE) {
            for (BlockedNumber number : ((BlockedNumbersAdapter) activity.getBinding().blockedNumbersList.getAdapter()).numbers) {
                numbers.add(number.number);
            }
        }
        return numbers;
    }

    /**
     * Adds one number the way a user does: the add button opens a dialog and the number is typed
     * as its answer. The wait's result is not asserted, so a number that never appears is caught
     * by the caller's later assertion.
     */
    private void add(String number) throws InterruptedException {
        activity.getBinding().addButton.performClick();
        AppHost.answerDialog(number);
        AppHost.waitUntil(() -> shown().contains(number));
    }

    private View row(int position) {
        return AppHost.row(activity.getBinding().blockedNumbersList, position);
    }

    private void pickMenuItem(int id) {
        AppHost.pickMenuItem(activity.getBinding().menuButton, id);
    }

    @Test
    public void addingTwoNumbersListsBoth() throws InterruptedException {
        start();
        add("+15550001");
        add("+15550002");
        // The expected order matches the order of adding, so a newly added number goes to the end.
        assertEquals(List.of("+15550001", "+15550002"), shown());
    }

    @Test
    public void tappingANumberEditsIt() throws InterruptedException {
        // Seeded through the application context before start, so the activity finds it on its
        // first load.
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 1));
        // A plain click on a row opens a dialog whose answer replaces that row's number.
        row(0).performClick();
        AppHost.answerDialog("+15550009");
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("+15550009"))));
        // Also checks the store: exactly one entry means the edit replaced the number rather than
        // adding a second one.
        assertEquals(1, ContextExtensions.getBlockedNumbers(activity).size());
    }

    @Test
    public void deletingTheSelectedNumberRemovesIt() throws InterruptedException {
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550002");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 2));
        // A long click on row 1 selects the second number and opens the adapter's action mode,
        // whose menu is then invoked directly.
        row(1).performLongClick();
        BlockedNumbersAdapter adapter = (BlockedNumbersAdapter) activity.getBinding().blockedNumbersList.getAdapter();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("+15550001"))));
        // Confirms that the store, and not only the view, kept the unselected first number.
        assertEquals("+15550001", ContextExtensions.getBlockedNumbers(activity).get(0).number);
    }

    @Test
    public void copyPutsTheNumberOnTheClipboard() throws InterruptedException {
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        start();
        assertTrue(AppHost.waitUntil(() -> shown().size() == 1));
        row(0).performLongClick();
        ((BlockedNumbersAdapter) activity.getBinding().blockedNumbersList.getAdapter()).actionMode.getMenu().performIdentifierAction(R.id.cab_copy_number, 0);
        // The clip's first item carries exactly the stored number text.
        assertEquals("+15550001", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theSwitchesStoreTheirSettings() {
        start();
        // Clicking the holder rows, not the switches themselves, flips each setting from off to
        // on.
        activity.getBinding().blockUnknownHolder.performClick();
        activity.getBinding().blockHiddenHolder.performClick();
        assertTrue(AppHost.prefs().getBoolean("block_unknown_numbers", false));
        assertTrue(AppHost.prefs().getBoolean("block_hidden_numbers", false));
        activity.getBinding().blockHiddenHolder.performClick();
        // The default of true makes a missing key fail this check, so it proves that false was
        // written and not merely absent.
        assertFalse(AppHost.prefs().getBoolean("block_hidden_numbers", true));
        // The visible switch must follow the stored value.
        assertFalse(activity.getBinding().blockHidden.isChecked());
    }

    @Test
    public void exportWritesOneNumberALine() throws InterruptedException {
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550002");
        start();
        // Export first asks for a name. The answer "numbers" becomes the suggested document title
        // numbers.txt.
        pickMenuItem(R.id.export_blocked_numbers);
        AppHost.answerDialog("numbers");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("numbers.txt", request.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://files/numbers.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream must be registered before the result is delivered, so the activity's write to
        // that Uri lands in written.
        shadowOf(activity.getContentResolver()).registerOutputStream(target, written);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(target));
        // Every number ends with a newline, the last one included: two numbers give
        // "+15550001\n+15550002\n".
        assertTrue(AppHost.waitUntil(() -> "+15550001\n+15550002\n".equals(written.toString())));
        assertTrue(AppHost.waitUntil(() -> activity.getString(R.string.exporting_successful).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void importAddsTheNumbersOfTheFile() throws InterruptedException {
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        start();
        // Import opens the document picker directly, with no name dialog, and asks for text/plain.
        pickMenuItem(R.id.import_blocked_numbers);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("text/plain", request.getType());
        Uri source = Uri.parse("content://files/numbers.txt");
        // The file repeats the already blocked +15550001 and contains a blank line. The expected
        // list holds the duplicate once and skips the blank, which leaves three numbers.
        shadowOf(activity.getContentResolver()).registerInputStream(source, new ByteArrayInputStream("+15550001\n+15550002\n\n+15550003\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(source));
        assertTrue(AppHost.waitUntil(() -> shown().equals(List.of("+15550001", "+15550002", "+15550003"))));
    }

    @Test
    public void anEmptyNumberIsRefused() throws InterruptedException {
        start();
        activity.getBinding().addButton.performClick();
        // Input made only of spaces counts as empty: the dialog stays open, a toast explains why,
        // and nothing is stored.
        AppHost.answerDialog("  ");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.number_cant_be_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(ContextExtensions.getBlockedNumbers(activity).isEmpty());
    }

    @Test
    public void withoutTheSmsRoleThePlaceholderAsksForIt() throws InterruptedException {
        // Takes away the role that setUp granted.
        shadowOf(AppHost.app().getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_SMS);
        AppHost.offerSmsRole();
        ContextExtensions.addBlockedNumber(AppHost.app(), "+15550001");
        start();
        // Even with a stored number, the screen shows only the default-app placeholder when the
        // role is missing; both the list and the empty placeholder stay hidden.
        assertTrue(AppHost.waitUntil(() -> activity.getBinding().defaultAppPlaceholder.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.getBinding().blockedNumbersList.getVisibility());
        assertEquals(View.GONE, activity.getBinding().emptyPlaceholder.getVisibility());
        activity.getBinding().defaultAppAction.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The placeholder's action starts a request that names ROLE_SMS in the role-name extra.
        assertEquals(RoleManager.ROLE_SMS, request.getStringExtra("android.intent.extra.ROLE_NAME"));
    }

    @Test
    public void importFromAnUnknownSchemeIsRefused() throws InterruptedException {
        start();
        pickMenuItem(R.id.import_blocked_numbers);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An https Uri gets the invalid-format toast. No stream is registered for it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("https://example.org/numbers.txt")));
        assertEquals(activity.getString(R.string.invalid_file_format), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyListShowsTheEmptyPlaceholder() throws InterruptedException {
        start();
        // With no stored numbers and the role held, the empty placeholder replaces the list and
        // the default-app placeholder stays hidden.
        assertTrue(AppHost.waitUntil(() -> activity.getBinding().emptyPlaceholder.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.getBinding().defaultAppPlaceholder.getVisibility());
        activity.getBinding().emptyPlaceholderAction.performClick();
        // The placeholder's action opens a dialog that contains an edit text.
        assertNotNull(AppHost.editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
