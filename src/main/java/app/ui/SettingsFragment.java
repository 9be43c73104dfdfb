/*
 * Shows the app's settings as a tab. onCreateView inflates the layout and wraps its views twice:
 * once as SettingsBinding for this class, and once as MainSettingsBinding for the listeners shared
 * with the settings screen. onViewCreated starts the scroll margin pass. Every onResume reloads
 * each row's value from UserConfig and reattaches its click listener, so changes made elsewhere
 * show when the tab returns. Clicks go to SettingsChangeListener, SettingsClickListener and
 * ImportDialogClickListener, chosen by kind number, and picked files come back through the two
 * launchers; views may only be touched while binding is non-null, between onCreateView and
 * onDestroyView.
 */
package app.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.lordatec.commons.ViewUtils;
import com.lordatec.commons.ThemeColors;
import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.messages.R;
import com.lordatec.messages.activities.SettingsActivity;

import java.util.Locale;

import app.ui.binding.MainSettingsBinding;
import app.ui.binding.SettingsBinding;
import common.ContextExtensions;
import helpers.UserConfig;
import messaging.BackgroundExecutor;

/**
 * The settings tab (page 2 of MainActivity2). Every row shows its stored value when the tab
 * resumes; toggles and choices are written straight to the app's preferences.
 */
