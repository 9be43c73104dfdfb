package messaging;

import android.os.Build;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/** Runs work off the UI thread, and answers which platform features the device has. */
public final class BackgroundExecutor {
    public static final ArrayList pending = new ArrayList();

    public static void runInBackground(Function0<?> work) {
        new Thread(work::invoke).start();
    }

    public static void execute(Function0<?> work) {
        runInBackground(work);
    }

    public static boolean isQPlus() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean hasPerAppLanguageSupport() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
