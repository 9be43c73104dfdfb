/*
 * Holds the values a date row needs; nothing is computed here.
 */
package items;

/** The date row above a group of messages: the date in seconds and a status text. */
public final class TimestampListItem extends ListItem {
    /**
     * Seconds, unlike MessageListItem.date, which is in milliseconds; divide by 1000 when building
     * a row from a message.
     */
    public final long seconds;
    public final String text;

    public TimestampListItem(long seconds, String text) {
        this.seconds = seconds;
        this.text = text;
    }
}
