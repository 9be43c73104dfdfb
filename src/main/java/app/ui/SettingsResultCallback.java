/*
 * Receives the file Uri from the tab's two document pickers and routes it by kind to writeBackup
 * or readBackup. Both helpers are static, so they work only from the activity and arguments passed
 * in.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import com.lordatec.messages.R;
import com.lordatec.messages.models.BackupSerializer;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.util.List;

import common.ContextExtensions;
import kotlin.Unit;
import kotlinx.serialization.json.JvmStreamsKt;
import messaging.BackgroundExecutor;
import messaging.MessagingRepository;

/**
 * The files picked from the settings tab. Kind 0 closes the export sheet and writes the message
 * types chosen there to the created file as the app's JSON backup, in the background; kind 1 reads
 * such a backup and opens the import sheet for its messages. A file that is not a backup shows
 * the error and opens nothing.
 */
public final class SettingsResultCallback implements ActivityResultCallback<Uri> {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * A null Uri means the picker closed without a choice, so nothing happens. Any kind other than
     * 0 is treated as an import.
     */
    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Activity activity = fragment.requireActivity();
        if (kind == 0) {
            writeBackup(activity, fragment.getChildFragmentManager(), uri);
            return;
        }
        readBackup(activity, uri, new SettingsChangeHandler(fragment, 4));
    }

    // Closes the export sheet (found among the given sheets) and writes the message types chosen in it to the file as the
    // app's JSON backup, in the background.
    public static void writeBackup(Activity activity, FragmentManager sheets, Uri uri) {
        // findFragmentByTag returns null when no sheet is showing, and instanceof is false for
        // null, so dismiss is only called on a sheet that exists.
        if (sheets.findFragmentByTag("ExportDialogFragment") instanceof DialogFragment) {
            ((DialogFragment) sheets.findFragmentByTag("ExportDialogFragment")).dismiss();
        }
        // The export flags are read before leaving the UI thread. A flag that was never written
        // counts as true, so by default both SMS and MMS are exported.
        SharedPreferences prefs = ContextExtensions.getConfig(activity).prefs;
        BackgroundExecutor.runInBackground(() -> {
            new MessagingRepository(activity.getApplicationContext()).loadThreadMessages(prefs.getBoolean("export_sms", true), prefs.getBoolean("export_mms", true), messages -> {
                // Try-with-resources closes the stream whether writing succeeds or fails. The
                // toast or the error is posted back to the UI thread.
                try (BufferedOutputStream out = new BufferedOutputStream(activity.getContentResolver().openOutputStream(uri))) {
                    AppUtils.writeObjects(BackupSerializer.JSON, BackupSerializer.LIST, (List<Object>) messages, out);
                    activity.runOnUiThread(() -> ContextExtensions.showToast(activity, R.string.messages_exported, 0));
                } catch (Exception e) {
                    activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    // Reads a backup and hands its messages to the import sheet; a file that is not one shows the error.
    public static void readBackup(Activity activity, Uri uri, SettingsChangeHandler handler) {
        // Unlike export, reading runs on the calling thread. A failure while opening, decoding or
        // inside the handler shows the error, and a file that fails to decode never reaches the
        // handler.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            handler.invoke(JvmStreamsKt.decodeFromStream(BackupSerializer.JSON, BackupSerializer.LIST, in));
        } catch (Exception e) {
            ContextExtensions.showError(activity, e);
        }
    }
}
