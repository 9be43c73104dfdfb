/*
 * Decodes an image from the app's assets at the path in value, on the calling thread. It wraps the
 * image in a BitmapDrawable built with the activity's resources. A SetBackgroundRunnable is then
 * posted to the UI thread, so the UI thread only swaps the background.
 */
package app.blocklist;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import app.ui.SetBackgroundRunnable;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 19 decodes the chosen wallpaper asset off the UI thread and shows it behind the preview. */
public final class ValueActionRunner implements Function0<Unit> {
    public final String value;
    public final int kind;
    public final ThreadCustomizationActivity activity;

    public ValueActionRunner(String value, int kind, ThreadCustomizationActivity activity) {
        this.value = value;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        try (InputStream input = activity.getAssets().open(value)) {
            // The BitmapDrawable takes its density from the activity's resources.
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(input));
            activity.runOnUiThread(new SetBackgroundRunnable(activity, drawable, 0));
        } catch (Exception e) {
            // A missing or unreadable asset is only logged. Nothing is posted, and the background
            // stays as it was.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
