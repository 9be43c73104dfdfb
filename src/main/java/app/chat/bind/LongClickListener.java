/*
 * Forwards a long press on a message view to the given MessageCallbacks.
 */
package app.chat.bind;

import android.view.View;

import actions.MessageCallbacks;

/** Long press on a message: 0 on its text bubble, 1 on one of its images. */
public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final MessageCallbacks callbacks;

    public LongClickListener(int kind, MessageCallbacks callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback's answer tells the view whether the press was consumed; false lets it fall
        // through to other handling.
        return callbacks.onMessageLongClick(view);
    }
}
