/*
 * Immutable record of one search hit: the thread to open and the message inside it.
 */
package app.models;

/** One message that holds the searched text, with its thread's title. date is in seconds. */
public final class SearchResult {
    public final long threadId;
    public final String title;
    public final long messageId;
    public final String snippet;
    /**
     * An int of seconds; multiply by 1000 before using it with Java's millisecond times.
     */
    public final int date;

    public SearchResult(long threadId, String title, long messageId, String snippet, int date) {
        this.threadId = threadId;
        this.title = title;
        this.messageId = messageId;
        this.snippet = snippet;
        this.date = date;
    }
}
