/*
 * Immutable pair of a thread id and whether that thread is hidden, both fixed at construction.
 */
package app.model;

/** The app's state of one thread: hidden while all its messages are in the recycle bin. */
public final class ThreadInfo {
    public final long threadId;
    public final boolean isHidden;

    public ThreadInfo(long threadId, boolean isHidden) {
        this.threadId = threadId;
        this.isHidden = isHidden;
    }
}
