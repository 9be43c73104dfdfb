/*
 * Runs a short UI step chosen by kind. run switches on kind, casts target to that kind's activity,
 * view or binding, and acts on it at once. Kinds with no case do nothing. Case 0 builds the theme
 * choices and selects one by comparing colours. Case 8 sends the splash screen to the first unmet
 * setup step. The other cases show, hide, refresh or rebind a single view or list.
 */
package app.blocklist;

import app.export.ExportHelper;
import app.export.ExportView;

import app.ui.binding.FingerprintBinding;
import app.ui.binding.FrameGridBinding;
import app.ui.binding.SectionBinding;

import common.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

import media.VideoAttachmentLoader;

import messaging.BackgroundExecutor;

import models.ThemeOption;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Telephony;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.commons.views.FingerprintTab;
import com.lordatec.commons.views.MySearchMenu;
import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.OnboardingActivity;
import com.lordatec.messages.activities.SetDefaultSmsActivity;
import com.lordatec.messages.activities.SplashActivity;
import com.lordatec.messages.activities.TermsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runnable that branches on kind. target must have the type that its kind casts to, or run throws
 * ClassCastException.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Register the light and dark themes and preselect the one matching the current colors
                    CustomizationActivity customizationActivity = (CustomizationActivity) this.target;
                    LinkedHashMap<Integer, ThemeOption> themes = customizationActivity.themeNames;
                    // LinkedHashMap keeps insertion order, 1 then 0. A later match overwrites an
                    // earlier one, so if both themes match, 0 is selected.
                    themes.put(1, new ThemeOption(2131886341, 2131100990, 2131100988));
                    themes.put(0, new ThemeOption(2131886662, 2131100992, 2131100991));
                    Resources resources = customizationActivity.getResources();
                    // Defaults to 1 unless text, background and primary colors all equal one
                    // theme's colors.
                    int selectedId = 1;
                    // Example: if the activity's text and background colours equal theme 0's and
                    // its primary colour matches, selectedId becomes 0. If nothing matches, it
                    // stays 1.
                    for (Map.Entry<Integer, ThemeOption> entry : themes.entrySet()) {
                        int themeId = entry.getKey();
                        ThemeOption themeOption = entry.getValue();
                        // Both themes are compared against the same primary colour resource, so
                        // only text and background tell them apart. There is no break, so every
                        // entry is checked.
                        if (customizationActivity.textColor == resources.getColor(themeOption.textColorId) && customizationActivity.backgroundColor == resources.getColor(themeOption.backgroundColorId) && customizationActivity.primaryColor == resources.getColor(2131099701)) {
                            selectedId = themeId;
                        }
                    }
                    customizationActivity.selectedThemeId = selectedId;
                    customizationActivity.getBinding().themeLabel.setText(customizationActivity.getSelectedThemeName());
                    customizationActivity.getBinding().themeHolder.setOnClickListener(new ViewClickListener(1, customizationActivity));
                    return;
                }
            case 2:
                com.lordatec.commons.ViewUtils.show((RelativeLayout) this.target);
                return;
            case 5:
                {
                    FingerprintTab fingerprintTab = (FingerprintTab) this.target;
                    fingerprintTab.checkFingerprints();
                    return;
                }
            case 6:
                MySearchMenu.requestSearchFocus((MySearchMenu) this.target);
                return;
            case 7:
                {
                    MainActivity mainActivity = (MainActivity) this.target;
                    RelativeLayout searchHolder = mainActivity.getBinding().searchHolder;
                    com.lordatec.commons.ViewUtils.hide(searchHolder);
                    // The search holder is hidden and the search is rerun with empty text.
                    mainActivity.searchTextChanged("", true);
                    return;
                }
            case 8:
                {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    Intent intent;
                    // The checks run in order: onboarding, then terms, then default-SMS status.
                    // The first one that fails picks the screen.
                    if (!ContextExtensions.getConfig(splashActivity).prefs.getBoolean("has_seen_onboarding", false)) {
                        // Example: a user who has seen onboarding but not accepted the terms goes
                        // to TermsActivity, whatever the SMS status.
                        intent = new Intent(splashActivity, OnboardingActivity.class);
                    } else if (!ContextExtensions.getConfig(splashActivity).prefs.getBoolean("has_accepted_terms", false)) {
                        intent = new Intent(splashActivity, TermsActivity.class);
                    } else {
                        boolean isDefaultSmsApp;
                        // On Q and later the SMS role is checked. A null RoleManager counts as not
                        // the default app. Older versions compare the default SMS package with
                        // this app's package.
                        if (BackgroundExecutor.isQPlus()) {
                            RoleManager roleManager = splashActivity.getSystemService(RoleManager.class);
                            // The && chain stops at a null manager, so RoleHelper is never called
                            // with null. The role must be both available and held.
                            isDefaultSmsApp = roleManager != null && RoleHelper.isRoleAvailable(roleManager) && RoleHelper.isRoleHeld(roleManager);
                        } else {
                            // areEqual accepts a null default package, which then counts as not
                            // being the default.
                            isDefaultSmsApp = Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(splashActivity), splashActivity.getPackageName());
                        }
                        // The splash goes to MainActivity2 only when this app is the default;
                        // otherwise it goes to SetDefaultSmsActivity.
                        intent = !isDefaultSmsApp ? new Intent(splashActivity, SetDefaultSmsActivity.class) : new Intent(splashActivity, MainActivity2.class);
                    }
                    splashActivity.startActivity(intent);
                    // The splash is finished so Back does not return to it.
                    splashActivity.finish();
                    return;
                }
            case 9:
                {
                    // target must be a RecyclerView.Adapter. Video playback is stopped before
                    // every row is rebound.
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.target;
                    VideoAttachmentLoader.stopPlayback();
                    adapter.notifyDataSetChanged();
                    return;
                }
            // Case 10 hides the list but keeps its space in the layout, because an INVISIBLE view,
            // unlike a GONE one, still takes part in layout.
            case 10:
                ((FrameGridBinding) this.target).list.setVisibility(View.INVISIBLE);
                return;
            case 11:
                ((ExportView) this.target).refresh();
                return;
            // The ExportHelper's quinary must be a FingerprintBinding whose securityHint is a
            // LinearProgressIndicator, or the casts throw.
            case 12:
                ((LinearProgressIndicator) ((FingerprintBinding) ((ExportHelper) this.target).quinary).securityHint).hide();
                return;
            case 14:
                {
                    // The binding's second view must be an AppCompatTextView.
                    AppCompatTextView fileSize = (AppCompatTextView) ((SectionBinding) this.target).second;
                    com.lordatec.commons.ViewUtils.hide(fileSize);
                    return;
                }
        }
    }
}
