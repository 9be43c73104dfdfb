/*
 * Ties a list of attachment models to the id of the message they belong to.
 */
package items;

import com.lordatec.messages.models.Attachment;

import java.util.ArrayList;

/** The files of one MMS. */
public final class MessageAttachment {
    public final long messageId;
    /**
     * Kept as given, not copied, so later changes by the caller show up here.
     */
    public final ArrayList<Attachment> attachments;

    public MessageAttachment(long messageId, ArrayList<Attachment> attachments) {
        this.messageId = messageId;
        this.attachments = attachments;
    }
}
