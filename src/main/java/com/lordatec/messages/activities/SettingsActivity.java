/*
 * Shows the settings screen. Its rows show values read from stored preferences and get click
 * handlers each time the screen resumes, so returning from another screen shows current values.
 * The document launchers and the accepted mime-type list are prepared in the constructor. The view
 * binding is built lazily on the first getBinding call, which is the setContentView in onCreate.
 * onPause stores a hash of the settings snapshot, and onResume compares it with a fresh one,
 * resetting the video attachment loader when they differ.
 */
package com.lordatec.messages.activities;

import app.database.SettingsAccess;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.AdapterContext;

import messaging.BackgroundExecutor;
import messaging.NavIconType;

import app.ui.SettingsClickListener;
import app.ui.SettingsChangeListener;
import app.ui.SettingsCallback;
import app.ui.ImportResultCallback;
import app.ui.BaseActivity;

import app.ui.binding.MainSettingsBinding;

import app.export.ExportHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordatec.commons.ThemeColors;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;

import java.util.Locale;

import java.util.List;

import app.util.AppUtils;

import common.ContextExtensions;

import media.VideoAttachmentLoader;

public final class SettingsActivity extends BaseActivity {
    public static final int STABILITY;
    public int pendingCount;
    public ExportHelper pendingPicker;
    /**
     * -1 marks "not yet paused", so onResume skips the comparison until onPause has stored a real
     * hash.
     */
    public int lastSettingsHash = -1;
    public final List<Object> allowedMimeTypes;
    public final ActivityResultLauncher<String[]> importLauncher;
    public final ActivityResultLauncher<String> exportLauncher;
    public final Object bindingLazy;

    static {
        STABILITY = 0;
    }

