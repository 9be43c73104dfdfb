/*
 * Checks the per-thread wallpaper picker. Seven wallpapers are listed, and choosing one stores its
 * asset path under thread_wallpaper_ plus the thread id. The choice shows again when the screen is
 * reopened, and reset clears it. setUp inserts one contact and one SMS and keeps the returned
 * thread id, which open passes as the thread_id extra.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreadCustomizationTest {
    private long threadId;

    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.insertContact("Alice", "5550101");
        threadId = AppHost.insertSms("5550101", "hello", 1_000_000L, 1);
    }

    /**
     * Each call builds a new activity for the same thread. It waits until the seventh thumbnail
     * has a drawable and the number is shown, so nothing is clicked before the screen has loaded.
     */
    private ActivityController<ThreadCustomizationActivity> open() throws Exception {
        Intent intent = new Intent(AppHost.app(), ThreadCustomizationActivity.class).putExtra("thread_id", threadId);
        ActivityController<ThreadCustomizationActivity> controller = Robolectric.buildActivity(ThreadCustomizationActivity.class, intent).setup();
        ThreadCustomizationActivity screen = controller.get();
        assertTrue(AppHost.waitUntil(() -> ((ImageView) screen.getBinding().wallpaperImage7).getDrawable() != null
                && "5550101".contentEquals(screen.getBinding().phoneNumberText.getText())));
        return controller;
    }

    /**
     * Returns the index, 0 to 6, of the first visible check mark, or -1 when none shows; choosing
     * item 3 therefore reads as 2.
     */
    private static int checked(ThreadCustomizationActivity screen) {
        ImageView[] checks = {screen.getBinding().wallpaperCheck1, screen.getBinding().wallpaperCheck2, screen.getBinding().wallpaperCheck3,
                screen.getBinding().wallpaperCheck4, screen.getBinding().wallpaperCheck5, screen.getBinding().wallpaperCheck6, screen.getBinding().wallpaperCheck7};
        for (int i = 0; i < checks.length; i++) {
            if (checks[i].getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsSevenWallpapersAndKeepsTheChosenOne() throws Exception {
        ActivityController<ThreadCustomizationActivity> controller = open();
        ThreadCustomizationActivity screen = controller.get();
        assertEquals("wallpaper_7.png", ((TextView) screen.getBinding().wallpaperLabel7).getText().toString());

        screen.getBinding().wallpaperItem3.performClick();
        assertEquals("wallpapers/wallpaper_3.png", AppHost.prefs().getString("thread_wallpaper_" + threadId, null));
        assertEquals(2, checked(screen));
        // The first screen is fully ended before reopening, so the second screen can show the
        // choice only by reading the stored preference.
        controller.pause().stop().destroy();

        ThreadCustomizationActivity reopened = open().get();
        assertEquals(2, checked(reopened));
        // The preview background appears only after loading, so it is awaited rather than read at
        // once.
        assertTrue(AppHost.waitUntil(() -> reopened.getBinding().wallpaperPreview.getBackground() != null));

        reopened.getBinding().resetWallpaperButton.performClick();
        assertNull(AppHost.prefs().getString("thread_wallpaper_" + threadId, null));
        // Reset must remove the key, not store an empty path, and hide every check mark.
        assertEquals(-1, checked(reopened));
    }
}
