/*
 * Immutable pair keyed by threadId. createTemporaryThread prefers this title over the message's
 * address.
 */
package com.lordatec.messages.models;

/** A conversation's row in the app's database: its custom title (null when it has none). */
public final class Conversation {
    public final long threadId;
    public final String title;

    public Conversation(long threadId, String title) {
        this.threadId = threadId;
        this.title = title;
    }
}
