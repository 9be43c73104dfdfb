/*
 * Applies the result of a settings picker or dialog, either to the settings fragment or, when an
 * activity is given, to the settings activity. Kinds 0, 1 and 3 write the mms_file_size_limit,
 * font_size or lock_screen_visibility preference and then refresh the matching label. Kind 2
 * launches the export file picker with the chosen name plus .json, and any other kind opens an
 * ImportFragment bottom sheet with the given messages. A non-null activity takes precedence: the
 * fragment branch runs only when activity is null.
 */
package app.ui;

import java.util.List;

import app.export.ImportFragment;
import app.ui.binding.MainSettingsBinding;
import app.ui.binding.SettingsBinding;
import android.content.SharedPreferences;
import com.lordatec.messages.activities.SettingsActivity;
import common.ContextExtensions;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeHandler implements Function1 {
    public final int kind;
    public final SettingsFragment fragment;
    public final SettingsActivity activity;

    /**
     * This is the fragment-only form; activity stays null, so invoke always takes the switch
     * below.
     */
    public SettingsChangeHandler(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = null;
    }

    // The tab's (fragment) or the screen's (activity) results, as the row's listener holds one.
    public SettingsChangeHandler(SettingsFragment fragment, SettingsActivity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    // Where the tab's or the screen's sheets show.
    public static FragmentManager sheets(SettingsFragment fragment, SettingsActivity activity) {
        // Prefers the fragment's child manager; the activity is used only when fragment is null,
        // so at least one of them must be non-null.
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The activity branch selects by kind with if/else but gives each kind the same action as
        // the matching case of the fragment branch.
        if (activity != null) {
            SharedPreferences.Editor editor = ContextExtensions.getConfig(activity).prefs.edit();
            MainSettingsBinding binding = activity.getBinding();
            if (kind == 0) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the label read right after already sees the new value.
                editor.putLong("mms_file_size_limit", (Long) obj).apply();
                binding.sizeLimitLabel.setText(SettingsActivity.getSizeLimitLabel(activity));
            } else if (kind == 1) {
                editor.putInt("font_size", (Integer) obj).apply();
                binding.fontSizeText.setText(ContextExtensions.getFontSizeText(activity));
            } else if (kind == 2) {
                // The extension is appended here, e.g. the name "backup" opens the picker with
                // "backup.json".
                activity.exportLauncher.launch(((String) obj).concat(".json"));
            } else if (kind == 3) {
                editor.putInt("lock_screen_visibility", (Integer) obj).apply();
                activity.showLockScreenVisibility();
            } else {
                // Any kind above 3 lands here. The list is assigned before show() so the sheet
                // holds it when it is added.
                ImportFragment importFragment = new ImportFragment();
                importFragment.items = (List) obj;
                importFragment.show(activity.getSupportFragmentManager(), "ImportMessagesBottomSheetFragment");
            }
            return unit;
        }
        switch (kind) {
            case 0:
                long sizeLimit = ((Long) obj).longValue();
                SettingsFragment settingsFragment = fragment;
                // Writes first and refreshes second, so getMmsFileSizeLimitText() reads the value
                // just saved.
                settingsFragment.getConfig().prefs.edit().putLong("mms_file_size_limit", sizeLimit).apply();
                SettingsBinding settingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding);
                settingsBinding.settingsMmsFileSizeLimit.setText(settingsFragment.getMmsFileSizeLimitText());
                return unit;
            case 1:
                int fontSize = ((Integer) obj).intValue();
                SettingsFragment settingsFragment2 = fragment;
                settingsFragment2.getConfig().prefs.edit().putInt("font_size", fontSize).apply();
                SettingsBinding settingsBinding2 = settingsFragment2.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                settingsBinding2.settingsFontSize.setText(ContextExtensions.getFontSizeText(settingsFragment2.requireContext()));
                return unit;
            case 2:
                String fileName = (String) obj;
                // A null name throws here before any picker is launched.
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                this.fragment.exportLauncher.launch(fileName.concat(".json"));
                return unit;
            case 3:
                int visibility = ((Integer) obj).intValue();
                SettingsFragment settingsFragment3 = fragment;
                settingsFragment3.getConfig().prefs.edit().putInt("lock_screen_visibility", visibility).apply();
                SettingsBinding settingsBinding3 = settingsFragment3.binding;
                Intrinsics.checkNotNull(settingsBinding3);
                settingsBinding3.settingsLockScreenVisibility.setText(settingsFragment3.getLockScreenVisibilityText());
                return unit;
            default:
                List messages = (List) obj;
                Intrinsics.checkNotNullParameter(messages, "messages");
                // The sheet goes into the fragment's child manager, matching sheets() when
                // fragment is non-null.
                FragmentManager manager = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
                ImportFragment importFragment = new ImportFragment();
                importFragment.items = messages;
                importFragment.show(manager, "ImportMessagesBottomSheetFragment");
                return unit;
        }
    }
}
