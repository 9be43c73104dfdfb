/*
 * Forwards a long press on an attachment view to onMessageLongClick; whatever that returns tells
 * the framework whether the press was consumed.
 */
package app.chat.bind;

import android.view.View;

import actions.MessageCallbacks;

/** Long press on an attachment of a message: 0 audio, 1 any other file. */
public final class AttachmentCallback implements View.OnLongClickListener {
    public final MessageCallbacks callbacks;
    public final int kind;

    public AttachmentCallback(MessageCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true also stops a normal click from firing after the long press.
        return callbacks.onMessageLongClick(view);
    }
}
