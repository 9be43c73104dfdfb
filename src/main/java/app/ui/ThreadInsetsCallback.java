package app.ui;

import com.lordatec.messages.activities.ThreadActivity;

import java.util.List;

public final class ThreadInsetsCallback extends b6.g_2 {
    public final ThreadActivity activity;

    public ThreadInsetsCallback(ThreadActivity threadActivity) {
        super(1);
        this.activity = threadActivity;
    }

    /**
     * Forwards to the activity's onInsetsAnimationEnd; the argument is ignored.
     */
    @Override
    public final void b(T.d0_2 animation) {
        this.activity.onInsetsAnimationEnd();
    }

    // Insets pass through unchanged while the animation runs
    @Override
    public final T.u0_2 c(T.u0_2 insets, List runningAnimations) {
        return insets;
    }
}
