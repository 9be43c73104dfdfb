/*
 * Serves the settings screen and the settings tab with one click handler per kind. Toggles flip
 * their MyMaterialSwitch and write its new state to the preference key named in the case. Choices
 * open dialogs or bottom sheets with a SettingsChangeHandler, or this object, as their callback.
 * The constructors set exactly one of activity or fragment, and requireActivity and getConfig use
 * whichever is present. As SettingsHost it gives ThreadActionHandler the config and the
 * passwordProtection switch; as Function1 it takes the retention mode picked in the list.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.messages.R;
import com.lordatec.messages.activities.SettingsActivity;

import java.util.ArrayList;

import dialogs.RadioItemsDialog;
import items.PhoneNumberItem;
import app.blocklist.ActionRunner;
import app.export.ImageSizeDialog;
import app.export.ThemeChooserFragment;
import app.ui.binding.MainSettingsBinding;
import common.ContextExtensions;
import dialogs.SecurityDialog;
import helpers.UserConfig;
import messaging.BackgroundExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks on the settings screen's and the settings tab's toggles and choices, by kind: 0 keep
 * conversations archived, 1 font size, 2 long messages as MMS, 3 delivery reports, 4 simple
 * characters, 5 English, 6 recycle bin, 7 character counter, 8 MMS size limit, 10 retention (the
 * screen only), 11 send on Enter, 12 group MMS, 13 empty the recycle bin, 14 swipe actions (the tab
 * only). The tab passes its views under the screen's names (SettingsFragment.mainBinding). A toggle
 * flips its switch and stores it; the choices open their sheets on the tab or the screen. Kind
 * 10's choice comes back through invoke.
 * 9 is password protection, on the settings tab and screen alike: switching it on sets a PIN,
 * pattern or biometrics; switching it off first asks for the current one. The answer goes to
 * ThreadActionHandler kind 0, which stores it and shows it on the tab's or the screen's switch.
 */
public final class SettingsChangeListener implements View.OnClickListener, Function1<Object, Unit>, SettingsHost {
    /**
     * Set only when built for the settings screen and null on the tab; kind 10 and invoke use it
     * directly.
     */
    public final SettingsActivity activity;
    /**
     * The screen's views, or the tab's views under the same names; each kind reads its switch or
     * label from here.
     */
    public final MainSettingsBinding binding;
    /**
     * Set only when built for the tab and null on the screen; kind 14 reads its binding.
     */
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsChangeListener(MainSettingsBinding binding, SettingsActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.fragment = null;
        this.kind = kind;
    }

