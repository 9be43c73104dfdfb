/*
 * Immutable holder for one contact number. AttachmentListener builds these with type 0 and an
 * empty label, and uses the same string as both value and normalizedNumber.
 */
package contacts;

/** One phone number of a contact: the number, its type (a ContactsContract Phone type) and label. */
public final class PhoneNumber {
    public final String value;
    public final int type;
    public final String label;
    public final String normalizedNumber;

    public PhoneNumber(String value, int type, String label, String normalizedNumber) {
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }
}
