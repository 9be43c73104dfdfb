/*
 * Holds everything a tap on an attachment row might use. On click it switches on kind, and for an
 * audio file it passes the uri, a MIME type and a display name to
 * MessageCallbacks.onAttachmentClick.
 */
package listeners;

import android.net.Uri;
import android.view.View;

import actions.MessageCallbacks;
import app.chat.bind.ItemStyle;
import items.MessageListItem;

/** Tap on an attachment row of a message; kind 2 is an audio file, opened by the thread. */
public final class AttachmentListener implements View.OnClickListener {
    public final ItemStyle style;
    public final MessageCallbacks callbacks;
    public final MessageListItem message;
    public final Uri uri;
    public final int kind;

    public AttachmentListener(ItemStyle style, MessageCallbacks callbacks, MessageListItem message, Uri uri, int kind) {
        this.style = style;
        this.callbacks = callbacks;
        this.message = message;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The name is the uri's last path segment: a path ending in /parts/voice.amr gives
                // voice.amr, and a uri with no path gives null, shown as an empty string.
                String name = uri.getLastPathSegment();
                callbacks.onAttachmentClick(uri, "audio/*", name == null ? "" : name);
                break;
        }
    }
}
