/*
 * Tests the app lock with a PIN or pattern stored and the SMS role held. They go from the splash
 * screen to the main screen and send it to the background. They then age the recorded background
 * time past the unlock timeout and bring the screen back, expecting the lock screen to start. On
 * that screen a wrong entry gets a toast and leaves it open, while the right one finishes it and
 * clears the locked state. Backing out, or leaving and returning quickly, keeps the app locked.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lordatec.commons.activities.AppLockActivity;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.SplashActivity;

import common.ContextExtensions;
import helpers.LockState;
import interfaces.SecurityTab;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * Both controllers are set by leaveAndReturn, which every test calls before stopAll reads
     * them.
     */
    private ActivityController<MainActivity2> main;
    private ActivityController<AppLockActivity> lock;

    @Before
    public void protectWithPin() {
        // The lock compares input against the stored hash of 1234, the PIN the tests type.
        // Onboarding and terms are marked as already seen.
        AppHost.prefs().edit().putBoolean("has_seen_onboarding", true).putBoolean("has_accepted_terms", true)
                .putBoolean("app_password_protection", true).putString("app_password_hash", SecurityTab.hash("1234")).putInt("app_protection_type", SecurityTab.PIN).apply();
        AppHost.holdSmsRole();
        AppHost.registerStandIns();
        AppHost.startProcessLifecycle();
    }

    // The process lifecycle outlives the test: every activity started here stops again.
    @After
    public void stopAll() {
        for (ActivityController<? extends AppCompatActivity> screen : Arrays.asList(lock, main)) {
            // The state is read once before pausing. A resumed screen is paused and then stopped,
            // a merely started one is only stopped, and a stopped or destroyed one is left alone.
            Lifecycle.State state = screen.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                screen.stop();
            }
        }
        // Idling lets work posted by these stops run before the next test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** From the start to the main screen, away longer than the unlock timeout, and back: the lock it shows. */
    private AppLockActivity leaveAndReturn() throws Exception {
        // Setting up the splash screen starts MainActivity2 through an intent, which
        // nextStartedActivity returns so the main screen is built from it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity2.class, AppHost.nextStartedActivity()).setup();
        splash.pause().stop().destroy();
        // With the only visible screen stopped, the idle below lets the app record when the
        // process went to the background.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reads 0 if nothing was recorded. For left = 50000 the stored time becomes 50000 −
        // UNLOCK_TIMEOUT_MS − 1, so the time away exceeds the timeout by at least a millisecond.
        long left = AppHost.prefs().getLong("last_background_timestamp_ms", 0L);
        // As if the app had stayed away longer than the timeout.
        AppHost.prefs().edit().putLong("last_background_timestamp_ms", left - LockState.UNLOCK_TIMEOUT_MS - 1).apply();
        // Returning to the foreground is expected to make the lock the next started activity.
        main.restart().resume();
        Intent started = AppHost.nextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), started.getComponent().getClassName());
        // The lock is built from the very intent the app started, so it carries whatever extras
        // the main screen attached.
        lock = Robolectric.buildActivity(AppLockActivity.class, started).setup();
        return lock.get();
    }

    private static void enterPin(AppLockActivity lock, String pin) {
        // Idling first lets ViewPager2 lay out its pages. Its first child is its internal
        // RecyclerView, and the PIN keypad is the page at position SecurityTab.PIN.
        ViewPager2 pager = lock.findViewById(R.id.password_view_pager);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        android.view.View tab = pages.getLayoutManager().findViewByPosition(SecurityTab.PIN);
        int[] keys = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};
        for (char digit : pin.toCharArray()) {
            // Each character picks its key by digit − '0', so the string must hold only the digits
            // 0 to 9.
            tab.findViewById(keys[digit - '0']).performClick();
        }
        tab.findViewById(R.id.pin_ok).performClick();
    }

    @Test
    public void returningPastTheTimeoutShowsTheLock() throws Exception {
        assertFalse(leaveAndReturn().isFinishing());
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneUnlocks() throws Exception {
        AppLockActivity screen = leaveAndReturn();
        enterPin(screen, "1111");
        // The latest toast is the one compared, so it must come from this attempt.
        assertEquals(screen.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        enterPin(screen, "1234");
        assertTrue(screen.isFinishing());
        // Success finishes the lock with RESULT_OK and clears locked in the lock state returned by
        // ContextExtensions.getLockState.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(ContextExtensions.getLockState(screen).locked);
    }

    @Test
    public void patternLockTakesOnlyTheStoredPattern() throws Exception {
        // Replaces setUp's PIN with the hash of "0124" and switches to the pattern type. The
        // string lists dot indices in drawing order.
        AppHost.prefs().edit().putString("app_password_hash", SecurityTab.hash("0124")).putInt("app_protection_type", SecurityTab.PATTERN).apply();
        AppLockActivity screen = leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tab = (ViewGroup) ((RecyclerView) ((ViewPager2) screen.findViewById(R.id.password_view_pager)).getChildAt(0)).getLayoutManager().findViewByPosition(SecurityTab.PATTERN);
        // 0, 1, 2, 5 differs from the stored 0, 1, 2, 4 only in its last dot.
        draw(tab, 0, 1, 2, 5);
        assertEquals(screen.getString(R.string.wrong_pattern), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        draw(tab, 0, 1, 2, 4);
        assertTrue(screen.isFinishing());
    }

    private static void draw(ViewGroup tab, int... dots) {
        // Only six dots exist, so each index passed in must be between 0 and 5.
        int[] ids = {R.id.pattern_dot_0, R.id.pattern_dot_1, R.id.pattern_dot_2, R.id.pattern_dot_3, R.id.pattern_dot_4, R.id.pattern_dot_5};
        for (int i = 0; i < dots.length; i++) {
            android.view.View dot = tab.findViewById(ids[dots[i]]);
            android.graphics.Rect bounds = new android.graphics.Rect();
            // getDrawingRect gives the dot's own coordinates, and offsetDescendantRectToMyCoords
            // moves them into the tab's, so each touch lands on the dot's centre.
            dot.getDrawingRect(bounds);
            tab.offsetDescendantRectToMyCoords(dot, bounds);
            // The first dot starts the gesture with DOWN, later dots extend it with MOVE, and an
            // UP at the last dot ends it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.centerX(), bounds.centerY(), 0));
            if (i == dots.length - 1) {
                tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
            }
        }
    }

    @Test
    public void leavingTheLockAndComingStraightBackStillShowsIt() throws Exception {
        leaveAndReturn();
        // The timestamp is not aged here, so the lock can only reappear because the app was never
        // unlocked.
        lock.pause().stop();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        assertEquals(AppLockActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheLockLeavesTheAppStillLocked() throws Exception {
        AppLockActivity screen = leaveAndReturn();
        // Back goes through the dispatcher as a system back would. It finishes the lock screen
        // without unlocking.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(ContextExtensions.getLockState(screen).locked);
    }
}
