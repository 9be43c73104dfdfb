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

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.messages.R;

import java.util.Locale;

import app.export.BlurStyleDialog;
import app.export.ExportDialogFragment;
import app.export.ImageSizeDialog;
import app.export.ThemeChooserFragment;
import app.ui.binding.SettingsBinding;
import common.KeywordStore;
import helpers.UserConfig;
import messaging.BackgroundExecutor;

/**
 * The settings tab (page 2 of MainActivity2). Every row shows its stored value when the tab
 * resumes; toggles and choices are written straight to the app's preferences.
 */
public final class SettingsFragment extends Fragment {
    public SettingsBinding binding;
    public int itemCount;
    public int marginRetryCount;
    public final ActivityResultLauncher<String> exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument(), new SettingsResultCallback(this, 0));
    public final ActivityResultLauncher<String[]> importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new SettingsResultCallback(this, 1));

    public final UserConfig getConfig() {
        return KeywordStore.getConfig(requireContext());
    }

    public final String getMmsFileSizeLimitText() {
        long limit = getConfig().getMmsFileSizeLimit();
        return getString(limit == 102400 ? R.string.mms_file_size_limit_100kb : limit == 204800 ? R.string.mms_file_size_limit_200kb : limit == 307200 ? R.string.mms_file_size_limit_300kb : limit == 614400 ? R.string.mms_file_size_limit_600kb : limit == 1048576 ? R.string.mms_file_size_limit_1mb : limit == 2097152 ? R.string.mms_file_size_limit_2mb : R.string.mms_file_size_limit_none);
    }

    public final String getLockScreenVisibilityText() {
        return KeywordStore.getLockScreenVisibilityText(requireContext());
    }

    public final void adjustScrollContentMargin() {
        binding.panel.post(new TaskRunnable(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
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
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        marginRetryCount = 0;
        adjustScrollContentMargin();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsBinding binding = this.binding;
        UserConfig config = getConfig();
        setupToggle(binding.toggle2, binding.row6, "enable_delivery_reports", 0);
        setupToggle(binding.toggle3, binding.row7, "enable_swipe_reveal_action", 1);
        setupToggle(binding.toggle4, binding.row12, "keep_conversations_archived", 2);
        setupToggle(binding.toggle5, binding.row20, "send_group_message_mms", 3);
        setupToggle(binding.toggle6, binding.row21, "send_long_message_mms", 4);
        setupToggle(binding.toggle7, binding.row22, "send_on_enter", 5);
        setupToggle(binding.toggle8, binding.row23, "show_character_counter", 6);
        setupToggle(binding.toggle9, binding.row25, "use_english", 7);
        setupToggle(binding.toggle10, binding.row26, "use_recycle_bin", 8);
        setupToggle(binding.toggle11, binding.row27, "use_simple_characters", 9);
        // The same conditions as the settings screen: the English toggle only without per-app
        // languages, the language row only with them.
        c_2.e(binding.row25, (config.prefs.getBoolean("was_use_english_toggled", false) || !"en".equals(Locale.getDefault().getLanguage())) && !BackgroundExecutor.hasPerAppLanguageSupport());
        c_2.e(binding.row5, config.isRecycleBinEnabled());
        binding.toggle1.setChecked(config.isAppPasswordProtectionOn());
        binding.row2.setOnClickListener(new SettingsChangeListener(this, binding, 9));
        binding.label2.setText(KeywordStore.getFontSizeText(requireContext()));
        binding.row9.setOnClickListener(new SettingsRowClickListener(this, 10));
        binding.label4.setText(getLockScreenVisibilityText());
        binding.row14.setOnClickListener(new SettingsRowClickListener(this, 11));
        binding.label7.setText(getMmsFileSizeLimitText());
        binding.row17.setOnClickListener(new SettingsRowClickListener(this, 12));
        binding.row8.setOnClickListener(new SettingsRowClickListener(this, 13));
        binding.row10.setOnClickListener(new SettingsRowClickListener(this, 14));
        binding.row4.setOnClickListener(new SettingsRowClickListener(this, 15));
        binding.label3.setText(Locale.getDefault().getDisplayLanguage());
        c_2.e(binding.row13, BackgroundExecutor.hasPerAppLanguageSupport());
        binding.row13.setOnClickListener(new SettingsRowClickListener(this, 16));
        binding.row3.setOnClickListener(new SettingsRowClickListener(this, 17));
        binding.label1.post(new TaskRunnable(this, 0));
        countRecycleBin(false);
        binding.row1.setOnClickListener(new SettingsRowClickListener(this, 18));
        binding.row5.setOnClickListener(new SettingsRowClickListener(this, 19));
        binding.row15.setOnClickListener(new SettingsRowClickListener(this, 20));
        binding.row16.setOnClickListener(new SettingsRowClickListener(this, 21));
        binding.row18.setOnClickListener(new SettingsRowClickListener(this, 22));
        binding.row19.setOnClickListener(new SettingsRowClickListener(this, 23));
        binding.label5.setText(String.valueOf(config.getBlockedKeywords().size()));
        binding.label6.setText(String.valueOf(KeywordStore.getBlockedNumbers(requireContext()).size()));
        d_2.I(requireContext(), binding.scrollContent);
        TextView[] sectionLabels = {binding.text1, binding.text2, binding.text3, binding.text4, binding.text5, binding.text6, binding.text7};
        for (TextView sectionLabel : sectionLabels) {
            sectionLabel.setTextColor(d_2.s(requireContext()));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void setupToggle(MyMaterialSwitch toggle, View row, String key, int kind) {
        toggle.setChecked(getConfig().prefs.getBoolean(key, false));
        row.setOnClickListener(new SettingsRowClickListener(this, kind));
    }

    public final void toggle(MyMaterialSwitch toggle, String key) {
        toggle.toggle();
        getConfig().prefs.edit().putBoolean(key, toggle.isChecked()).apply();
    }

    public final void showFontSizeDialog() {
        ThemeChooserFragment dialog = new ThemeChooserFragment();
        dialog.listener = new SettingsChangeHandler(this, 1);
        dialog.show(getChildFragmentManager(), "ThemeChooserFragment");
    }

    public final void showLockScreenVisibilityDialog() {
        BlurStyleDialog dialog = new BlurStyleDialog();
        dialog.listener = new SettingsChangeHandler(this, 3);
        dialog.show(getChildFragmentManager(), "BlurStyleDialog");
    }

    public final void showMmsFileSizeLimitDialog() {
        ImageSizeDialog dialog = new ImageSizeDialog();
        dialog.listener = new SettingsChangeHandler(this, 0);
        dialog.show(getChildFragmentManager(), "ImageSizeDialog");
    }

    public final void showExportDialog() {
        ExportDialogFragment dialog = new ExportDialogFragment();
        dialog.callback = new SettingsChangeHandler(this, 2);
        dialog.show(getChildFragmentManager(), "ExportDialogFragment");
    }

    // Counts the recycle bin in the background (after emptying it when asked) and shows the count.
    public final void countRecycleBin(boolean empty) {
        android.content.Context context = requireContext().getApplicationContext();
        BackgroundExecutor.runInBackground(() -> {
            if (empty) {
                KeywordStore.emptyRecycleBin(context);
            }
            itemCount = KeywordStore.getRecycleBinItemCount(context);
            SettingsBinding binding = this.binding;
            if (binding != null) {
                binding.label1.post(new TaskRunnable(this, 0));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void showEmptyRecycleBinDialog() {
        new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.empty_recycle_bin_confirmation)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> countRecycleBin(true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public final void showTestDataDialog() {
        BaseActivity activity = (BaseActivity) requireActivity();
        EditText countInput = new EditText(activity);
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
