/*
 * A pair that cannot change, so a renamed title needs a new instance.
 */
package models;

/** The open conversation as its rename dialog shows it: thread id and title. */
public final class ThreadDetails {
    public final long threadId;
    public final String title;

    public ThreadDetails(long threadId, String title) {
        this.threadId = threadId;
        this.title = title;
    }
}