public final class SettingsFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every method that reads it needs the
     * view to exist.
     */
    public SettingsBinding binding;
    // The same views under the settings screen's names, for the screen's row listeners.
    public MainSettingsBinding mainBinding;
    public int itemCount;
    /**
     * Set to 0 in onViewCreated just before the margin pass is posted, so each new view starts
     * from zero.
     */
    public int marginRetryCount;
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. Kind 0 of SettingsResultCallback writes the
     * backup to the created file.
     */
    public final ActivityResultLauncher<String> exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument(), new SettingsResultCallback(this, 0));
    /**
     * Kind 1 of SettingsResultCallback reads the opened file as a backup and opens the import
     * sheet.
     */
    public final ActivityResultLauncher<String[]> importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new SettingsResultCallback(this, 1));

    /**
     * Like the two label helpers below, this calls requireContext, which throws
     * IllegalStateException when the fragment is not attached.
     */
    public final UserConfig getConfig() {
        return ContextExtensions.getConfig(requireContext());
    }

    /**
     * The label comes from the settings screen's own helper, so both screens show the same text
     * for the limit.
     */
    public final String getMmsFileSizeLimitText() {
        return SettingsActivity.getSizeLimitLabel(requireContext());
    }

    public final String getLockScreenVisibilityText() {
        return ContextExtensions.getLockScreenVisibilityText(requireContext());
    }

    /**
     * View.post queues the TaskRunnable on the UI thread, or holds it until the panel attaches, so
     * it runs after onViewCreated returns rather than during it.
     */
    public final void adjustScrollContentMargin() {
        binding.panel.post(new TaskRunnable(this, 3));
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the root
     * itself. The layout's root must be a CoordinatorLayout for the cast.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // The arguments must stay in the order of the SettingsBinding constructor's parameters.
        // findViewById returns null for an id the layout lacks, and that null is stored as it is.
        binding = new SettingsBinding((CoordinatorLayout) root,
                root.findViewById(R.id.settings_customize_colors_holder),
                root.findViewById(R.id.settings_app_password_protection),
                root.findViewById(R.id.settings_app_password_protection_holder),
                root.findViewById(R.id.settings_customize_notifications_holder),
                root.findViewById(R.id.settings_developer_test_data_holder),
                root.findViewById(R.id.settings_empty_recycle_bin_holder),
                root.findViewById(R.id.settings_empty_recycle_bin_size),
                root.findViewById(R.id.settings_enable_delivery_reports),
                root.findViewById(R.id.settings_enable_delivery_reports_holder),
                root.findViewById(R.id.settings_enable_swipe_reveal_action),
                root.findViewById(R.id.settings_enable_swipe_reveal_action_holder),
                root.findViewById(R.id.settings_export_messages_holder),
                root.findViewById(R.id.settings_font_size),
                root.findViewById(R.id.settings_font_size_holder),
                root.findViewById(R.id.settings_general_label),
                root.findViewById(R.id.settings_import_messages_holder),
                root.findViewById(R.id.settings_manage_quick_texts_holder),
                root.findViewById(R.id.settings_keep_conversations_archived),
                root.findViewById(R.id.settings_keep_conversations_archived_holder),
                root.findViewById(R.id.settings_language),
                root.findViewById(R.id.settings_language_holder),
                root.findViewById(R.id.settings_lock_screen_visibility),
                root.findViewById(R.id.settings_lock_screen_visibility_holder),
                root.findViewById(R.id.settings_manage_blocked_keywords),
                root.findViewById(R.id.settings_manage_blocked_keywords_holder),
                root.findViewById(R.id.settings_manage_blocked_numbers),
                root.findViewById(R.id.settings_manage_blocked_numbers_holder),
                root.findViewById(R.id.settings_outgoing_label),
                root.findViewById(R.id.settings_mms_file_size_limit),
                root.findViewById(R.id.settings_mms_file_size_limit_holder),
                root.findViewById(R.id.settings_nested_scrollview),
                root.findViewById(R.id.settings_notifications_label),
                root.findViewById(R.id.settings_privacy_policy_holder),
                root.findViewById(R.id.settings_privacy_label),
                root.findViewById(R.id.settings_terms_holder),
                root.findViewById(R.id.settings_recycle_bin_label),
                root.findViewById(R.id.settings_blocking_label),
                root.findViewById(R.id.settings_send_group_message_mms),
                root.findViewById(R.id.settings_send_group_message_mms_holder),
                root.findViewById(R.id.settings_send_long_message_mms),
                root.findViewById(R.id.settings_send_long_message_mms_holder),
                root.findViewById(R.id.settings_send_on_enter),
                root.findViewById(R.id.settings_send_on_enter_holder),
                root.findViewById(R.id.settings_show_character_counter),
                root.findViewById(R.id.settings_show_character_counter_holder),
                root.findViewById(R.id.settings_rate_holder),
                root.findViewById(R.id.settings_holder),
                root.findViewById(R.id.settings_colors_label),
                root.findViewById(R.id.settings_top_panel),
                root.findViewById(R.id.settings_use_english),
                root.findViewById(R.id.settings_use_english_holder),
                root.findViewById(R.id.settings_use_recycle_bin),
                root.findViewById(R.id.settings_use_recycle_bin_holder),
                root.findViewById(R.id.settings_use_simple_characters),
                root.findViewById(R.id.settings_use_simple_characters_holder),
                root.findViewById(R.id.settings_title));
        SettingsBinding b = binding;
        // Wraps the same view objects, so a listener that changes a view through mainBinding
        // changes what this tab shows. rootLayout fills two slots, and any listener that reads one
        // of the three slots passed null gets null.
        mainBinding = new MainSettingsBinding(b.rootLayout, b.settingsAppPasswordProtection, b.settingsAppPasswordProtectionHolder, b.settingsManageQuickTextsHolder, b.settingsCustomizeColorsHolder, b.settingsColorsLabel, b.rootLayout, b.settingsCustomizeNotificationsHolder, b.settingsEmptyRecycleBinHolder, b.settingsEmptyRecycleBinSize,
                b.settingsEnableDeliveryReports, b.settingsEnableDeliveryReportsHolder, b.settingsExportMessagesHolder, b.settingsFontSize, b.settingsFontSizeHolder, b.settingsGeneralLabel, b.section, b.settingsImportMessagesHolder, b.settingsKeepConversationsArchived, b.settingsKeepConversationsArchivedHolder, b.settingsLanguage, b.settingsLanguageHolder, b.settingsManageBlockedKeywords, b.settingsManageBlockedKeywordsHolder,
                b.settingsManageBlockedNumbers, b.settingsManageBlockedNumbersHolder, null, null, b.settingsBlockingLabel, b.settingsMmsFileSizeLimit, b.settingsMmsFileSizeLimitHolder, b.scrollContent, b.settingsNotificationsLabel, b.settingsOutgoingLabel, b.settingsPrivacyLabel, b.settingsRecycleBinLabel, b.settingsSendGroupMessageMms, b.settingsSendGroupMessageMmsHolder,
                b.settingsSendLongMessageMms, b.settingsSendLongMessageMmsHolder, b.settingsSendOnEnter, b.settingsSendOnEnterHolder, b.settingsShowCharacterCounter, b.settingsShowCharacterCounterHolder, null, b.settingsUseEnglish, b.settingsUseEnglishHolder, b.settingsUseRecycleBin, b.settingsUseRecycleBinHolder, b.settingsUseSimpleCharacters, b.settingsUseSimpleCharactersHolder);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset before posting, so the runnable's first run sees zero.
        marginRetryCount = 0;
        adjustScrollContentMargin();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsBinding binding = this.binding;
        UserConfig config = getConfig();
        // The fourth argument picks the SettingsChangeListener kind run on a click. Each switch
        // shows its stored flag, which is false when the key was never written.
        setupToggle(binding.settingsEnableDeliveryReports, binding.settingsEnableDeliveryReportsHolder, "enable_delivery_reports", 3);
        setupToggle(binding.settingsEnableSwipeRevealAction, binding.settingsEnableSwipeRevealActionHolder, "enable_swipe_reveal_action", 14);
        setupToggle(binding.settingsKeepConversationsArchived, binding.settingsKeepConversationsArchivedHolder, "keep_conversations_archived", 0);
        setupToggle(binding.settingsSendGroupMessageMms, binding.settingsSendGroupMessageMmsHolder, "send_group_message_mms", 12);
        setupToggle(binding.settingsSendLongMessageMms, binding.settingsSendLongMessageMmsHolder, "send_long_message_mms", 2);
        setupToggle(binding.settingsSendOnEnter, binding.settingsSendOnEnterHolder, "send_on_enter", 11);
        setupToggle(binding.settingsShowCharacterCounter, binding.settingsShowCharacterCounterHolder, "show_character_counter", 7);
        setupToggle(binding.settingsUseEnglish, binding.settingsUseEnglishHolder, "use_english", 5);
        setupToggle(binding.settingsUseRecycleBin, binding.settingsUseRecycleBinHolder, "use_recycle_bin", 6);
        setupToggle(binding.settingsUseSimpleCharacters, binding.settingsUseSimpleCharactersHolder, "use_simple_characters", 4);
        // The same conditions as the settings screen: the English toggle only without per-app
        // languages, the language row only with them.
        ViewUtils.showIf(binding.settingsUseEnglishHolder, (config.prefs.getBoolean("was_use_english_toggled", false) || !"en".equals(Locale.getDefault().getLanguage())) && !BackgroundExecutor.hasPerAppLanguageSupport());
        // The empty-recycle-bin row appears only while the recycle bin is on; its click listener
        // below is attached even when the row is hidden.
        ViewUtils.showIf(binding.settingsEmptyRecycleBinHolder, config.isRecycleBinEnabled());
        // Only the check state is loaded here; a click on the holder runs SettingsChangeListener
        // kind 9.
        binding.settingsAppPasswordProtection.setChecked(config.isAppPasswordProtectionOn());
        binding.settingsAppPasswordProtectionHolder.setOnClickListener(new SettingsChangeListener(this, mainBinding, 9));
        binding.settingsFontSize.setText(ContextExtensions.getFontSizeText(requireContext()));
        binding.settingsFontSizeHolder.setOnClickListener(new SettingsChangeListener(this, mainBinding, 1));
        binding.settingsLockScreenVisibility.setText(getLockScreenVisibilityText());
        binding.settingsLockScreenVisibilityHolder.setOnClickListener(new SettingsClickListener(this, 0));
        binding.settingsMmsFileSizeLimit.setText(getMmsFileSizeLimitText());
        binding.settingsMmsFileSizeLimitHolder.setOnClickListener(new SettingsChangeListener(this, mainBinding, 8));
        binding.settingsExportMessagesHolder.setOnClickListener(new SettingsClickListener(this, 6));
        binding.settingsImportMessagesHolder.setOnClickListener(new SettingsClickListener(this, 5));
        binding.settingsDeveloperTestDataHolder.setOnClickListener(new SettingsClickListener(this, 9));
        // getDisplayLanguage names the default locale's language in that same locale, e.g.
        // "Deutsch" for German.
        binding.settingsLanguage.setText(Locale.getDefault().getDisplayLanguage());
        ViewUtils.showIf(binding.settingsLanguageHolder, BackgroundExecutor.hasPerAppLanguageSupport());
        binding.settingsLanguageHolder.setOnClickListener(new SettingsClickListener(this, 3));
        binding.settingsCustomizeNotificationsHolder.setOnClickListener(new SettingsClickListener(this, 8));
        // Runs off the UI thread and is given the activity and mainBinding rather than this
        // fragment.
        BackgroundExecutor.runInBackground(new SettingsCallback(requireActivity(), mainBinding, 1));
        binding.settingsCustomizeColorsHolder.setOnClickListener(new SettingsClickListener(this, 1));
        binding.settingsEmptyRecycleBinHolder.setOnClickListener(new SettingsChangeListener(this, mainBinding, 13));
        // These two rows have no field in SettingsBinding, so they are looked up from the root on
        // each resume. The layout must contain both ids, or the call fails on null.
        binding.rootLayout.findViewById(R.id.settings_recycle_bin_conversations_holder).setOnClickListener(new SettingsClickListener(this, 13));
        binding.rootLayout.findViewById(R.id.settings_archived_conversations_holder).setOnClickListener(new SettingsClickListener(this, 12));
        binding.settingsManageBlockedKeywordsHolder.setOnClickListener(new SettingsClickListener(this, 2));
        binding.settingsManageBlockedNumbersHolder.setOnClickListener(new SettingsClickListener(this, 4));
        binding.settingsPrivacyPolicyHolder.setOnClickListener(new SettingsClickListener(this, 10));
        binding.settingsTermsHolder.setOnClickListener(new SettingsClickListener(this, 11));
        // Counts are shown as plain numbers, e.g. three stored keywords show "3". Both counts are
        // read again on every resume.
        binding.settingsManageBlockedKeywords.setText(String.valueOf(config.getBlockedKeywords().size()));
        binding.settingsManageBlockedNumbers.setText(String.valueOf(ContextExtensions.getBlockedNumbers(requireContext()).size()));
        // Order matters: the general text color goes on the whole scroll content first, then the
        // section labels are overwritten with the primary color. Swapping the steps would lose the
        // label color.
        ThemeColors.applyTextColor(requireContext(), binding.scrollContent);
        TextView[] sectionLabels = {binding.settingsGeneralLabel, binding.settingsOutgoingLabel, binding.settingsNotificationsLabel, binding.settingsPrivacyLabel, binding.settingsRecycleBinLabel, binding.settingsBlockingLabel, binding.settingsColorsLabel};
        for (TextView sectionLabel : sectionLabels) {
            sectionLabel.setTextColor(ThemeColors.getPrimaryColor(requireContext()));
        }
    }

    /**
     * Dropping the binding lets the old views be freed while the fragment itself stays; the next
     * onCreateView builds a new binding.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Shared by all ten switches. The stored flag sets the switch, and the whole row, not just the
     * switch, receives the click listener.
     */
    public final void setupToggle(MyMaterialSwitch toggle, View row, String key, int kind) {
        toggle.setChecked(getConfig().prefs.getBoolean(key, false));
        row.setOnClickListener(new SettingsChangeListener(this, mainBinding, kind));
    }

    /**
     * The host activity must be a BaseActivity for the cast. The dialog stacks two number-only
     * fields vertically. OK hands both fields, the activity and this fragment to
     * ImportDialogClickListener; Cancel has no listener, so it only closes the dialog.
     */
    public final void showTestDataDialog() {
        BaseActivity activity = (BaseActivity) requireActivity();
        EditText countInput = new EditText(activity);
        // TYPE_CLASS_NUMBER with no flags gives a digits-only key listener with no sign or decimal
        // point, so only whole non-negative numbers can be typed.
        countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        countInput.setHint(R.string.settings_test_data_contacts);
        EditText perContactInput = new EditText(activity);
        perContactInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        perContactInput.setHint(R.string.settings_test_data_messages);
        LinearLayout inputs = new LinearLayout(activity);
        inputs.setOrientation(LinearLayout.VERTICAL);
        inputs.addView(countInput);
        inputs.addView(perContactInput);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings_test_data)
                .setView(inputs)
                .setPositiveButton(android.R.string.ok, new ImportDialogClickListener(countInput, perContactInput, activity, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
