/*
 * Pairs a row id with a number; the number is not normalized here.
 */
package models;

/** A number in the system's blocked-number list: its row id and the number as it was entered. */
public final class BlockedNumber {
    public final long id;
    public final String number;

    public BlockedNumber(long id, String number) {
        this.id = id;
        this.number = number;
    }
}
