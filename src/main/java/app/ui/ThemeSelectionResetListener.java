/*
 * Clears a thread's chosen wallpaper on the customization screen, both in preferences and in every
 * view that shows the choice.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.lordatec.messages.activities.ThreadCustomizationActivity;

import common.ContextExtensions;
import kotlin.collections.ArraysKt;

/** Kind 1 is the reset button: the thread's wallpaper is forgotten, no slot is checked and the preview is plain. */
public final class ThemeSelectionResetListener implements View.OnClickListener {
    public final int kind;

    public ThemeSelectionResetListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's context must be the ThreadCustomizationActivity itself, not a
        // wrapper, or the cast fails.
        ThreadCustomizationActivity activity = (ThreadCustomizationActivity) view.getContext();
        activity.wallpaper = null;
        // The key joins the prefix and the thread id, e.g. "thread_wallpaper_42" for thread 42.
        ContextExtensions.getPrefs(activity).prefs.edit().remove("thread_wallpaper_" + activity.threadId).apply();
        for (ImageView check : ArraysKt.asList(new ImageView[]{activity.getBinding().wallpaperCheck1, activity.getBinding().wallpaperCheck2, activity.getBinding().wallpaperCheck3, activity.getBinding().wallpaperCheck4, activity.getBinding().wallpaperCheck5, activity.getBinding().wallpaperCheck6, activity.getBinding().wallpaperCheck7})) {
            com.lordatec.commons.ViewUtils.hide(check);
        }
        activity.wallpaperAdapter.selectedWallpaper = null;
        // With the adapter's selection cleared, every row is redrawn with nothing selected.
        activity.wallpaperAdapter.notifyDataSetChanged();
        activity.getBinding().wallpaperPreview.setBackground(null);
    }
}
