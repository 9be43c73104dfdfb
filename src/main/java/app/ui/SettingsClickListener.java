package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;
import com.lordatec.messages.activities.SettingsActivity;

import app.blocklist.ActionRunner;
import app.export.BlurStyleDialog;
import app.export.ExportDialogFragment;

/**
 * Clicks on the settings screen's rows that open something. 0 the lock-screen visibility sheet,
 * 1 the colours, 2 the blocked keywords, 3 the system language settings of the app, 4 the blocked
 * numbers, 5 the file picker for import, 6 the export sheet, 7 quick texts (no screen for them in
 * this app) and 8 the app's notification settings.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (kind) {
            case 0:
                BlurStyleDialog visibilityDialog = new BlurStyleDialog();
                visibilityDialog.listener = new SettingsChangeHandler(activity, 3);
                visibilityDialog.show(activity.getSupportFragmentManager(), "BlurStyleDialog");
                return;
            case 1:
                activity.startActivity(new Intent(activity, CustomizationActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, ManageBlockedKeywordsActivity.class));
                return;
            case 3:
                Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            case 4:
                activity.startActivity(new Intent(activity, ManageBlockedNumbersActivity.class));
                return;
            case 5:
                activity.mediaPickerLauncher.launch(activity.allowedMimeTypes.toArray(new String[0]));
                return;
            case 6:
                ExportDialogFragment exportDialog = new ExportDialogFragment();
                exportDialog.callback = new SettingsChangeHandler(activity, 2);
                exportDialog.show(activity.getSupportFragmentManager(), "ExportDialogFragment");
                return;
            case 7:
                return;
            default:
                new ActionRunner(12, activity).invoke();
                return;
        }
    }
}
