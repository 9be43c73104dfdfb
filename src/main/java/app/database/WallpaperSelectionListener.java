/*
 * Applies a picked wallpaper path to the thread, marks it in the adapter and redraws the whole
 * list, so the old mark and the new one both update.
 */
package app.database;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 22: a tapped extra wallpaper (past the seven slots) becomes the thread's wallpaper. */
public final class WallpaperSelectionListener implements Function1<String, Unit> {
    public final int kind;
    public final ThreadCustomizationActivity activity;

    public WallpaperSelectionListener(int kind, ThreadCustomizationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String path) {
        // Index 7 is past the slots, so no slot is checked.
        activity.selectWallpaper(7, path);
        // Set before the redraw so the tapped path is drawn as the selected one.
        activity.wallpaperAdapter.selectedWallpaper = path;
        activity.wallpaperAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
