/*
 * Saves the app's start-up path as images. Device state is first written to preferences, and
 * optionally the SMS role, from system properties. SplashActivity is then built, each screen's
 * decor view is drawn into a bitmap and saved, and AppHost.follow hands over the next activity.
 * This repeats until follow returns null or six screens are saved.
 */
package com.lordatec.messages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lordatec.messages.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): launches the launcher activity under Robolectric, follows each activity
 * the app starts and writes a PNG of each screen to target/screens/. System properties set the
 * device's state first: start.onboarded, start.termsAccepted, start.smsRole, start.sideloaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.registerStandIns();
        AppHost.startProcessLifecycle();
        // Boolean.getBoolean is true only when the property is set to "true" in any case. A
        // missing property therefore gives false, and a sideloading status of 0.
        AppHost.prefs().edit()
                .putBoolean("has_seen_onboarding", Boolean.getBoolean("start.onboarded"))
                .putBoolean("has_accepted_terms", Boolean.getBoolean("start.termsAccepted"))
                .putInt("app_sideloading_status", Boolean.getBoolean("start.sideloaded") ? 1 : 0)
                .apply();
        if (Boolean.getBoolean("start.smsRole")) {
            // The system grants the default SMS app its SMS permissions with the role.
            AppHost.holdSmsRole();
            org.robolectric.Shadows.shadowOf(AppHost.app()).grantPermissions("android.permission.READ_SMS", "android.permission.SEND_SMS");
        }
        // The result of mkdirs is ignored. An existing folder is kept, and files with the same
        // name are overwritten.
        File folder = new File("target/screens");
        folder.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop ends after six screens even if follow keeps returning activities, or earlier
        // once it returns null. Numbering starts at 1, giving names such as 1-SplashActivity.png.
        for (int screen = 1; activity != null && screen <= 6; screen++) {
            View decor = activity.getWindow().getDecorView();
            // Each side is at least 1 because createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(folder, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " -> " + file);
            activity = AppHost.follow();
        }
    }
}
