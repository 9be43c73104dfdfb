/*
 * Drives the app's settings through two hosts, the settings tab on page 2 of MainActivity2 and
 * SettingsActivity. The tests check that rows flip and store preferences, open other screens, show
 * counts, store size, font and retention choices, and empty the recycle bin. Private helpers build
 * each host, fetch the size sheet once the main looper has run, seed one recycled message straight
 * into MessagesDatabase, and press a dialog's positive button. Every test starts from
 * AppHost.registerStandIns and reads results back through AppHost.prefs() or the content
 * providers. Where a result shows up only later, the test polls it with AppHost.waitUntil.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.PrivacyPolicyActivity;
import com.lordatec.messages.activities.SettingsActivity;
import com.lordatec.messages.activities.TermsActivity;

import app.chat.bind.ConversationAdapter;
import app.database.MessagesDatabase;
import app.export.ImageSizeDialog;
import app.export.ThemeChooserFragment;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;
import app.ui.binding.MainSettingsBinding;
import app.ui.binding.SettingsBinding;
import common.ContextExtensions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void registerStandIns() {
        AppHost.registerStandIns();
    }

    /**
     * The SMS role is held before MainActivity2 is built. Clicking the tab doesn't settle the
     * pager at once, so the main looper is idled before page 2, the settings page, is fetched and
     * cast.
     */
    private static SettingsFragment tab() {
        AppHost.holdSmsRole();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        activity.tabSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) AppHost.page(activity, 2);
    }

    private static SettingsActivity screen() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Showing the sheet commits its fragment later, on the main looper, so without the idle the
     * tag lookup would return null. The caller must pass the manager that owns the sheet: the
     * fragment's child manager for the tab, or the activity's support manager for the screen.
     */
    private static ImageSizeDialog sizeSheet(FragmentManager manager) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageSizeDialog) manager.findFragmentByTag("ImageSizeDialog");
    }

    /**
     * Seeds exactly one recycled message. One SMS goes into the provider and its _id is read from
     * the first row, which is that message while the provider holds no other. A recycle_bin row
     * with that id and deleted_ts 1 is then written straight through the database's writable
     * handle.
     */
    private static void putInRecycleBin() {
        AppHost.insertSms("5551234", "old", 1000L, 1);
        try (android.database.Cursor cursor = AppHost.app().getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            cursor.moveToFirst();
            MessagesDatabase.getInstance(AppHost.app()).getOpenHelper().getWritableDatabase().execSQL("INSERT INTO recycle_bin (id, deleted_ts) VALUES (?, 1)", new Object[]{cursor.getLong(0)});
        }
    }

    /**
     * Presses the positive button of whichever AlertDialog was shown last, so it must run right
     * after the click that opens the dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tabToggleFlipsAndStores() {
        SettingsBinding binding = tab().binding;
        // The holder row is clicked, not the switch. That one click must both check the switch and
        // store true under show_character_counter, and the false default makes a missing key fail.
        binding.settingsShowCharacterCounterHolder.performClick();
        assertTrue(binding.settingsShowCharacterCounter.isChecked());
        assertTrue(AppHost.prefs().getBoolean("show_character_counter", false));
    }

    @Test
    public void tabSizeLimitChoiceStoresAndShowsLabel() {
        SettingsFragment fragment = tab();
        fragment.binding.settingsMmsFileSizeLimitHolder.performClick();
        // The sheet is looked up in the fragment's child manager, because the tab shows it from
        // the fragment rather than the activity.
        sizeSheet(fragment.getChildFragmentManager()).binding.mediumButton.performClick();
        // The medium choice stores 1048576, which is 1024 × 1024 bytes, and the row shows it as "1
        // MB".
        assertEquals(1048576L, AppHost.prefs().getLong("mms_file_size_limit", 0));
        assertEquals("1 MB", fragment.binding.settingsMmsFileSizeLimit.getText().toString());
    }

    @Test
    public void tabRowsOpenTheirScreens() throws Exception {
        SettingsBinding binding = tab().binding;
        // Each click reads the next started activity right after it, so clicks and checks must
        // stay paired in this order. The two blocked-list screens are matched by class name
        // strings.
        binding.settingsCustomizeColorsHolder.performClick();
        assertEquals(CustomizationActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
        binding.settingsManageBlockedNumbersHolder.performClick();
        assertEquals("com.lordatec.commons.activities.ManageBlockedNumbersActivity", AppHost.nextStartedActivity().getComponent().getClassName());
        binding.settingsManageBlockedKeywordsHolder.performClick();
        assertEquals("com.lordatec.messages.activities.ManageBlockedKeywordsActivity", AppHost.nextStartedActivity().getComponent().getClassName());
        binding.settingsPrivacyPolicyHolder.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
        binding.settingsTermsHolder.performClick();
        assertEquals(TermsActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabShowsBlockedCounts() {
        // One blocked number and two keywords are stored before the tab is built, so the counts it
        // shows are 1 and 2.
        ContextExtensions.addBlockedNumber(AppHost.app(), "5550001");
        AppHost.prefs().edit().putStringSet("blocked_keywords", new java.util.HashSet<>(java.util.Arrays.asList("win", "prize"))).apply();
        SettingsBinding binding = tab().binding;
        assertEquals("1", binding.settingsManageBlockedNumbers.getText().toString());
        assertEquals("2", binding.settingsManageBlockedKeywords.getText().toString());
    }

    @Test
    public void tabEmptiesRecycleBinAfterConfirmation() throws Exception {
        AppHost.prefs().edit().putBoolean("use_recycle_bin", true).apply();
        putInRecycleBin();
        SettingsBinding binding = tab().binding;
        // The count appears later, so the test waits for "1 item" before clicking and for "0
        // items" after confirming.
        assertTrue(AppHost.waitUntil(() -> binding.settingsEmptyRecycleBinSize.getText().toString().equals("1 item")));
        binding.settingsEmptyRecycleBinHolder.performClick();
        confirm();
        assertTrue(AppHost.waitUntil(() -> binding.settingsEmptyRecycleBinSize.getText().toString().equals("0 items")));
    }

    @Test
    public void tabSampleDataReachesBothProvidersAndHome() throws Exception {
        // Both permissions are granted before the tab is built, since sample contacts are written
        // and the SMS list is read back.
        shadowOf(AppHost.app()).grantPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_SMS");
        SettingsFragment fragment = tab();
        // Home, page 1 of the same activity, is fetched before the data is made, so its list can
        // be watched for the new conversations.
        HomeFragment home = (HomeFragment) AppHost.page(fragment.requireActivity(), 1);
        fragment.binding.settingsDeveloperTestDataHolder.performClick();
        // The dialog's first EditText takes the number of contacts, 3, and its sibling at index 1
        // in the same parent takes 2. The checks below then expect 3 conversations on Home, 3
        // phone rows and 3 × 2 = 6 SMS rows.
        android.widget.EditText contacts = AppHost.editText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        contacts.setText("3");
        ((android.widget.EditText) ((android.view.ViewGroup) contacts.getParent()).getChildAt(1)).setText("2");
        confirm();
        assertTrue(AppHost.waitUntil(() -> home.binding.recyclerView.getAdapter() instanceof ConversationAdapter
                && ((ConversationAdapter) home.binding.recyclerView.getAdapter()).getCurrentList().size() == 3));
        try (android.database.Cursor sms = AppHost.app().getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, null);
             android.database.Cursor phones = AppHost.app().getContentResolver().query(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)) {
            assertEquals(6, sms.getCount());
            assertEquals(3, phones.getCount());
        }
    }

    @Test
    public void screenToggleFlipsAndStores() {
        MainSettingsBinding binding = screen().getBinding();
        binding.sendOnEnterHolder.performClick();
        assertTrue(binding.sendOnEnter.isChecked());
        assertTrue(AppHost.prefs().getBoolean("send_on_enter", false));
        // The second click must turn the switch back off. Reading with a true default proves that
        // false was written, not that the key was removed.
        binding.sendOnEnterHolder.performClick();
        assertFalse(AppHost.prefs().getBoolean("send_on_enter", true));
    }

    @Test
    public void screenChoicesStoreAndShowLabels() {
        SettingsActivity activity = screen();
        MainSettingsBinding binding = activity.getBinding();
        binding.sizeLimitHolder.performClick();
        sizeSheet(activity.getSupportFragmentManager()).binding.microButton.performClick();
        // The micro choice stores 102400, which is 100 × 1024 bytes, shown as "100 KB".
        assertEquals(102400L, AppHost.prefs().getLong("mms_file_size_limit", 0));
        assertEquals("100 KB", binding.sizeLimitLabel.getText().toString());
        binding.fontSizeHolder.performClick();
        // The font chooser is also a fragment, so the looper is idled before the tag lookup. Its
        // fourth line must store 2 and show the large label.
        shadowOf(Looper.getMainLooper()).idle();
        ((ThemeChooserFragment) activity.getSupportFragmentManager().findFragmentByTag("ThemeChooserFragment")).binding.fourthLine.performClick();
        assertEquals(2, AppHost.prefs().getInt("font_size", 0));
        assertEquals(activity.getString(R.string.font_size_large), binding.fontSizeText.getText().toString());
        binding.retentionHolder.performClick();
        AlertDialog retention = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking position 1, the second entry of the retention list, must set retention mode 1
        // and label the row "30 days".
        retention.getListView().performItemClick(null, 1, 1);
        assertEquals(1, ContextExtensions.getConfig(activity).getRetentionMode());
        assertEquals("30 days", binding.retentionLabel.getText().toString());
    }

    @Test
    public void screenRowsOpenTheirScreens() throws Exception {
        MainSettingsBinding binding = screen().getBinding();
        binding.customizeColorsHolder.performClick();
        assertEquals(CustomizationActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
        binding.manageBlockedKeywordsHolder.performClick();
        assertEquals("com.lordatec.messages.activities.ManageBlockedKeywordsActivity", AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenEmptiesRecycleBinAfterConfirmation() throws Exception {
        AppHost.prefs().edit().putBoolean("use_recycle_bin", true).apply();
        putInRecycleBin();
        MainSettingsBinding binding = screen().getBinding();
        assertTrue(AppHost.waitUntil(() -> binding.emptyRecycleBinSize.getText().toString().equals("1 item")));
        binding.emptyRecycleBinHolder.performClick();
        confirm();
        assertTrue(AppHost.waitUntil(() -> binding.emptyRecycleBinSize.getText().toString().equals("0 items")));
        // Emptying the bin must also delete the message from the SMS provider, so no row is left
        // there.
        try (android.database.Cursor cursor = AppHost.app().getContentResolver().query(android.provider.Telephony.Sms.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void screenShowsSettingChangedWhilePaused() {
        org.robolectric.android.controller.ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.pause();
        // The preference is written between pause and resume. The switch can only be checked if
        // resuming reads the settings again rather than keeping what setup showed.
        AppHost.prefs().edit().putBoolean("keep_conversations_archived", true).apply();
        controller.resume();
        assertTrue(controller.get().getBinding().keepConversationsArchived.isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choiceSheetTextIsReadable() {
        SettingsActivity activity = screen();
        activity.getBinding().sizeLimitHolder.performClick();
        ImageSizeDialog sheet = sizeSheet(activity.getSupportFragmentManager());
        android.view.View blur = sheet.binding.blurView;
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 even if
        // the blur view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(blur.getWidth(), 1), Math.max(blur.getHeight(), 1), Bitmap.Config.ARGB_8888);
        blur.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        TextView text = sheet.binding.mediumButton;
        // Color.luminance runs from 0 to 1. The text colour must be more than 0.5 lighter than the
        // blur's middle pixel, so light text on a dark blur passes and dark text fails.
        assertTrue(Color.luminance(text.getCurrentTextColor()) - Color.luminance(pixel) > 0.5f);
    }
}
