/*
 * Click handler for the theme chooser. Each instance is bound to one option: it reports that
 * option's index to the chooser's listener and then closes the chooser. Variants 0, 1 and 2 pass
 * their own value, and any other variant passes 3, so variant 7, for example, reports 3.
 */
package app.export;

import android.view.View;

import app.ui.SettingsChangeHandler;

public final class OptionClickListener implements View.OnClickListener {
    // The option index handed to the callback before the chooser closes
    public final int variant;
    public final ThemeChooserFragment owner;

    public OptionClickListener(ThemeChooserFragment themeChooserFragment, int i) {
        this.variant = i;
        this.owner = themeChooserFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ThemeChooserFragment themeChooserFragment = this.owner;
                SettingsChangeHandler settingsChangeHandler = themeChooserFragment.listener;
                // A missing listener skips the report, but the chooser still closes.
                if (settingsChangeHandler != null) {
                    settingsChangeHandler.invoke(0);
                }
                themeChooserFragment.dismiss();
                break;
            case 1:
                ThemeChooserFragment themeChooserFragment2 = this.owner;
                SettingsChangeHandler settingsChangeHandler2 = themeChooserFragment2.listener;
                if (settingsChangeHandler2 != null) {
                    settingsChangeHandler2.invoke(1);
                }
                themeChooserFragment2.dismiss();
                break;
            case 2:
                ThemeChooserFragment themeChooserFragment3 = this.owner;
                SettingsChangeHandler settingsChangeHandler3 = themeChooserFragment3.listener;
                if (settingsChangeHandler3 != null) {
                    settingsChangeHandler3.invoke(2);
                }
                themeChooserFragment3.dismiss();
                break;
            // Every remaining variant collapses into option 3, so no index above 3 can ever be
            // reported.
            default:
                ThemeChooserFragment themeChooserFragment4 = this.owner;
                SettingsChangeHandler settingsChangeHandler4 = themeChooserFragment4.listener;
                if (settingsChangeHandler4 != null) {
                    settingsChangeHandler4.invoke(3);
                }
                themeChooserFragment4.dismiss();
                break;
        }
    }
}
