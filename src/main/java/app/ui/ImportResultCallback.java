/*
 * Handles the Uri returned by the settings screen's document pickers and passes it to
 * SettingsResultCallback's static helpers. Kind 1 goes to writeBackup with the screen's fragment
 * manager. Any other kind goes to readBackup with a SettingsChangeHandler of kind 4 and no
 * fragment.
 */
package app.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lordatec.messages.activities.SettingsActivity;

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
        // A null Uri means the picker closed without a choice, so nothing is read or written.
        if (uri == null) {
            return;
        }
        SettingsActivity activity = this.activity;
        if (kind == 1) {
            // The fragment manager is passed so writeBackup can reach the export sheet shown on
            // this screen.
            SettingsResultCallback.writeBackup(activity, activity.getSupportFragmentManager(), uri);
            return;
        }
        SettingsResultCallback.readBackup(activity, uri, new SettingsChangeHandler(null, activity, 4));
    }
}
