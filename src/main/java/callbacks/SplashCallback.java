/*
 * Opens the app's own listing through a market: URI built from its package name, then finishes the
 * activity.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sideloading dialog's answer: kind 0 opens the app's store page and closes the activity. */
public final class SplashCallback implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public SplashCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            default:
                try {
                    // The switch has only a default branch, so every kind leads here. If no app
                    // handles the URI or starting it fails, the exception is dropped and finish
                    // below still runs, so the activity always closes.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception ignored) {
                }
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
