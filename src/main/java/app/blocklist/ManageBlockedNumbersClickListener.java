/*
 * Serves the clickable views of the blocked numbers screen, with the action code picking what a
 * click does. The codes cover closing the screen, opening the import and export menu, starting the
 * dialog with no entry, and toggling the block-unknown and block-hidden switches. Any other code
 * asks for the default app role. The switch branches depend on the activity's isUpdatingSwitches
 * flag, which the settings sync raises while it changes a switch itself.
 */
package app.blocklist;

import android.view.View;
import android.widget.PopupMenu;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import dialogs.BlocklistDialog;

import preferences.PreferenceHelper;

public final class ManageBlockedNumbersClickListener implements View.OnClickListener {
    public final int action;
    public final ManageBlockedNumbersActivity activity;

    public ManageBlockedNumbersClickListener(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int action) {
        this.action = action;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (action) {
            case 0:
                manageBlockedNumbersActivity.finish();
                return;
            case 1:
                // The menu is anchored to the clicked view. Its items go to ExportMenuItemListener
                // kind 0, which expects this activity as host.
                PopupMenu popupMenu = new PopupMenu(manageBlockedNumbersActivity, view);
                popupMenu.getMenuInflater().inflate(2131623946, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new ExportMenuItemListener(manageBlockedNumbersActivity, 0));
                popupMenu.show();
                return;
            case 2:
                // The edited entry is cleared so nothing from an earlier edit is left when the
                // dialog opens with no number. Codes 2 and 5 do the same thing.
                manageBlockedNumbersActivity.editedBlockedNumber = null;
                new BlocklistDialog(manageBlockedNumbersActivity, null, new BlockedNumbersSupplier(manageBlockedNumbersActivity, 1));
                return;
            case 3:
                // ignored while the switch is being synced from the settings
                if (!manageBlockedNumbersActivity.isUpdatingSwitches) {
                    // The switch is toggled here and its new state read back, so the stored
                    // preference matches what is shown. Turning it on also requests the default
                    // app role, and turning it off does not.
                    manageBlockedNumbersActivity.getBinding().blockUnknown.toggle();
                    boolean blockUnknown = manageBlockedNumbersActivity.getBinding().blockUnknown.isChecked();
                    PreferenceHelper.putBoolean(manageBlockedNumbersActivity.getConfig().prefs, "block_unknown_numbers", blockUnknown);
                    if (blockUnknown) {
                        manageBlockedNumbersActivity.requestDefaultApp();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (!manageBlockedNumbersActivity.isUpdatingSwitches) {
                    // Same steps as block-unknown, stored under its own preference key.
                    manageBlockedNumbersActivity.getBinding().blockHidden.toggle();
                    boolean blockHidden = manageBlockedNumbersActivity.getBinding().blockHidden.isChecked();
                    PreferenceHelper.putBoolean(manageBlockedNumbersActivity.getConfig().prefs, "block_hidden_numbers", blockHidden);
                    if (blockHidden) {
                        manageBlockedNumbersActivity.requestDefaultApp();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                manageBlockedNumbersActivity.editedBlockedNumber = null;
                new BlocklistDialog(manageBlockedNumbersActivity, null, new BlockedNumbersSupplier(manageBlockedNumbersActivity, 1));
                return;
            default:
                manageBlockedNumbersActivity.requestDefaultApp();
                return;
        }
    }
}
