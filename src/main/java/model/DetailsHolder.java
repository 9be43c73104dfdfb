/*
 * Pairs a thread id with its participant list, both stored as given, so the details screen can
 * receive them together.
 */
package model;

import com.lordatec.commons.models.SimpleContact;

import java.util.ArrayList;

/** The conversation shown by the details screen: its thread and the other parties, with their names. */
public final class DetailsHolder {
    public final long threadId;
    public final ArrayList<SimpleContact> participants;

    public DetailsHolder(long threadId, ArrayList<SimpleContact> participants) {
        this.threadId = threadId;
        this.participants = participants;
    }
}
