package model;

/** The conversation shown by the details screen: its thread and the other party's number. */
public final class DetailsHolder {
    public final long threadId;
    public final String address;

    public DetailsHolder(long threadId, String address) {
        this.threadId = threadId;
        this.address = address;
    }
}
