/*
 * Pairs a message id with its deletion time; no age is computed here.
 */
package models;

/** A message in the recycle bin: its id and when it was deleted (milliseconds). */
public final class PendingMessage {
    public final long id;
    public final long deletedTs;

    public PendingMessage(long id, long deletedTs) {
        this.id = id;
        this.deletedTs = deletedTs;
    }
}
