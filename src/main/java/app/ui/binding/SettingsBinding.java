/*
 * Holds the views of the settings screen as public final fields, filled once by a constructor that
 * takes 57 views in field order and copies each into the field of the same name. Most controls
 * come as a pair: a MyMaterialSwitch or MyTextView plus a RelativeLayout named with a Holder
 * suffix. Section labels are plain TextView fields. getRoot returns the CoordinatorLayout root.
 * The class does no lookups of its own, so whatever builds it must find each view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {

    /**
     * The only view getRoot returns, and the only CoordinatorLayout among the fields.
     */
    public final CoordinatorLayout rootLayout;

    /**
     * One of nine holders with no matching switch or text field. The others are the
     * customize-notifications, developer test data, export, import, quick texts, privacy policy,
     * terms and rate holders.
     */
    public final RelativeLayout settingsCustomizeColorsHolder;

    /**
     * Switch paired with settingsAppPasswordProtectionHolder. Like all eleven switches, it comes
     * directly before its holder, and the pairing exists only in the names, not in any link
     * between the fields.
     */
    public final MyMaterialSwitch settingsAppPasswordProtection;

    public final RelativeLayout settingsAppPasswordProtectionHolder;

    public final RelativeLayout settingsCustomizeNotificationsHolder;

    public final RelativeLayout settingsDeveloperTestDataHolder;

    public final RelativeLayout settingsEmptyRecycleBinHolder;

    /**
     * Paired with settingsEmptyRecycleBinHolder, which drops the Size suffix and comes before this
     * field. The other six MyTextView fields each come directly before a holder of their own name
     * plus Holder.
     */
    public final MyTextView settingsEmptyRecycleBinSize;

    public final MyMaterialSwitch settingsEnableDeliveryReports;

    public final RelativeLayout settingsEnableDeliveryReportsHolder;

    public final MyMaterialSwitch settingsEnableSwipeRevealAction;

    public final RelativeLayout settingsEnableSwipeRevealActionHolder;

    public final RelativeLayout settingsExportMessagesHolder;

    public final MyTextView settingsFontSize;

    public final RelativeLayout settingsFontSizeHolder;

    /**
     * One of eight plain TextView fields: seven section labels ending in Label, plus
     * settingsTitle. Unlike the MyTextView fields, none of them has a holder.
     */
    public final TextView settingsGeneralLabel;

    public final RelativeLayout settingsImportMessagesHolder;

    public final RelativeLayout settingsManageQuickTextsHolder;

    public final MyMaterialSwitch settingsKeepConversationsArchived;

    public final RelativeLayout settingsKeepConversationsArchivedHolder;

    public final MyTextView settingsLanguage;

    public final RelativeLayout settingsLanguageHolder;

    public final MyTextView settingsLockScreenVisibility;

    public final RelativeLayout settingsLockScreenVisibilityHolder;

    public final MyTextView settingsManageBlockedKeywords;

    public final RelativeLayout settingsManageBlockedKeywordsHolder;

    public final MyTextView settingsManageBlockedNumbers;

    public final RelativeLayout settingsManageBlockedNumbersHolder;

    public final TextView settingsOutgoingLabel;

    public final MyTextView settingsMmsFileSizeLimit;

    public final RelativeLayout settingsMmsFileSizeLimitHolder;

    /**
     * The only NestedScrollView; its parameter sits mid-list between the MMS holder and the
     * notifications label, not next to the root.
     */
    public final NestedScrollView scrollContent;

    public final TextView settingsNotificationsLabel;

    public final RelativeLayout settingsPrivacyPolicyHolder;

    public final TextView settingsPrivacyLabel;

    public final RelativeLayout settingsTermsHolder;

    public final TextView settingsRecycleBinLabel;

    public final TextView settingsBlockingLabel;

    public final MyMaterialSwitch settingsSendGroupMessageMms;

    public final RelativeLayout settingsSendGroupMessageMmsHolder;

    public final MyMaterialSwitch settingsSendLongMessageMms;

    public final RelativeLayout settingsSendLongMessageMmsHolder;

    public final MyMaterialSwitch settingsSendOnEnter;

    public final RelativeLayout settingsSendOnEnterHolder;

    public final MyMaterialSwitch settingsShowCharacterCounter;

    public final RelativeLayout settingsShowCharacterCounterHolder;

    public final RelativeLayout settingsRateHolder;

    /**
     * section and panel are the only LinearLayout and ConstraintLayout fields. As with rootLayout
     * and scrollContent, passing the wrong view in their slot fails to compile, which is not true
     * of the shared-type fields.
     */
    public final LinearLayout section;

    public final TextView settingsColorsLabel;

    public final ConstraintLayout panel;

    public final MyMaterialSwitch settingsUseEnglish;

    public final RelativeLayout settingsUseEnglishHolder;

    public final MyMaterialSwitch settingsUseRecycleBin;

    public final RelativeLayout settingsUseRecycleBinHolder;

    public final MyMaterialSwitch settingsUseSimpleCharacters;

    public final RelativeLayout settingsUseSimpleCharactersHolder;

    /**
     * Last parameter. A new field needs both a parameter at the matching position and an
     * assignment, or the final field stays unassigned and the class does not compile.
     */
    public final TextView settingsTitle;

    /**
     * Of its 57 parameters, 27 are RelativeLayout, 11 MyMaterialSwitch, 8 TextView and 7
     * MyTextView, so arguments of one type can be swapped without a compile error. A MyTextView
     * also fits any TextView parameter, so callers must keep to this exact order.
     */
    public SettingsBinding(
            CoordinatorLayout rootLayout,
            RelativeLayout settingsCustomizeColorsHolder,
            MyMaterialSwitch settingsAppPasswordProtection,
            RelativeLayout settingsAppPasswordProtectionHolder,
            RelativeLayout settingsCustomizeNotificationsHolder,
            RelativeLayout settingsDeveloperTestDataHolder,
            RelativeLayout settingsEmptyRecycleBinHolder,
            MyTextView settingsEmptyRecycleBinSize,
            MyMaterialSwitch settingsEnableDeliveryReports,
            RelativeLayout settingsEnableDeliveryReportsHolder,
            MyMaterialSwitch settingsEnableSwipeRevealAction,
            RelativeLayout settingsEnableSwipeRevealActionHolder,
            RelativeLayout settingsExportMessagesHolder,
            MyTextView settingsFontSize,
            RelativeLayout settingsFontSizeHolder,
            TextView settingsGeneralLabel,
            RelativeLayout settingsImportMessagesHolder,
            RelativeLayout settingsManageQuickTextsHolder,
            MyMaterialSwitch settingsKeepConversationsArchived,
            RelativeLayout settingsKeepConversationsArchivedHolder,
            MyTextView settingsLanguage,
            RelativeLayout settingsLanguageHolder,
            MyTextView settingsLockScreenVisibility,
            RelativeLayout settingsLockScreenVisibilityHolder,
            MyTextView settingsManageBlockedKeywords,
            RelativeLayout settingsManageBlockedKeywordsHolder,
            MyTextView settingsManageBlockedNumbers,
            RelativeLayout settingsManageBlockedNumbersHolder,
            TextView settingsOutgoingLabel,
            MyTextView settingsMmsFileSizeLimit,
            RelativeLayout settingsMmsFileSizeLimitHolder,
            NestedScrollView scrollContent,
            TextView settingsNotificationsLabel,
            RelativeLayout settingsPrivacyPolicyHolder,
            TextView settingsPrivacyLabel,
            RelativeLayout settingsTermsHolder,
            TextView settingsRecycleBinLabel,
            TextView settingsBlockingLabel,
            MyMaterialSwitch settingsSendGroupMessageMms,
            RelativeLayout settingsSendGroupMessageMmsHolder,
            MyMaterialSwitch settingsSendLongMessageMms,
            RelativeLayout settingsSendLongMessageMmsHolder,
            MyMaterialSwitch settingsSendOnEnter,
            RelativeLayout settingsSendOnEnterHolder,
            MyMaterialSwitch settingsShowCharacterCounter,
            RelativeLayout settingsShowCharacterCounterHolder,
            RelativeLayout settingsRateHolder,
            LinearLayout section,
            TextView settingsColorsLabel,
            ConstraintLayout panel,
            MyMaterialSwitch settingsUseEnglish,
            RelativeLayout settingsUseEnglishHolder,
            MyMaterialSwitch settingsUseRecycleBin,
            RelativeLayout settingsUseRecycleBinHolder,
            MyMaterialSwitch settingsUseSimpleCharacters,
            RelativeLayout settingsUseSimpleCharactersHolder,
            TextView settingsTitle) {
        // Assignments run in parameter order, so this block mirrors both the field list and the
        // parameter list.
        this.rootLayout = rootLayout;
        this.settingsCustomizeColorsHolder = settingsCustomizeColorsHolder;
        this.settingsAppPasswordProtection = settingsAppPasswordProtection;
        this.settingsAppPasswordProtectionHolder = settingsAppPasswordProtectionHolder;
        this.settingsCustomizeNotificationsHolder = settingsCustomizeNotificationsHolder;
        this.settingsDeveloperTestDataHolder = settingsDeveloperTestDataHolder;
        this.settingsEmptyRecycleBinHolder = settingsEmptyRecycleBinHolder;
        this.settingsEmptyRecycleBinSize = settingsEmptyRecycleBinSize;
        this.settingsEnableDeliveryReports = settingsEnableDeliveryReports;
        this.settingsEnableDeliveryReportsHolder = settingsEnableDeliveryReportsHolder;
        this.settingsEnableSwipeRevealAction = settingsEnableSwipeRevealAction;
        this.settingsEnableSwipeRevealActionHolder = settingsEnableSwipeRevealActionHolder;
        this.settingsExportMessagesHolder = settingsExportMessagesHolder;
        this.settingsFontSize = settingsFontSize;
        this.settingsFontSizeHolder = settingsFontSizeHolder;
        this.settingsGeneralLabel = settingsGeneralLabel;
        this.settingsImportMessagesHolder = settingsImportMessagesHolder;
        this.settingsManageQuickTextsHolder = settingsManageQuickTextsHolder;
        this.settingsKeepConversationsArchived = settingsKeepConversationsArchived;
        this.settingsKeepConversationsArchivedHolder = settingsKeepConversationsArchivedHolder;
        this.settingsLanguage = settingsLanguage;
        this.settingsLanguageHolder = settingsLanguageHolder;
        this.settingsLockScreenVisibility = settingsLockScreenVisibility;
        this.settingsLockScreenVisibilityHolder = settingsLockScreenVisibilityHolder;
        this.settingsManageBlockedKeywords = settingsManageBlockedKeywords;
        this.settingsManageBlockedKeywordsHolder = settingsManageBlockedKeywordsHolder;
        this.settingsManageBlockedNumbers = settingsManageBlockedNumbers;
        this.settingsManageBlockedNumbersHolder = settingsManageBlockedNumbersHolder;
        this.settingsOutgoingLabel = settingsOutgoingLabel;
        this.settingsMmsFileSizeLimit = settingsMmsFileSizeLimit;
        this.settingsMmsFileSizeLimitHolder = settingsMmsFileSizeLimitHolder;
        this.scrollContent = scrollContent;
        this.settingsNotificationsLabel = settingsNotificationsLabel;
        this.settingsPrivacyPolicyHolder = settingsPrivacyPolicyHolder;
        this.settingsPrivacyLabel = settingsPrivacyLabel;
        this.settingsTermsHolder = settingsTermsHolder;
        this.settingsRecycleBinLabel = settingsRecycleBinLabel;
        this.settingsBlockingLabel = settingsBlockingLabel;
        this.settingsSendGroupMessageMms = settingsSendGroupMessageMms;
        this.settingsSendGroupMessageMmsHolder = settingsSendGroupMessageMmsHolder;
        this.settingsSendLongMessageMms = settingsSendLongMessageMms;
        this.settingsSendLongMessageMmsHolder = settingsSendLongMessageMmsHolder;
        this.settingsSendOnEnter = settingsSendOnEnter;
        this.settingsSendOnEnterHolder = settingsSendOnEnterHolder;
        this.settingsShowCharacterCounter = settingsShowCharacterCounter;
        this.settingsShowCharacterCounterHolder = settingsShowCharacterCounterHolder;
        this.settingsRateHolder = settingsRateHolder;
        this.section = section;
        this.settingsColorsLabel = settingsColorsLabel;
        this.panel = panel;
        this.settingsUseEnglish = settingsUseEnglish;
        this.settingsUseEnglishHolder = settingsUseEnglishHolder;
        this.settingsUseRecycleBin = settingsUseRecycleBin;
        this.settingsUseRecycleBinHolder = settingsUseRecycleBinHolder;
        this.settingsUseSimpleCharacters = settingsUseSimpleCharacters;
        this.settingsUseSimpleCharactersHolder = settingsUseSimpleCharactersHolder;
        this.settingsTitle = settingsTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the root as a plain View; code needing CoordinatorLayout methods can read
        // rootLayout directly.
        return rootLayout;
    }
}
