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

    // setupWith(root): the options object the caller fills in.
    public BlurOptions a(ViewGroup root) {
        this.root = root;
        this.options = new BlurOptions();
        setWillNotDraw(false);
        return options;
    }

    // Beneath the view's own background, as the blur is: an overlay background stays on top.
    @Override
    public void draw(Canvas canvas) {
        if (options != null && options.frameBackground != null) {
            options.frameBackground.setBounds(0, 0, getWidth(), getHeight());
            options.frameBackground.draw(canvas);
        }
        super.draw(canvas);
    }
}
