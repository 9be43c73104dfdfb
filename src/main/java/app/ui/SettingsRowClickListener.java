package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.SettingsBinding;
import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;
import com.lordatec.messages.activities.PrivacyPolicyActivity;
import com.lordatec.messages.activities.TermsActivity;

/**
 * Clicks on the settings tab rows. 0-9 flip a toggle and store it, 10-12 open the font size,
 * lock-screen visibility and MMS size choosers, 13 the export sheet, 14 the file picker for import,
 * 15 the sample data dialog, 16 the system language settings of the app, 17 its notification
 * settings, 18 the colours, 19 empties the recycle bin after a confirmation, 20 and 21 the blocked
 * keywords and numbers, 22 the privacy policy and 23 the terms of use.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsRowClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        SettingsBinding binding = fragment.binding;
        switch (kind) {
            case 0:
                fragment.toggle(binding.toggle2, "enable_delivery_reports");
                return;
            case 1:
                fragment.toggle(binding.toggle3, "enable_swipe_reveal_action");
                return;
            case 2:
                fragment.toggle(binding.toggle4, "keep_conversations_archived");
                return;
            case 3:
                fragment.toggle(binding.toggle5, "send_group_message_mms");
                return;
            case 4:
                fragment.toggle(binding.toggle6, "send_long_message_mms");
                return;
            case 5:
                fragment.toggle(binding.toggle7, "send_on_enter");
                return;
            case 6:
                fragment.toggle(binding.toggle8, "show_character_counter");
                return;
            case 7:
                fragment.toggle(binding.toggle9, "use_english");
                fragment.getConfig().prefs.edit().putBoolean("was_use_english_toggled", true).apply();
                fragment.requireActivity().recreate();
                return;
            case 8:
                fragment.toggle(binding.toggle10, "use_recycle_bin");
                com.bumptech.glide.c_2.e(binding.row5, binding.toggle10.isChecked());
                return;
            case 9:
                fragment.toggle(binding.toggle11, "use_simple_characters");
                return;
            case 10:
                fragment.showFontSizeDialog();
                return;
            case 11:
                fragment.showLockScreenVisibilityDialog();
                return;
            case 12:
                fragment.showMmsFileSizeLimitDialog();
                return;
            case 13:
                fragment.showExportDialog();
                return;
            case 14:
                fragment.importLauncher.launch(new String[]{"application/json", "application/xml", "text/xml", "application/octet-stream"});
                return;
            case 15:
                fragment.showTestDataDialog();
                return;
            case 16:
                Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            case 17:
                Intent notifications = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                notifications.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
                fragment.startActivity(notifications);
                return;
            case 18:
                fragment.startActivity(new Intent(fragment.requireContext(), CustomizationActivity.class));
                return;
            case 19:
                fragment.showEmptyRecycleBinDialog();
                return;
            case 20:
                fragment.startActivity(new Intent(fragment.requireContext(), ManageBlockedKeywordsActivity.class));
                return;
            case 21:
                fragment.startActivity(new Intent(fragment.requireContext(), ManageBlockedNumbersActivity.class));
                return;
            case 22:
                fragment.startActivity(new Intent(fragment.requireContext(), PrivacyPolicyActivity.class));
                return;
            default:
                fragment.startActivity(new Intent(fragment.requireContext(), TermsActivity.class));
                return;
        }
    }
}
