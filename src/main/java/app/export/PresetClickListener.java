/*
 * Handles a click on one of ImageSizeDialog's seven size options. The option number fixed at
 * construction selects a value, which is passed to the dialog's listener when one is set, and the
 * dialog is then dismissed.
 */
package app.export;

import app.ui.SettingsChangeHandler;

import android.view.View;

public final class PresetClickListener implements View.OnClickListener {
    public final ImageSizeDialog dialog;
    /**
     * Options 0 to 5 each have their own case; 6 and any other number fall to the default branch.
     */
    public final int option;

    public PresetClickListener(ImageSizeDialog imageSizeDialog, int option) {
        this.option = option;
        this.dialog = imageSizeDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.option;
        ImageSizeDialog imageSizeDialog = this.dialog;
        // Each branch reads dialog.listener at click time, not at construction, so a listener set
        // after the buttons were wired is still used.
        switch (i) {
            case 0:
                SettingsChangeHandler settingsChangeHandler = imageSizeDialog.listener;
                if (settingsChangeHandler != null) {
                    // Option 0 reports -1, the value ImageSizeDialog matches against
                    // originalButton when deciding which button to check.
                    settingsChangeHandler.invoke(-1L);
                }
                // Dismissal happens whether or not a listener was set, so a click always closes
                // the sheet.
                imageSizeDialog.dismissDialog();
                return;
            case 1:
                SettingsChangeHandler settingsChangeHandler2 = imageSizeDialog.listener;
                if (settingsChangeHandler2 != null) {
                    settingsChangeHandler2.invoke(2097152L);
                }
                imageSizeDialog.dismissDialog();
                return;
            case 2:
                SettingsChangeHandler settingsChangeHandler3 = imageSizeDialog.listener;
                if (settingsChangeHandler3 != null) {
                    settingsChangeHandler3.invoke(1048576L);
                }
                imageSizeDialog.dismissDialog();
                return;
            case 3:
                SettingsChangeHandler settingsChangeHandler4 = imageSizeDialog.listener;
                if (settingsChangeHandler4 != null) {
                    settingsChangeHandler4.invoke(614400L);
                }
                imageSizeDialog.dismissDialog();
                return;
            case 4:
                SettingsChangeHandler settingsChangeHandler5 = imageSizeDialog.listener;
                if (settingsChangeHandler5 != null) {
                    settingsChangeHandler5.invoke(307200L);
                }
                imageSizeDialog.dismissDialog();
                return;
            case 5:
                SettingsChangeHandler settingsChangeHandler6 = imageSizeDialog.listener;
                if (settingsChangeHandler6 != null) {
                    settingsChangeHandler6.invoke(204800L);
                }
                imageSizeDialog.dismissDialog();
                return;
            // Covers option 6 and any unexpected option, reporting 102400, the value microButton
            // is checked against.
            default:
                SettingsChangeHandler settingsChangeHandler7 = imageSizeDialog.listener;
                if (settingsChangeHandler7 != null) {
                    settingsChangeHandler7.invoke(102400L);
                }
                imageSizeDialog.dismissDialog();
                return;
        }
    }
}
