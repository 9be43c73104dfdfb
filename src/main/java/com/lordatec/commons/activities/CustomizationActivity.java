/*
 * Screen for editing theme colors. It loads text, background, primary and accent colors into
 * fields, and onResume repaints the screen from those fields. Saving writes the colors to
 * preferences, hands a ContentValues copy with theme type 2 and an app icon color equal to the
 * primary color to a background task, clears hasChanges and closes. hasChanges controls whether
 * the save menu item is shown, and with pending changes the first back press shows a prompt
 * instead of leaving.
 */
package com.lordatec.commons.activities;

import base.ActivityAction;
import app.blocklist.ActivityBindingFactory;
import app.blocklist.AdapterContext;
import app.blocklist.ThemeCallback;
import app.blocklist.ViewInsetsListener;
import kotlin.collections.CollectionsKt;
import app.ui.binding.CustomizationBinding;
import common.ContextExtensions;
import messaging.BackgroundExecutor;
import messaging.NavIconType;
import helpers.UserConfig;
import models.ThemeOption;
import preferences.PreferenceEditing;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.lordatec.commons.ThemeColors;
import components.PromptDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.lordatec.commons.views.MyTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizationActivity extends AdapterContext {
    public boolean hasChanges;
    /**
     * Time of the last back press that opened the prompt; it starts at 0, so the first back press
     * with changes always prompts.
     */
    public long lastBackPressTime;
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 1));
    public int selectedThemeId;
    /**
     * Theme ids mapped to options in insertion order; getSelectedThemeName searches it for
     * selectedThemeId.
     */
    public final LinkedHashMap<Integer, ThemeOption> themeNames = new LinkedHashMap<>();
    public int textColor;
    public int backgroundColor;
    public int primaryColor;
    public int accentColor;

    public final CustomizationBinding getBinding() {
        return (CustomizationBinding) ((Lazy) this.binding).getValue();
    }

    public final String getSelectedThemeName() {
        // Fallback string resource used when no key equals selectedThemeId. The loop has no break,
        // but map keys are unique, so at most one entry matches.
        int themeNameId = 2131886662;
        for (Map.Entry<Integer, ThemeOption> entry : this.themeNames.entrySet()) {
            int key = entry.getKey();
            ThemeOption value = entry.getValue();
            if (key == this.selectedThemeId) {
                themeNameId = value.stringResId;
            }
        }
        String themeName = getString(themeNameId);
        Intrinsics.checkNotNullExpressionValue(themeName, "getString(...)");
        return themeName;
    }

    public final void loadColors() {
        this.textColor = ContextExtensions.getConfig(this).getTextColor();
        this.backgroundColor = ContextExtensions.getConfig(this).getBackgroundColor();
        this.primaryColor = ContextExtensions.getConfig(this).getPrimaryColor();
        int primary = this.primaryColor;
        UserConfig config = ContextExtensions.getConfig(this);
        // The accent is read straight from preferences with a color resource as default instead of
        // through a config getter.
        int savedAccent = config.prefs.getInt("accent_color", getColor(2131099715));
        // A stored accent of 0 falls back to the primary color
        this.accentColor = savedAccent != 0 ? savedAccent : primary;
    }

    public final void updateSaveMenuItem() {
        // The save item is visible only while hasChanges is true.
        getBinding().toolbar.getMenu().findItem(2131297255).setVisible(this.hasChanges);
    }

    public final void saveColors() {
        UserConfig config = ContextExtensions.getConfig(this);
        int text = this.textColor;
        int background = this.backgroundColor;
        int primary = this.primaryColor;
        SharedPreferences prefs = config.prefs;
        // Text, background and primary go through PreferenceEditing; accent is written below with
        // a direct edit().apply().
        PreferenceEditing.putInt(prefs, "text_color", text);
        PreferenceEditing.putInt(prefs, "background_color", background);
        PreferenceEditing.putInt(prefs, "primary_color", primary);
        prefs.edit().putInt("accent_color", this.accentColor).apply();
        int accent = this.accentColor;
        // The app icon color always follows the primary color; for example, a primary of
        // 0xFF2196F3 is stored as both primary_color and app_icon_color.
        int appIconColor = this.primaryColor;
        ContentValues values = new ContentValues();
        values.put("theme_type", 2);
        values.put("text_color", Integer.valueOf(this.textColor));
        values.put("background_color", Integer.valueOf(this.backgroundColor));
        values.put("primary_color", Integer.valueOf(this.primaryColor));
        values.put("accent_color", Integer.valueOf(accent));
        values.put("app_icon_color", Integer.valueOf(appIconColor));
        // The values are written off the main thread; the action receives this activity and the
        // code 4.
        BackgroundExecutor.execute(new ActivityAction(values, 4, this));
        // Cleared before finish, so no unsaved-changes state is left behind on exit.
        this.hasChanges = false;
        finish();
    }

    public final void applyTextColorToTextViews(int color) {
        for (Object view : CollectionsKt.arrayListOf(new TextView[]{getBinding().themeText})) {
            ((TextView) view).setTextColor(color);
        }
    }

    public final void applyTextColorToMyTextViews(int color) {
        for (Object view : CollectionsKt.arrayListOf(new MyTextView[]{getBinding().colorsLabel, getBinding().themeLabel})) {
            ((MyTextView) view).setTextColor(color);
        }
    }

    @Override
    public final void onBackPressed() {
        // Example: with changes pending, a press at 10000 ms records 10000 and prompts; a press at
        // 10600 ms is 600 ms later, at most 1000, so the screen leaves; a press at 11500 ms
        // prompts again. With no changes, back always leaves at once.
        if (!this.hasChanges || System.currentTimeMillis() - this.lastBackPressTime <= 1000) {
            super.onBackPressed();
        } else {
            this.lastBackPressTime = System.currentTimeMillis();
            new PromptDialog(this, 2131887120, 2131887118, 2131886373, new ThemeCallback(this, 1));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The inherited flag is set before the base class onCreate runs.
        useCustomColors = true;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().toolbar.setOnMenuItemClickListener(new ViewInsetsListener(0, this));
        updateSaveMenuItem();
        setupMaterialViews(getBinding().coordinator, getBinding().holder, true, false);
        // Colors are loaded into fields before ThemeColors.loadConfig receives its callback.
        loadColors();
        ThemeColors.loadConfig(this, new ThemeCallback(this, 0));
        // Labels take the current text color and the theme text view takes the primary color, both
        // read through ThemeColors.
        applyTextColorToMyTextViews(ThemeColors.getTextColor(this));
        applyTextColorToTextViews(ThemeColors.getPrimaryColor(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the fields rather than saved config, so unsaved edits are still shown after the
        // activity resumes.
        setTheme(ContextExtensions.getThemeId(this, this.primaryColor, false, 2));
        applyBackgroundColor(this.backgroundColor);
        applyPrimaryColor(this.primaryColor);
        MaterialToolbar materialToolbar = getBinding().toolbar;
        AdapterContext.setupToolbar(this, materialToolbar, NavIconType.Cross, ThemeColors.getPrimaryColor(this), 8);
    }
}
