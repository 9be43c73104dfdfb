/*
 * Thin wrappers: one loads a drawable by resource id, and the other returns the primary colour
 * from the app's stored config rather than from the context's theme attributes.
 */
package com.lordatec.commons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's context helpers: drawables and the theme (primary) colour. */
public final class ContextUtils {
    public static Drawable getDrawableCompat(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getThemeColor(Context context) {
        return ThemeColors.getPrimaryColor(context);
    }
}
