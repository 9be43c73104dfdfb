/*
 * Lets the password-protection handler read the config, update the switch and reach the activity
 * without knowing which host it has.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.lordatec.commons.views.MyMaterialSwitch;

import helpers.UserConfig;

/** The settings tab or the settings screen, as ThreadActionHandler 0 stores a password protection answer on it. */
public interface SettingsHost {
    UserConfig getConfig();

    MyMaterialSwitch getPasswordSwitch();

    FragmentActivity requireActivity();
}
