package app.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lordatec.messages.activities.SettingsActivity;

/**
 * The files picked on the settings screen: 0 the file to import, 1 the file created for export.
 * Reading and writing them is the backup code's part (export and import, J17).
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
    }
}
