/*
 * Passes the attachment's URI, MIME type and filename to onAttachmentClick when the file view is
 * tapped; the callback decides how the file opens.
 */
package app.chat.bind;

import android.net.Uri;
import android.view.View;

import com.lordatec.messages.models.Attachment;

import actions.MessageCallbacks;
import items.MessageListItem;

/** Tap on a file attached to a message: opens it. */
public final class FileAttachmentClickListener implements View.OnClickListener {
    public final ItemStyle style;
    public final MessageCallbacks callbacks;
    public final MessageListItem message;
    public final Uri uri;
    public final String mimetype;
    public final Attachment attachment;

    public FileAttachmentClickListener(ItemStyle style, MessageCallbacks callbacks, MessageListItem message, Uri uri, String mimetype, Attachment attachment) {
        this.style = style;
        this.callbacks = callbacks;
        this.message = message;
        this.uri = uri;
        this.mimetype = mimetype;
        this.attachment = attachment;
    }

    @Override
    public final void onClick(View view) {
        // The filename is read from the attachment at click time, not when the listener is built.
        callbacks.onAttachmentClick(uri, mimetype, attachment.filename);
    }
}
