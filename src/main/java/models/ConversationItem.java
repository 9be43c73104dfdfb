/*
 * A value object for a conversation row, compared field by field, so two items built from the same
 * data are equal.
 */
package models;

/**
 * One conversation (a Telephony thread) as the lists show it. date is in seconds.
 */
public final class ConversationItem {
    public final long threadId;
    public final String title;
    public final String snippet;
    /**
     * Seconds in an int; multiply by 1000L before comparing it with millisecond times.
     */
    public final int date;
    public final boolean read;
    public final String phoneNumber;

    public ConversationItem(long threadId, String title, String snippet, int date, boolean read, String phoneNumber) {
        this.threadId = threadId;
        this.title = title;
        this.snippet = snippet;
        this.date = date;
        this.read = read;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConversationItem)) {
            return false;
        }
        ConversationItem item = (ConversationItem) other;
        // Every field is compared, so a changed snippet, date or read flag makes the old and new
        // items unequal. Objects.equals allows null text fields.
        return threadId == item.threadId && date == item.date && read == item.read
                && java.util.Objects.equals(title, item.title) && java.util.Objects.equals(snippet, item.snippet)
                && java.util.Objects.equals(phoneNumber, item.phoneNumber);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal items always have equal hash
        // codes in maps and sets.
        return java.util.Objects.hash(threadId, title, snippet, date, read, phoneNumber);
    }
}
