/*
 * A message row whose fields are fixed by the constructor, apart from highlighted and threadId,
 * which are set afterwards.
 */
package items;

/**
 * One SMS or MMS of a thread. type is the Telephony message type (1 received, 2 sent, 4 outbox, 5
 * failed, 6 queued); date is in milliseconds.
 */
public final class MessageListItem extends ListItem {
    public final long id;
    public final String text;
    public final int type;
    public final int status;
    public final String address;
    public final long date;
    public final boolean isMMS;
    public final boolean isScheduled;
    public final MessageAttachment attachment;
    /**
     * Starts false; not set by the constructor.
     */
    public boolean highlighted;
    // The thread of a scheduled message, which the app's messages table keeps.
    public long threadId;

    public MessageListItem(long id, String text, int type, int status, String address, long date, boolean isMMS, boolean isScheduled, MessageAttachment attachment) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.status = status;
        this.address = address;
        this.date = date;
        this.isMMS = isMMS;
        this.isScheduled = isScheduled;
        this.attachment = attachment;
    }

    public final boolean isSent() {
        // Any type other than 1 counts as sent: 2, 4, 5, 6 and any unknown type all return true.
        return type != 1;
    }
}
