/*
 * Passes an image or video attachment's URI, MIME type and filename to onAttachmentClick on a tap;
 * the callback decides how it opens.
 */
package app.chat.bind;

import android.net.Uri;
import android.view.View;

import com.lordatec.messages.models.Attachment;

import actions.MessageCallbacks;
import items.MessageListItem;

/** Tap on an image or video of a message (kind 0): opens it. */
public final class ImageClickListener implements View.OnClickListener {
    public final ItemStyle style;
    public final MessageCallbacks callbacks;
    public final MessageListItem message;
    public final Uri uri;
    public final String mimetype;
    public final Attachment attachment;
    public final int kind;

    public ImageClickListener(ItemStyle style, MessageCallbacks callbacks, MessageListItem message, Uri uri, String mimetype, Attachment attachment, int kind) {
        this.style = style;
        this.callbacks = callbacks;
        this.message = message;
        this.uri = uri;
        this.mimetype = mimetype;
        this.attachment = attachment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only uri, mimetype and the attachment's filename reach the callback; the filename is
        // read at click time.
        callbacks.onAttachmentClick(uri, mimetype, attachment.filename);
    }
}
