/*
 * Loads a drawable resource and tints that one copy, leaving the resource's other drawables
 * unchanged.
 */
package helpers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Drawable helpers. */
public final class DrawableUtils {
    // A mutated copy of the drawable, tinted with the colour.
    public static Drawable getColoredDrawable(Resources resources, int drawableId, int color) {
        // mutate() gives this drawable its own state, so setTint does not recolour other drawables
        // loaded from the same resource.
        Drawable drawable = resources.getDrawable(drawableId, null).mutate();
        drawable.setTint(color);
        return drawable;
    }
}
