/*
 * Checks the theme picker in CustomizationActivity. pickDarkTheme opens the theme dialog, clicks
 * the dark entry and confirms that the activity now records unsaved changes. One test saves and
 * expects the dark colours both in the preferences and as the main screen's window background. The
 * other presses back, discards, and expects no colour keys at all.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.messages.activities.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {
    private static CustomizationActivity pickDarkTheme() throws Exception {
        CustomizationActivity activity = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        // Theme names are filled after setup, so the dialog is opened only once the list has
        // entries.
        assertTrue(AppHost.waitUntil(() -> !activity.themeNames.isEmpty()));
        activity.getBinding().themeHolder.performClick();
        ListView themes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < themes.getCount(); i++) {
            // Matches the localized dark-theme name instead of a fixed position, so the order of
            // entries does not matter.
            if (activity.getString(R.string.dark_theme).equals(themes.getItemAtPosition(i))) {
                shadowOf(themes).performItemClick(i);
            }
        }
        assertTrue(activity.hasChanges);
        return activity;
    }

    @Test
    public void savedDarkThemeIsStoredAndPaintsTheMainScreen() throws Exception {
        CustomizationActivity activity = pickDarkTheme();
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(activity.isFinishing());
        int dark = activity.getColor(R.color.theme_dark_background);
        // The default of 0 makes a missing key fail the check.
        assertTrue(AppHost.waitUntil(() -> AppHost.prefs().getInt("background_color", 0) == dark));
        assertEquals(activity.getColor(R.color.theme_dark_text), AppHost.prefs().getInt("text_color", 0));
        // registerStandIns and holdSmsRole run only here, for MainActivity2; the customization
        // screen was built without them.
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The saved background colour reaches the main screen's decor view as a ColorDrawable.
        assertEquals(dark, ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void backWithChangesAndDiscardKeepsTheOldColours() throws Exception {
        CustomizationActivity activity = pickDarkTheme();
        // With changes pending, back opens a dialog, and its negative button discards the changes.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the discard run through to finishing before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Neither key exists afterward, so discarding wrote nothing at all, not even the old
        // values.
        assertFalse(AppHost.prefs().contains("background_color"));
        assertFalse(AppHost.prefs().contains("text_color"));
    }
}