    public SettingsChangeListener(SettingsFragment fragment, MainSettingsBinding binding, int kind) {
        this.binding = binding;
        this.activity = null;
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Same as the first constructor, with the first two arguments swapped.
     */
    public SettingsChangeListener(SettingsActivity activity, MainSettingsBinding binding, int kind) {
        this(binding, activity, kind);
    }

    /**
     * The switch is flipped first so that the stored value is its new state: an unchecked switch
     * becomes checked and true is saved under key. apply writes the preference in the background.
     */
    public final void toggle(MyMaterialSwitch toggle, String key) {
        toggle.toggle();
        getConfig().prefs.edit().putBoolean(key, toggle.isChecked()).apply();
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        MainSettingsBinding binding = this.binding;
        switch (kind) {
            case 0:
                toggle(binding.keepConversationsArchived, "keep_conversations_archived");
                return;
            case 1:
                // Kinds 1 and 8 differ only in the sheet and in the SettingsChangeHandler kind
                // they pass, 1 here and 0 there; sheets(fragment, activity) supplies the manager
                // the sheet is shown on.
                ThemeChooserFragment fontSizeDialog = new ThemeChooserFragment();
                fontSizeDialog.listener = new SettingsChangeHandler(fragment, activity, 1);
                fontSizeDialog.show(SettingsChangeHandler.sheets(fragment, activity), "ThemeChooserFragment");
                return;
            case 2:
                toggle(binding.sendLongMessageMms, "send_long_message_mms");
                return;
            case 3:
                toggle(binding.enableDeliveryReports, "enable_delivery_reports");
                return;
            case 4:
                toggle(binding.useSimpleCharacters, "use_simple_characters");
                return;
            case 5:
                toggle(binding.useEnglish, "use_english");
                // Besides the switch, a separate flag records that the English setting was changed
                // at least once; ActionRunner kind 15 then runs with the current activity.
                getConfig().prefs.edit().putBoolean("was_use_english_toggled", true).apply();
                new ActionRunner(15, requireActivity()).invoke();
                return;
            case 6:
                toggle(binding.useRecycleBin, "use_recycle_bin");
                // The empty-bin row follows the switch's new state and is visible only while the
                // recycle bin is on.
                com.lordatec.commons.ViewUtils.showIf(binding.emptyRecycleBinHolder, binding.useRecycleBin.isChecked());
                return;
            case 7:
                toggle(binding.showCharacterCounter, "show_character_counter");
                return;
            case 8:
                ImageSizeDialog sizeDialog = new ImageSizeDialog();
                sizeDialog.listener = new SettingsChangeHandler(fragment, activity, 0);
                sizeDialog.show(SettingsChangeHandler.sheets(fragment, activity), "ImageSizeDialog");
                return;
            case 9:
                UserConfig config = getConfig();
                // With protection on, the stored hash and type go to the dialog so it asks for the
                // current one; otherwise it gets an empty hash and type -1.
                boolean on = config.isAppPasswordProtectionOn();
                // ThreadActionHandler kind 0 gets this object as its SettingsHost, giving it
                // getConfig and getPasswordSwitch.
                new SecurityDialog(requireActivity(), on ? config.getAppPasswordHash() : "", on ? config.getProtectionType() : -1, new ThreadActionHandler(0, this));
                return;
            case 10:
                // The items carry 0, 1 and 2 alongside the forever, 30 days and 1 year labels. The
                // strings come from the activity field, so only the screen can open this list.
                ArrayList<PhoneNumberItem> modes = new ArrayList<>();
                modes.add(new PhoneNumberItem(0, activity.getString(R.string.retention_forever), 0));
                modes.add(new PhoneNumberItem(1, activity.getString(R.string.retention_30_days), 1));
                modes.add(new PhoneNumberItem(2, activity.getString(R.string.retention_1_year), 2));
                // The stored mode marks the current choice, and this object receives the pick
                // through invoke.
                new RadioItemsDialog(activity, modes, ContextExtensions.getConfig(activity).getRetentionMode(), this);
                return;
            case 11:
                toggle(binding.sendOnEnter, "send_on_enter");
                return;
            case 12:
                toggle(binding.sendGroupMessageMms, "send_group_message_mms");
                return;
            case 13:
                // Only the OK button empties the bin: SettingsCallback kind 0 runs on
                // BackgroundExecutor and then shows the new count in this binding's
                // emptyRecycleBinSize. Cancel only closes the dialog.
                new AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.empty_recycle_bin_confirmation)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> BackgroundExecutor.runInBackground(new SettingsCallback(requireActivity(), binding, 0)))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            case 14:
                // Reads fragment.binding, so this kind works only on the tab.
                toggle(fragment.binding.settingsEnableSwipeRevealAction, "enable_swipe_reveal_action");
                return;
            default:
                return;
        }
    }

    // Kind 9's tab or screen, where ThreadActionHandler 0 stores the answer.
    @Override
    public final UserConfig getConfig() {
        // Goes through requireActivity so that the tab and the screen read the same config.
        return ContextExtensions.getConfig(requireActivity());
    }

    @Override
    public final MyMaterialSwitch getPasswordSwitch() {
        // On the tab this is the tab's own switch, because the tab's views are passed in as
        // binding.
        return binding.passwordProtection;
    }

    @Override
    public final FragmentActivity requireActivity() {
        // The fragment is used when present; fragment.requireActivity throws if the fragment is
        // detached.
        return fragment != null ? fragment.requireActivity() : activity;
    }

    // The retention mode picked in kind 10's list.
    @Override
    public final Unit invoke(Object mode) {
        // The value must be an Integer. It is stored as retention_mode, and the label is redrawn
        // from the activity's getRetentionLabel, so this path needs the screen.
        ContextExtensions.getConfig(activity).prefs.edit().putInt("retention_mode", (Integer) mode).apply();
        binding.retentionLabel.setText(activity.getRetentionLabel());
        return Unit.INSTANCE;
    }
}
