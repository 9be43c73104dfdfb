/*
 * Two ways to colour an ImageView's image: set a tint list, or set a colour filter.
 */
package tint;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/** Tinting helpers. */
public final class TintUtils {
    public static void applyTint(ImageView imageView, int color) {
        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public static void applyColorFilter(ImageView imageView, int color) {
        // SRC_IN keeps the image's alpha and fills it with the given colour, so the shape stays
        // and only its colour changes.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
