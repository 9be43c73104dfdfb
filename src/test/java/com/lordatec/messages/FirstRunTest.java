/*
 * Walks the first-run chain of screens: onboarding, terms with a privacy link, the default SMS
 * screen, and the splash screen that routes between them. Each test presets the
 * has_seen_onboarding and has_accepted_terms flags for its step, then drives one screen and checks
 * the flag that screen writes. Started activities are followed in order through AppHost.follow.
 * Splash returns between steps, and the next screen it opens depends on the flags and on whether
 * the SMS role is held.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.OnboardingActivity;
import com.lordatec.messages.activities.PrivacyPolicyActivity;
import com.lordatec.messages.activities.SetDefaultSmsActivity;
import com.lordatec.messages.activities.SplashActivity;
import com.lordatec.messages.activities.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @Test
    public void onboardingPagesGoByAndDoneLeadsToTerms() throws Exception {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Here third holds the pager and first holds the button that moves it on.
        ViewPager2 pager = (ViewPager2) onboarding.binding.third;
        // Starts at 1 because the pager opens on page 0. Each click moves exactly one page, up to
        // the last page.
        for (int page = 1; page < onboarding.pages.size(); page++) {
            onboarding.binding.first.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the same button reads as done.
        assertEquals(onboarding.getString(R.string.action_done), ((TextView) onboarding.binding.first).getText().toString());
        onboarding.binding.first.performClick();
        assertTrue(AppHost.prefs().getBoolean("has_seen_onboarding", false));
        // Leaving onboarding goes through splash, which then opens terms because they are not
        // accepted yet.
        Activity splash = AppHost.follow();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppHost.follow() instanceof TermsActivity);
    }

    @Test
    public void privacyLinkOpensPolicy() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        Spanned text = (Spanned) ((TextView) terms.binding.third).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text has exactly one clickable span, so links[0] is the privacy link.
        assertEquals(1, links.length);
        links[0].onClick(terms.binding.third);
        assertTrue(AppHost.follow() instanceof PrivacyPolicyActivity);
    }

    @Test
    public void acceptingTermsLeadsToDefaultSmsScreen() throws Exception {
        // Onboarding is marked as seen, so splash does not send the user back to it after
        // accepting.
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).apply();
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        terms.binding.first.performClick();
        assertTrue(AppHost.prefs().getBoolean("has_accepted_terms", false));
        assertTrue(AppHost.follow() instanceof SplashActivity);
        // The role is not held in this test, so splash leads to the default SMS screen.
        assertTrue(AppHost.follow() instanceof SetDefaultSmsActivity);
    }

    @Test
    public void grantingTheRoleLeadsToMainAndNextStartGoesStraightThere() throws Exception {
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).putBoolean("has_accepted_terms", true).apply();
        AppHost.offerSmsRole();
        SetDefaultSmsActivity screen = Robolectric.buildActivity(SetDefaultSmsActivity.class).setup().get();
        // The button starts a role request with the platform's REQUEST_ROLE action.
        screen.findViewById(R.id.set_default_sms_button).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.app.role.action.REQUEST_ROLE", request.getAction());
        // The role is held before the result arrives, as after a real grant, so the screen moves
        // on to main.
        AppHost.holdSmsRole();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(AppHost.follow() instanceof MainActivity2);
        // A fresh splash, with both flags set and the role held, goes straight to MainActivity2.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppHost.follow() instanceof MainActivity2);
    }
}
