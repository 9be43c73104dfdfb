package app.ui;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;

import app.util.AppUtils;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.SettingsActivity;
import com.lordatec.messages.models.BackupSerializer;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.util.List;

import common.KeywordStore;
import kotlin.Unit;
import kotlinx.serialization.json.JvmStreamsKt;
import messaging.BackgroundExecutor;
import messaging.MessagingRepository;

/**
 * The files picked on the settings screen, as the tab's SettingsResultCallback does them: 0 reads a
 * backup and opens the import sheet for its messages, 1 closes the export sheet and writes the
 * chosen message types to the created file as the app's JSON backup, in the background.
 */
public final class ImportResultCallback implements ActivityResultCallback<Uri> {
    public final SettingsActivity activity;
    public final int kind;

    public ImportResultCallback(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        SettingsActivity activity = this.activity;
        if (kind == 1) {
            if (activity.getSupportFragmentManager().findFragmentByTag("ExportDialogFragment") instanceof DialogFragment) {
                ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExportDialogFragment")).dismiss();
            }
            SharedPreferences prefs = KeywordStore.getConfig(activity).prefs;
            BackgroundExecutor.runInBackground(() -> {
                new MessagingRepository(activity.getApplicationContext()).loadThreadMessages(prefs.getBoolean("export_sms", true), prefs.getBoolean("export_mms", true), messages -> {
                    try (BufferedOutputStream out = new BufferedOutputStream(activity.getContentResolver().openOutputStream(uri))) {
                        AppUtils.writeObjects(BackupSerializer.JSON, BackupSerializer.LIST, (List<Object>) messages, out);
                        activity.runOnUiThread(() -> KeywordStore.showToast(activity, R.string.exporting_successful, 0));
                    } catch (Exception e) {
                        activity.runOnUiThread(() -> KeywordStore.showError(activity, e));
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            new SettingsChangeHandler(activity, 4).invoke(JvmStreamsKt.decodeFromStream(BackupSerializer.JSON, BackupSerializer.LIST, in));
        } catch (Exception e) {
            KeywordStore.showError(activity, e);
        }
    }
}
