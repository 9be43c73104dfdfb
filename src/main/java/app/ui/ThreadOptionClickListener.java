/*
 * Handles clicks on one wallpaper slot by passing that slot's fixed position and asset path to
 * selectWallpaper, so tapping a slot selects exactly the wallpaper bound to it.
 */
package app.ui;

import android.view.View;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

public final class ThreadOptionClickListener implements View.OnClickListener {
    public final ThreadCustomizationActivity activity;
    public final int position;
    public final String path;

    public ThreadOptionClickListener(ThreadCustomizationActivity activity, int position, String path) {
        this.activity = activity;
        this.position = position;
        this.path = path;
    }

    @Override
    public final void onClick(View it) {
        this.activity.selectWallpaper(this.position, this.path);
    }
}
