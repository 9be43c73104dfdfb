/*
 * Fills the customization screen's wallpaper adapter with a list and attaches the adapter to the
 * preview list; it touches views, so it must run on the UI thread.
 */
package app.database;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import java.util.List;

/** Kind 18 shows the randomly picked extra wallpapers in the preview list, on the UI thread. */
public final class WallpaperSelectionRunnable implements Runnable {
    public final ThreadCustomizationActivity activity;
    public final int kind;
    public final List<String> wallpapers;

    public WallpaperSelectionRunnable(ThreadCustomizationActivity activity, int kind, List<String> wallpapers) {
        this.activity = activity;
        this.kind = kind;
        this.wallpapers = wallpapers;
    }

    @Override
    public final void run() {
        activity.wallpaperAdapter.wallpapers = wallpapers;
        // The thread's current wallpaper is marked as selected, so it shows highlighted if it is
        // among the entries.
        activity.wallpaperAdapter.selectedWallpaper = activity.wallpaper;
        // A horizontal layout that is not reversed makes the previews scroll sideways, first entry
        // on the left.
        activity.getBinding().wallpaperPreview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.getBinding().wallpaperPreview.setAdapter(activity.wallpaperAdapter);
    }
}
