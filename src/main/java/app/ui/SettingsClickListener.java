/*
 * Routes clicks on settings rows to what they open. Most kinds start an activity by class, some
 * open a bottom sheet whose choice returns through SettingsChangeHandler, and kind 5 launches the
 * import document picker. The constructors set either activity or fragment, and onClick works out
 * from whichever is set the FragmentActivity used to start screens.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.activities.ArchivedConversationsActivity;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;
import com.lordatec.messages.activities.PrivacyPolicyActivity;
import com.lordatec.messages.activities.RecycleBinConversationsActivity;
import com.lordatec.messages.activities.SettingsActivity;
import com.lordatec.messages.activities.TermsActivity;

import app.blocklist.ActionRunner;
import app.export.BlurStyleDialog;
import app.export.ExportDialogFragment;

/**
 * Clicks on the settings screen's and the settings tab's rows that open something. 0 the
 * lock-screen visibility sheet, 1 the colours, 2 the blocked keywords, 3 the system language
 * settings of the app, 4 the blocked numbers, 5 the file picker for import, 6 the export sheet,
 * 7 quick texts (no screen for them in this app) and 8 the app's notification settings. The tab
 * alone has 9 the sample data dialog, 10 the privacy policy, 11 the terms of use, 12 the archived
 * conversations and 13 the recycle bin.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.fragment = null;
        this.kind = kind;
    }

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.activity = null;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // On the tab this throws if the fragment is detached; on the screen it is the activity
        // field.
        FragmentActivity activity = fragment != null ? fragment.requireActivity() : this.activity;
        switch (kind) {
            case 0:
                BlurStyleDialog visibilityDialog = new BlurStyleDialog();
                // fragment and this.activity are passed as they are, one of them null, to both the
                // handler and sheets.
                visibilityDialog.listener = new SettingsChangeHandler(fragment, this.activity, 3);
                visibilityDialog.show(SettingsChangeHandler.sheets(fragment, this.activity), "BlurStyleDialog");
                return;
            case 1:
                activity.startActivity(new Intent(activity, CustomizationActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, ManageBlockedKeywordsActivity.class));
                return;
            case 3:
                // The action string opens the system's per-app language page; the package Uri
                // selects this app's entry.
                Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            case 4:
                activity.startActivity(new Intent(activity, ManageBlockedNumbersActivity.class));
                return;
            case 5:
                if (fragment != null) {
                    // The tab asks for a fixed set of MIME types: JSON, XML or generic binary. The
                    // screen uses its own allowedMimeTypes list, converted to an array.
                    fragment.importLauncher.launch(new String[]{"application/json", "application/xml", "text/xml", "application/octet-stream"});
                } else {
                    this.activity.importLauncher.launch(this.activity.allowedMimeTypes.toArray(new String[0]));
                }
                return;
            case 6:
                ExportDialogFragment exportDialog = new ExportDialogFragment();
                exportDialog.callback = new SettingsChangeHandler(fragment, this.activity, 2);
                exportDialog.show(SettingsChangeHandler.sheets(fragment, this.activity), "ExportDialogFragment");
                return;
            // Kind 7 does nothing on click.
            case 7:
                return;
            case 8:
                // ActionRunner kind 12 gets the activity worked out above, so the tab and the
                // screen behave alike.
                new ActionRunner(12, activity).invoke();
                return;
            case 9:
                // Calls the fragment directly, so this kind needs the fragment constructor.
                fragment.showTestDataDialog();
                return;
            case 10:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return;
            case 11:
                activity.startActivity(new Intent(activity, TermsActivity.class));
                return;
            case 12:
                activity.startActivity(new Intent(activity, ArchivedConversationsActivity.class));
                return;
            // Kind 13, and any kind not listed, opens the recycle bin screen.
            default:
                activity.startActivity(new Intent(activity, RecycleBinConversationsActivity.class));
                return;
        }
    }
}
