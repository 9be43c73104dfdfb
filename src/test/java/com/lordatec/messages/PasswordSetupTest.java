/*
 * Sets a four-digit PIN from both places that offer app password protection, the settings tab of
 * MainActivity2 and SettingsActivity, and checks that each switches protection on. setPin drives
 * whatever dialog was shown last. It finds the PIN page of the dialog's ViewPager2, enters 1234
 * and confirms it twice, then checks the three stored preferences.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.SettingsFragment;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.SettingsActivity;
import com.lordatec.messages.activities.SplashActivity;

import interfaces.SecurityTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordSetupTest {
    @Test
    public void pinSetInTheSettingsTabTurnsProtectionOn() throws Exception {
        // With onboarding and terms already marked done, SplashActivity forwards to MainActivity2,
        // which follow returns.
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).putBoolean("has_accepted_terms", true).apply();
        AppHost.holdSmsRole();
        AppHost.registerStandIns();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity2 main = (MainActivity2) AppHost.follow();
        main.tabSettings.performClick();
        // Idling after the tab click creates the settings page before it is fetched at index 2.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) AppHost.page(main, 2);
        settings.binding.settingsAppPasswordProtectionHolder.performClick();
        setPin();
        assertTrue(settings.binding.settingsAppPasswordProtection.isChecked());
    }

    @Test
    public void pinSetOnTheSettingsScreenTurnsProtectionOn() throws Exception {
        AppHost.registerStandIns();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.getBinding().passwordProtectionHolder.performClick();
        setPin();
        assertTrue(screen.getBinding().passwordProtection.isChecked());
    }

    // Types 1234 twice on the set-up dialog's PIN tab; the answer is stored as a PIN.
    private static void setPin() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lets the pager create its pages. ViewPager2 keeps them in an inner RecyclerView,
        // its child 0, from which the page at position SecurityTab.PIN is taken.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = dialog.findViewById(R.id.dialog_tab_view_pager);
        View tab = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(SecurityTab.PIN);
        // The second round repeats the same digits and OK as the confirmation of the first.
        for (int round = 0; round < 2; round++) {
            for (int key : new int[]{R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_ok}) {
                tab.findViewById(key).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.prefs().getBoolean("app_password_protection", false));
        // The stored value is SecurityTab.hash of the PIN, not the digits themselves, and the
        // protection type records that a PIN was chosen.
        assertEquals(SecurityTab.hash("1234"), AppHost.prefs().getString("app_password_hash", ""));
        assertEquals(SecurityTab.PIN, AppHost.prefs().getInt("app_protection_type", -1));
    }
}