    public SettingsActivity() {
        // The list holds the JSON and two XML types, plus octet-stream when hasJsonMimeSupport
        // returns false, and is finished with AppUtils.finishListBuilder before being stored.
        java.util.ArrayList<Object> mimeTypes = AppUtils.newListBuilder();
        mimeTypes.add("application/json");
        mimeTypes.add("application/xml");
        mimeTypes.add("text/xml");
        // Older pickers do not recognise the JSON type, so any binary file is allowed as well
        if (!BackgroundExecutor.hasJsonMimeSupport()) {
            mimeTypes.add("application/octet-stream");
        }
        this.allowedMimeTypes = AppUtils.finishListBuilder(mimeTypes);
        // The launchers are registered in the constructor because androidx requires registration
        // before the activity reaches STARTED. The open launcher takes a mime-type array and the
        // create launcher takes a suggested file name. Both share one callback class and differ
        // only in the int passed to it.
        this.importLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new ImportResultCallback(this, 0));
        this.exportLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.CreateDocument(), new ImportResultCallback(this, 1));
        ActivityBindingFactory bindingFactory = new ActivityBindingFactory(this, 9);
        // LazyThreadSafetyMode.NONE does no locking. Every getBinding call shown comes from
        // lifecycle callbacks on the main thread.
        this.bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, bindingFactory);
    }

    public final MainSettingsBinding getBinding() {
        // The first call runs ActivityBindingFactory(this, 9) to build the binding, and later
        // calls return that same instance.
        return (MainSettingsBinding) ((Lazy) this.bindingLazy).getValue();
    }

    public final String getRetentionLabel() {
        int mode = SettingsAccess.getConfig(this).getRetentionMode();
        // Retention modes 1 and 2 each map to their own string, and any other value, 0 included,
        // falls back to the third. For example, mode 2 resolves to 2131887173.
        return getString(mode != 1 ? mode != 2 ? 2131886970 : 2131887173 : 2131887172);
    }

    public static String getSizeLimitLabel(android.content.Context context) {
        long limit = SettingsAccess.getConfig(context).getMmsFileSizeLimit();
        // Only exact byte matches get their own label. 102400, 204800, 307200, 614400, 1048576 and
        // 2097152 are 100, 200, 300, 600, 1024 and 2048 KiB. Any other value, such as 512000, gets
        // the last string. The method is static and takes a Context, so it needs no activity
        // instance.
        return context.getString(limit == 102400 ? 2131886825 : limit == 204800 ? 2131886827 : limit == 307200 ? 2131886829 : limit == 614400 ? 2131886830 : limit == 1048576 ? 2131886826 : limit == 2097152 ? 2131886828 : 2131886831);
    }

    // The lock-screen visibility row (the optional view 2131297351) shows the stored choice.
    public final void showLockScreenVisibility() {
        // findViewById returns null when the layout lacks this view, so the text is set only when
        // the view exists.
        TextView value = findViewById(2131297350);
        if (value != null) {
            value.setText(ContextExtensions.getLockScreenVisibilityText(this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The flag is set before super.onCreate so that it is already true while the base class's
        // onCreate runs.
        this.isMaterialActivity = true;
        super.onCreate(bundle);
        // This is the first getBinding call, so the binding is inflated at this point.
        setContentView(getBinding().root);
        setupMaterialViews(getBinding().settingsCoordinator, getBinding().settingsHolder, true, false);
        setupScrollListener(getBinding().settingsNestedScrollview, getBinding().settingsToolbar);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A snapshot is taken on every pause so the next onResume can tell whether anything
        // changed while another screen was on top.
        this.lastSettingsHash = ContextExtensions.getSettingsSnapshot(this).hashCode();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MaterialToolbar toolbar = getBinding().settingsToolbar;
        NavIconType navIcon = NavIconType.Arrow;
        AdapterContext.setupToolbar(this, toolbar, navIcon, 0, 12);
        // Listeners are recreated on every resume. setOnClickListener replaces the previous
        // listener, so handlers do not pile up.
        getBinding().customizeColorsHolder.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().customizeNotificationsHolder.setOnClickListener(new SettingsClickListener(this, 8));
        MainSettingsBinding binding = getBinding();
        // The row is shown only without per-app language support, and only if the user has toggled
        // it before or the system language is not English. For example, a German device without
        // that support shows it, while an English device that was never toggled hides it.
        com.lordatec.commons.ViewUtils.showIf(binding.useEnglishHolder, (SettingsAccess.getConfig(this).prefs.getBoolean("was_use_english_toggled", false) || !"en".equals(Locale.getDefault().getLanguage())) && !BackgroundExecutor.hasPerAppLanguageSupport());
        binding.useEnglish.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("use_english", false));
        binding.useEnglishHolder.setOnClickListener(new SettingsChangeListener(binding, this, 5));
        MainSettingsBinding binding2 = getBinding();
        TextView languageText = binding2.languageText;
        View languageHolder = binding2.languageHolder;
        languageText.setText(Locale.getDefault().getDisplayLanguage());
        // The language row and the English toggle depend on opposite values of
        // hasPerAppLanguageSupport, so at most one of them is visible.
        if (BackgroundExecutor.hasPerAppLanguageSupport()) {
            com.lordatec.commons.ViewUtils.show(languageHolder);
            languageHolder.setOnClickListener(new SettingsClickListener(this, 3));
        } else {
            com.lordatec.commons.ViewUtils.hide(languageHolder);
        }
        MainSettingsBinding binding3 = getBinding();
        binding3.manageBlockedNumbersLabel.setText(ContextExtensions.getLabelWithLock(this, 2131886763));
        View blockedNumbersHolder = binding3.manageBlockedNumbersHolder;
        com.lordatec.commons.ViewUtils.show(blockedNumbersHolder);
        blockedNumbersHolder.setOnClickListener(new SettingsClickListener(this, 4));
        MainSettingsBinding binding4 = getBinding();
        binding4.manageBlockedKeywordsLabel.setText(ContextExtensions.getLabelWithLock(this, 2131886762));
        binding4.manageBlockedKeywordsHolder.setOnClickListener(new SettingsClickListener(this, 2));
        getBinding().manageQuickTextsHolder.setOnClickListener(new SettingsClickListener(this, 7));
        MainSettingsBinding binding5 = getBinding();
        binding5.fontSizeText.setText(ContextExtensions.getFontSizeText(this));
        binding5.fontSizeHolder.setOnClickListener(new SettingsChangeListener(this, binding5, 1));
        MainSettingsBinding binding6 = getBinding();
        // Each toggle reads its key with false as the default, so a key that was never written
        // shows unchecked.
        binding6.showCharacterCounter.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("show_character_counter", false));
        binding6.showCharacterCounterHolder.setOnClickListener(new SettingsChangeListener(binding6, this, 7));
        MainSettingsBinding binding7 = getBinding();
        binding7.useSimpleCharacters.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("use_simple_characters", false));
        binding7.useSimpleCharactersHolder.setOnClickListener(new SettingsChangeListener(binding7, this, 4));
        MainSettingsBinding binding8 = getBinding();
        binding8.sendOnEnter.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("send_on_enter", false));
        binding8.sendOnEnterHolder.setOnClickListener(new SettingsChangeListener(binding8, this, 11));
        MainSettingsBinding binding9 = getBinding();
        binding9.enableDeliveryReports.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("enable_delivery_reports", false));
        binding9.enableDeliveryReportsHolder.setOnClickListener(new SettingsChangeListener(binding9, this, 3));
        MainSettingsBinding binding10 = getBinding();
        binding10.sendLongMessageMms.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("send_long_message_mms", false));
        binding10.sendLongMessageMmsHolder.setOnClickListener(new SettingsChangeListener(binding10, this, 2));
        MainSettingsBinding binding11 = getBinding();
        binding11.sendGroupMessageMms.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("send_group_message_mms", false));
        binding11.sendGroupMessageMmsHolder.setOnClickListener(new SettingsChangeListener(binding11, this, 12));
        MainSettingsBinding binding12 = getBinding();
        binding12.keepConversationsArchived.setChecked(SettingsAccess.getConfig(this).prefs.getBoolean("keep_conversations_archived", false));
        binding12.keepConversationsArchivedHolder.setOnClickListener(new SettingsChangeListener(binding12, this, 0));
        MainSettingsBinding binding13 = getBinding();
        binding13.retentionLabel.setText(getRetentionLabel());
        binding13.retentionHolder.setOnClickListener(new SettingsChangeListener(this, binding13, 10));
        MainSettingsBinding binding14 = getBinding();
        binding14.sizeLimitLabel.setText(getSizeLimitLabel(this));
        binding14.sizeLimitHolder.setOnClickListener(new SettingsChangeListener(this, binding14, 8));
        MainSettingsBinding binding15 = getBinding();
        // The empty-recycle-bin row is visible only while the recycle bin is enabled, matching the
        // toggle set on the next line.
        com.lordatec.commons.ViewUtils.showIf(getBinding().emptyRecycleBinHolder, SettingsAccess.getConfig(this).isRecycleBinEnabled());
        binding15.useRecycleBin.setChecked(SettingsAccess.getConfig(this).isRecycleBinEnabled());
        binding15.useRecycleBinHolder.setOnClickListener(new SettingsChangeListener(binding15, this, 6));
        MainSettingsBinding binding16 = getBinding();
        // This work runs through BackgroundExecutor, so onResume does not wait for it.
        BackgroundExecutor.runInBackground(new SettingsCallback(this, binding16, 1));
        binding16.emptyRecycleBinHolder.setOnClickListener(new SettingsChangeListener(this, binding16, 13));
        MainSettingsBinding binding17 = getBinding();
        binding17.passwordProtection.setChecked(SettingsAccess.getConfig(this).isAppPasswordProtectionOn());
        binding17.passwordProtectionHolder.setOnClickListener(new SettingsChangeListener(this, binding17, 9));
        getBinding().exportMessagesHolder.setOnClickListener(new SettingsClickListener(this, 6));
        getBinding().importMessagesHolder.setOnClickListener(new SettingsClickListener(this, 5));
        View lockScreenVisibilityHolder = findViewById(2131297351);
        // The lock-screen row may be absent from the layout, so its listener is attached only when
        // findViewById finds it.
        if (lockScreenVisibilityHolder != null) {
            lockScreenVisibilityHolder.setOnClickListener(new SettingsClickListener(this, 0));
        }
        showLockScreenVisibility();
        ThemeColors.applyTextColor(this, getBinding().settingsNestedScrollview);
        // Settings changed while the screen was paused
        int lastSettingsHash = this.lastSettingsHash;
        // The values are compared only after a real pause has stored a hash, so the first resume
        // after creation never resets the loader.
        if (lastSettingsHash != -1 && lastSettingsHash != ContextExtensions.getSettingsSnapshot(this).hashCode()) {
            VideoAttachmentLoader.reset();
        }
        TextView[] sectionLabels = {getBinding().colorsSectionLabel, getBinding().generalSectionLabel, getBinding().outgoingSectionLabel, getBinding().notificationsSectionLabel, getBinding().privacySectionLabel, getBinding().recycleBinSectionLabel, getBinding().blockingSectionLabel};
        // The bound of 7 equals the array length, so every section label is tinted with the
        // current primary color.
        for (int index = 0; index < 7; index++) {
            sectionLabels[index].setTextColor(ThemeColors.getPrimaryColor(this));
        }
    }
}
