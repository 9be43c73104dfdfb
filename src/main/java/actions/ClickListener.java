/*
 * Sends a row click to the thread's callbacks, along with the message captured when the listener
 * was made.
 */
package actions;

import android.view.View;

import items.MessageListItem;

/** Click on a message bubble (kind 10): the message goes to the thread. */
public final class ClickListener implements View.OnClickListener {
    public final MessageCallbacks callbacks;
    public final int kind;
    public final MessageListItem message;

    public ClickListener(MessageCallbacks callbacks, int kind, MessageListItem message) {
        this.callbacks = callbacks;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 10 fall through, and the click does nothing.
        switch (kind) {
            case 10:
                callbacks.onMessageClick(message);
                break;
        }
    }
}
