/*
 * Forwards the end of each window-insets animation to the thread activity and leaves the insets
 * unchanged while the animation runs.
 */
package app.ui;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lordatec.messages.activities.ThreadActivity;

import java.util.List;

public final class ThreadInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final ThreadActivity activity;

    public ThreadInsetsCallback(ThreadActivity threadActivity) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views also receive these animation
        // callbacks.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.activity = threadActivity;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // Called only once the animation finishes, so the activity sees the final insets.
        this.activity.onInsetsAnimationEnd();
    }

    // Insets pass through unchanged while the animation runs
    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        return insets;
    }
}
