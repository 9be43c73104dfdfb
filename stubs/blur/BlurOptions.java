// Part of the BlurView stand-in: the options that setupWith returns.
package blur;

import android.graphics.drawable.Drawable;

public final class BlurOptions {
    public Drawable frameBackground;
    public float blurRadius;
}
