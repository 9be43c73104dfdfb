// Stand-in for BlurView (eightbitlab), which no registry here serves: a FrameLayout that keeps the
// root it is set up with and draws, in place of the blurred root, the frame background that the
// caller sets on its options, beneath its own background.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import blur.BlurOptions;

public class BlurView extends FrameLayout {
    public ViewGroup root;
    public BlurOptions options;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The options object the caller fills in.
    public BlurOptions setupWith(ViewGroup root) {
        this.root = root;
        this.options = new BlurOptions();
        setWillNotDraw(false);
        return options;
    }

    // Beneath the view's own background, as the blur is: an overlay background stays on top. The
    // frame background is the window's, shared: the part of it behind this view is drawn where it
    // lies, by moving the canvas, and its bounds stay as the window set them.
    @Override
    public void draw(Canvas canvas) {
        // Nothing is blurred, and blurRadius on the options is never read. The library blurs the
        // root's content by that radius.
        if (options != null && options.frameBackground != null) {
            int[] location = new int[2];
            getLocationInWindow(location);
            // A background of its own (the callers' fallback when the window has none) gets this view's place.
            if (options.frameBackground.getBounds().isEmpty()) options.frameBackground.setBounds(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
            int saved = canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.translate(-location[0], -location[1]);
            options.frameBackground.draw(canvas);
            canvas.restoreToCount(saved);
        }
        super.draw(canvas);
    }
}
