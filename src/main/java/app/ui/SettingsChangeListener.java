package app.ui;

import android.view.View;

import app.ui.binding.SettingsBinding;
import dialogs.SecurityDialog;
import helpers.UserConfig;

/**
 * Settings rows that change a setting, by kind. 9 is password protection: switching it on sets a
 * PIN, pattern or biometrics; switching it off first asks for the current one. The answer goes to
 * ThreadActionHandler kind 0, which stores it.
 */
public final class SettingsChangeListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final SettingsBinding binding;
    public final int kind;

    public SettingsChangeListener(SettingsFragment fragment, SettingsBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 9:
                UserConfig config = fragment.getConfig();
                boolean on = config.isAppPasswordProtectionOn();
                new SecurityDialog(fragment.requireActivity(), on ? config.getAppPasswordHash() : "", on ? config.getProtectionType() : -1, new ThreadActionHandler(0, fragment));
                return;
        }
    }
}
