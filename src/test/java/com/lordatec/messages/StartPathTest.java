/*
 * Checks where the splash screen sends the user for each stored start-up state, and how
 * MainActivity2's tabs pick and keep their page. startFromSplash builds SplashActivity and returns
 * the activity that AppHost.follow reports next. The expected order runs onboarding, terms, the
 * default SMS screen, then the main screen on page 1. Preferences are written before the splash is
 * built, since it reads them during setup.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.OnboardingActivity;
import com.lordatec.messages.activities.SetDefaultSmsActivity;
import com.lordatec.messages.activities.SplashActivity;
import com.lordatec.messages.activities.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Only the activity the splash starts is returned; the splash itself is dropped.
     */
    private static Activity startFromSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppHost.follow();
    }

    @Test
    public void firstRunGoesToOnboarding() throws Exception {
        assertTrue(startFromSplash() instanceof OnboardingActivity);
    }

    @Test
    public void seenOnboardingGoesToTerms() throws Exception {
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).apply();
        assertTrue(startFromSplash() instanceof TermsActivity);
    }

    @Test
    public void acceptedTermsWithoutRoleGoesToDefaultSmsScreen() throws Exception {
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).putBoolean("has_accepted_terms", true).apply();
        assertTrue(startFromSplash() instanceof SetDefaultSmsActivity);
    }

    @Test
    public void heldRoleGoesToMainScreen() throws Exception {
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).putBoolean("has_accepted_terms", true).apply();
        AppHost.holdSmsRole();
        Activity activity = startFromSplash();
        assertTrue(activity instanceof MainActivity2);
        // Page 1 is the home page; the tab tests below map contacts to 0 and settings to 2.
        assertEquals(1, ((MainActivity2) activity).viewPager.getCurrentItem());
    }

    @Test
    public void sideloadedInstallShowsDialogAndStays() throws Exception {
        // A sideloading status of 1 makes the splash show a dialog that stays up and start
        // nothing, so nextStartedActivity is null.
        AppHost.prefs().edit().putInt("app_sideloading_status", 1).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void completeInstallIsRememberedAsNotSideloaded() throws Exception {
        // With no status stored, passing the splash records 2. It is read with a default of 0, so
        // a missing key fails.
        startFromSplash();
        assertEquals(2, AppHost.prefs().getInt("app_sideloading_status", 0));
    }

    @Test
    public void tabClickSelectsPageAndHighlightsTab() {
        AppHost.holdSmsRole();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        activity.tabSettings.performClick();
        // Tab clicks settle only after the main looper is idled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.id.tab_settings, activity.selectedTab);
        // -1 is 0xFFFFFFFF as a colour int, opaque white, which the selected tab's label must
        // have. After switching to contacts, that colour must change.
        assertEquals(-1, activity.labelSettings.getCurrentTextColor());
        activity.tabContacts.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(R.id.tab_contacts, activity.selectedTab);
        assertTrue(activity.labelSettings.getCurrentTextColor() != -1);
    }

    @Test
    public void selectedTabSurvivesRecreate() {
        AppHost.holdSmsRole();
        org.robolectric.android.controller.ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        controller.get().tabSettings.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity, so both selectedTab and the pager page must
        // survive it.
        controller.recreate();
        assertEquals(R.id.tab_settings, controller.get().selectedTab);
        assertEquals(2, controller.get().viewPager.getCurrentItem());
    }
}
