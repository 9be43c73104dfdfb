/*
 * Drives the settings tab's export and import of messages end to end under Robolectric. The system
 * document picker is answered with a single content URI that both reads and writes one temporary
 * file. setUp seeds three SMS rows in two threads, plus one MMS with a text part and an address in
 * the first thread, then opens the settings page of MainActivity2. Each test goes through
 * openExportSheet, export and pickForImport, which click the real views and feed the picker result
 * back to the activity. Exported JSON is read straight from the file, and import tests check the
 * provider row counts afterwards.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.chat.bind.ConversationAdapter;
import app.export.ExportDialogFragment;
import app.export.ImportFragment;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;

import com.lordatec.messages.activities.MainActivity2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageBackupTest {
    /**
     * Every picker in these tests returns this one document URI. The suppliers registered in setUp
     * map it to file, so what the app writes here is what a later import reads.
     */
    private final Uri document = Uri.parse("content://documents/backup.json");
    private File file;
    private MainActivity2 activity;
    private SettingsFragment settings;

    @Before
    public void setUp() throws Exception {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS");
        // Each test gets a fresh temporary file that starts empty; export relies on this, since it
        // waits for the length to become non-zero.
        file = File.createTempFile("backup", ".json");
        file.deleteOnExit();
        // Each open for writing creates a new FileOutputStream, which truncates the file, so an
        // export replaces earlier content rather than appending to it.
        shadowOf(AppHost.app().getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                return new FileOutputStream(file);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new FileInputStream(file);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Two SMS threads, and an MMS with a text part in the first.
        long thread = AppHost.insertSms("5550001", "hello", 1_000_000L, 1);
        AppHost.insertSms("5550001", "hi back", 2_000_000L, 2);
        AppHost.insertSms("5550002", "other thread", 3_000_000L, 1);
        ContentValues mms = new ContentValues();
        mms.put("thread_id", thread);
        // The MMS date of 2_500 is far below every SMS date, yet the export test expects the MMS
        // last, at index 3. So the export lists all SMS before any MMS instead of sorting
        // everything by date.
        mms.put("date", 2_500L);
        mms.put("msg_box", 1);
        mms.put("m_type", 132);
        mms.put("ct_t", "application/vnd.wap.multipart.related");
        mms.put("tr_id", "T1");
        // The returned row URI is the base for the part and addr subpaths, which attach the text
        // part and the address to this message.
        Uri message = AppHost.app().getContentResolver().insert(Telephony.Mms.CONTENT_URI, mms);
        ContentValues part = new ContentValues();
        part.put("ct", "text/plain");
        part.put("text", "mms text");
        AppHost.app().getContentResolver().insert(Uri.withAppendedPath(message, "part"), part);
        ContentValues address = new ContentValues();
        address.put("address", "5550001");
        address.put("type", 137);
        address.put("charset", 106);
        AppHost.app().getContentResolver().insert(Uri.withAppendedPath(message, "addr"), address);
        activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        activity.tabSettings.performClick();
        // The looper must run after the tab click so that the settings fragment, page index 2,
        // exists before it is fetched.
        ShadowLooper.idleMainLooper();
        settings = (SettingsFragment) AppHost.page(activity, 2);
    }

    /**
     * Clicks the export row and returns the sheet it shows, looked up by tag in the settings
     * fragment's child manager; this is null when no sheet was shown.
     */
    private ExportDialogFragment openExportSheet() {
        settings.requireView().findViewById(R.id.settings_export_messages_holder).performClick();
        ShadowLooper.idleMainLooper();
        return (ExportDialogFragment) settings.getChildFragmentManager().findFragmentByTag("ExportDialogFragment");
    }

    /** Confirms the export sheet, picks the document for the created file and waits for it. */
    private JSONArray export(ExportDialogFragment sheet) throws Exception {
        // The confirm button must start an ACTION_CREATE_DOCUMENT request. Answering it with
        // RESULT_OK and the document URI makes the app write into file.
        sheet.binding.parseMessages.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(document));
        // The test waits until the file is non-empty instead of assuming the write has finished
        // when receiveResult returns.
        assertTrue(AppHost.waitUntil(() -> file.length() > 0));
        return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Picks the document in the import picker; the import sheet it opens, or null. */
    private ImportFragment pickForImport() {
        settings.requireView().findViewById(R.id.settings_import_messages_holder).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(document));
        // Idling lets the file be read and the sheet be shown before the tag lookup. A file the
        // app rejects leaves no sheet, so this then returns null.
        ShadowLooper.idleMainLooper();
        return (ImportFragment) settings.getChildFragmentManager().findFragmentByTag("ImportMessagesBottomSheetFragment");
    }

    /**
     * Counts all rows at a provider URI; try-with-resources closes the cursor before the count is
     * returned.
     */
    private static int count(Uri uri) {
        try (Cursor cursor = AppHost.app().getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void exportWithBothTypesWritesEveryMessage() throws Exception {
        // Expects four entries: the three SMS in insertion order, then the MMS, whose box, parts
        // and addresses come from the rows added in setUp.
        JSONArray messages = export(openExportSheet());
        assertEquals(4, messages.length());
        JSONObject sms = messages.getJSONObject(0);
        assertEquals("sms", sms.getString("backupType"));
        assertEquals("5550001", sms.getString("address"));
        assertEquals("hello", sms.getString("body"));
        assertEquals(1_000_000L, sms.getLong("date"));
        assertEquals(1, sms.getInt("type"));
        assertEquals("other thread", messages.getJSONObject(2).getString("body"));
        JSONObject mms = messages.getJSONObject(3);
        assertEquals("mms", mms.getString("backupType"));
        assertEquals(2_500L, mms.getLong("date"));
        assertEquals(1, mms.getInt("messageBox"));
        assertEquals("mms text", mms.getJSONArray("parts").getJSONObject(0).getString("text"));
        assertEquals("5550001", mms.getJSONArray("addresses").getJSONObject(0).getString("address"));
    }

    @Test
    public void exportWithSmsOnlyHoldsNoMms() throws Exception {
        ExportDialogFragment sheet = openExportSheet();
        // Unchecking MMS changes both the written file and the stored export_mms preference. That
        // preference reads as true when absent, so the assertion proves false was written.
        sheet.binding.mms.setChecked(false);
        JSONArray messages = export(sheet);
        assertEquals(3, messages.length());
        // This is checked on the whole JSON text: no entry may carry the quoted value mms.
        assertFalse(messages.toString().contains("\"mms\""));
        assertFalse(AppHost.prefs().getBoolean("export_mms", true));
    }

    @Test
    public void emptyFileNameIsRefused() {
        ExportDialogFragment sheet = openExportSheet();
        // With an empty name, the confirm button only shows a toast, and no document request is
        // started.
        sheet.binding.etFilename.setText("");
        sheet.binding.parseMessages.performClick();
        assertEquals(AppHost.app().getString(R.string.filename_cant_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void defaultFileNameCarriesTheVersion() {
        ExportDialogFragment sheet = openExportSheet();
        // The default name ends in the version 1.0. The .json extension is added only in the
        // create-document title, not in the text field.
        assertEquals("messages_export_1.0", ((EditText) sheet.binding.etFilename).getText().toString());
        sheet.binding.parseMessages.performClick();
        assertEquals("messages_export_1.0.json", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void importBringsTheMessagesBackOnceAndTheHomeListShowsThem() throws Exception {
        // Exports first, then wipes both providers so that the import has to recreate every row.
        export(openExportSheet());
        AppHost.app().getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
        AppHost.app().getContentResolver().delete(Telephony.Mms.CONTENT_URI, null, null);
        // The first pick is cancelled to check that the sheet closes without importing. The second
        // pick opens a new sheet listing all four backed-up messages.
        ImportFragment cancelled = pickForImport();
        cancelled.binding.cancelButton.performClick();
        assertFalse(cancelled.getDialog() != null && cancelled.getDialog().isShowing());
        ImportFragment sheet = pickForImport();
        assertEquals(4, sheet.items.size());
        sheet.binding.firstRow.performClick();
        // firstRow starts the import; the sheet closes when the import is done, and the success
        // toast follows.
        assertTrue(AppHost.waitUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing()));
        assertEquals(AppHost.app().getString(R.string.importing_successful), ShadowToast.getTextOfLatestToast());
        // Afterwards there are three SMS and one MMS again, and the MMS has its single text part
        // back.
        assertEquals(3, count(Telephony.Sms.CONTENT_URI));
        assertEquals(1, count(Telephony.Mms.CONTENT_URI));
        try (Cursor mms = AppHost.app().getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            mms.moveToFirst();
            assertEquals(1, count(Uri.parse("content://mms/" + mms.getLong(0) + "/part")));
        }
        HomeFragment home = (HomeFragment) AppHost.page(activity, 1);
        // The home list then shows two conversations, one per address.
        assertTrue(AppHost.waitUntil(() -> ((ConversationAdapter) home.binding.recyclerView.getAdapter()).getCurrentList().size() == 2));

        // Importing the same file a second time finds nothing new: the toast reports no entries
        // and the counts stay at three and one, so already present messages are skipped.
        ImportFragment again = pickForImport();
        again.binding.firstRow.performClick();
        assertTrue(AppHost.waitUntil(() -> again.getDialog() == null || !again.getDialog().isShowing()));
        assertEquals(AppHost.app().getString(R.string.no_entries_for_importing), ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(Telephony.Sms.CONTENT_URI));
        assertEquals(1, count(Telephony.Mms.CONTENT_URI));
    }

    @Test
    public void aFileThatIsNoBackupShowsAnErrorAndChangesNothing() throws Exception {
        // This is valid JSON but carries no backupType field. The import must refuse it with a
        // toast, open no sheet, and leave the rows from setUp untouched.
        Files.write(file.toPath(), "[{\"address\":\"5550009\",\"body\":\"not a backup\"}]".getBytes(StandardCharsets.UTF_8));
        assertNull(pickForImport());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(Telephony.Sms.CONTENT_URI));
        assertEquals(1, count(Telephony.Mms.CONTENT_URI));
    }
}
