/*
 * Static helpers that start work on a new thread, and that compare Build.VERSION.SDK_INT against
 * fixed API levels. Each runInBackground call creates its own thread with no pool, so calls run in
 * parallel with no order between them.
 */
package messaging;

import android.os.Build;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Runs work off the UI thread, and answers which platform features the device has. */
public final class BackgroundExecutor {
    public static final ArrayList pending = new ArrayList();

    public static void runInBackground(Function0<?> work) {
        // work::invoke adapts the Kotlin Function0 to a Runnable; the work's return value is
        // discarded.
        new Thread(work::invoke).start();
    }

    public static void execute(Function0<?> work) {
        // Same as runInBackground.
        runInBackground(work);
    }

    // Whether the system has the notification permission to ask for (Android 13 and later).
    public static boolean hasPermissions() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isQPlus() {
        // True on API level 29 and higher.
        return Build.VERSION.SDK_INT >= 29;
    }

    // Letter-avatar colours.
    public static final java.util.List<Long> avatarColors = java.util.Arrays.asList(0xFFE57373L, 0xFFF06292L, 0xFFBA68C8L, 0xFF7986CBL, 0xFF4FC3F7L, 0xFF4DB6ACL, 0xFF81C784L, 0xFFFFB74DL, 0xFFA1887FL, 0xFF90A4AEL);

    // Whether the system's file pickers know the JSON type (Android 10 and later).
    public static boolean hasJsonMimeSupport() {
        return Build.VERSION.SDK_INT >= 29;
    }

    // The system's biometric prompt (API 30 and up) can open by itself on the lock screen.
    public static boolean isFeatureSupported() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean hasPerAppLanguageSupport() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
