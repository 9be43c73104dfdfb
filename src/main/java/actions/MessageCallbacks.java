/*
 * Rows call these with the tapped message, the long-pressed row view, or an opened attachment's
 * uri, MIME type and file name.
 */
package actions;

import android.net.Uri;
import android.view.View;

import items.MessageListItem;

/** What the rows of a thread report back to it. */
public interface MessageCallbacks {
    void onMessageClick(MessageListItem message);

    // A long press on the row holding view.
    boolean onMessageLongClick(View view);

    void onAttachmentClick(Uri uri, String mimetype, String filename);
}
