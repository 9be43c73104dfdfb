/*
 * Runnable that sets the given BitmapDrawable as the background of the wallpaper preview in
 * ThreadCustomizationActivity's binding; every mode does the same. WallpaperLoader hands it to
 * runOnUiThread so the view is changed on the UI thread.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

public final class SetBackgroundRunnable implements Runnable {
    public final int mode;
    public final ThreadCustomizationActivity activity;
    public final BitmapDrawable drawable;

    public SetBackgroundRunnable(ThreadCustomizationActivity activity, BitmapDrawable drawable, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.getBinding().wallpaperPreview.setBackground(this.drawable);
                break;
            default:
                this.activity.getBinding().wallpaperPreview.setBackground(this.drawable);
                break;
        }
    }
}
