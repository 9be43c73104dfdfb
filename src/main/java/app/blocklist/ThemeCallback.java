/*
 * Connects the customization screen's Kotlin callbacks to CustomizationActivity, with kind picking
 * the behaviour. It posts a runnable to the UI thread, or carries out the save-or-discard choice,
 * or applies a picked theme id. The theme path looks the id up in themeNames and copies that
 * entry's colors into the activity's fields. It then restyles the toolbar, menu and views from
 * those fields, so the fields must be set before the apply calls run.
 */
package app.blocklist;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordatec.commons.activities.CustomizationActivity;

import common.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import messaging.NavIconType;

import models.ThemeOption;

public final class ThemeCallback implements Function1 {
    /**
     * Picks the branch in invoke. Kind 0 ignores the argument, kind 1 expects a Boolean, and any
     * other kind expects an Integer theme id.
     */
    public final int kind;
    public final CustomizationActivity activity;

    public ThemeCallback(CustomizationActivity customizationActivity, int kind) {
        this.kind = kind;
        this.activity = customizationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomizationActivity customizationActivity = this.activity;
        switch (this.kind) {
            case 0:
                // runOnUiThread runs the work at once when called on the UI thread and posts it
                // otherwise.
                customizationActivity.runOnUiThread(new ActivityRunnable(0, customizationActivity));
                return Unit.INSTANCE;
            case 1:
                // true saves the edited colors, false discards them and closes the screen
                if ((Boolean) obj) {
                    customizationActivity.saveColors();
                } else {
                    // hasChanges is cleared before the stored colors are reloaded and reapplied,
                    // so updateSaveMenuItem sees the edits as discarded.
                    customizationActivity.hasChanges = false;
                    customizationActivity.loadColors();
                    customizationActivity.applyBackgroundColor(ContextExtensions.getBaseConfig(customizationActivity).getBackgroundColor());
                    customizationActivity.applyPrimaryColor(com.lordatec.commons.ThemeColors.getBackgroundColor(customizationActivity));
                    customizationActivity.updateSaveMenuItem();
                    customizationActivity.applyTextColorToMyTextViews(customizationActivity.textColor);
                    customizationActivity.applyTextColorToTextViews(customizationActivity.primaryColor);
                    customizationActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                // A null argument fails on unboxing, and an id missing from themeNames fails at
                // checkNotNull below.
                customizationActivity.selectedThemeId = (Integer) obj;
                customizationActivity.getBinding().themeLabel.setText(customizationActivity.getSelectedThemeName());
                Object theme = customizationActivity.themeNames.get(customizationActivity.selectedThemeId);
                Intrinsics.checkNotNull(theme);
                ThemeOption themeOption = (ThemeOption) theme;
                customizationActivity.textColor = customizationActivity.getColor(themeOption.textColorId);
                customizationActivity.backgroundColor = customizationActivity.getColor(themeOption.backgroundColorId);
                // The primary color always comes from one fixed resource, whatever the theme; the
                // accent takes that color only when it is 0.
                customizationActivity.primaryColor = customizationActivity.getColor(2131099701);
                if (customizationActivity.accentColor == 0) {
                    customizationActivity.accentColor = customizationActivity.getColor(2131099701);
                }
                // The activity theme is derived from the new primary color, and hasChanges then
                // marks the choice as unsaved.
                customizationActivity.setTheme(ContextExtensions.getThemeId(customizationActivity, customizationActivity.primaryColor, false, 2));
                customizationActivity.hasChanges = true;
                customizationActivity.updateSaveMenuItem();
                // The menu colors and the toolbar are set before and again after the views are
                // recolored, each time with the same primary color and a cross navigation icon.
                AdapterContext.updateMenuItemColors(customizationActivity, customizationActivity.getBinding().toolbar.getMenu(), customizationActivity.primaryColor);
                MaterialToolbar materialToolbar = customizationActivity.getBinding().toolbar;
                int primaryColor = customizationActivity.primaryColor;
                NavIconType navIconType = NavIconType.Cross;
                AdapterContext.setupToolbar(customizationActivity, materialToolbar, navIconType, primaryColor, 8);
                customizationActivity.hasChanges = true;
                customizationActivity.updateSaveMenuItem();
                customizationActivity.applyTextColorToMyTextViews(customizationActivity.textColor);
                customizationActivity.applyTextColorToTextViews(customizationActivity.primaryColor);
                customizationActivity.applyBackgroundColor(customizationActivity.backgroundColor);
                customizationActivity.applyPrimaryColor(customizationActivity.primaryColor);
                AdapterContext.updateMenuItemColors(customizationActivity, customizationActivity.getBinding().toolbar.getMenu(), customizationActivity.primaryColor);
                AdapterContext.setupToolbar(customizationActivity, customizationActivity.getBinding().toolbar, navIconType, customizationActivity.primaryColor, 8);
                return Unit.INSTANCE;
        }
    }
}
