/*
 * A plain holder for one option of a single-choice list.
 */
package items;

/** One choice of a radio list: its id, the text shown and the value it stands for. */
public final class PhoneNumberItem {
    public final int id;
    public final String title;
    /**
     * Typed as Object so any kind of value can be carried; the reader must know its real type.
     */
    public final Object value;

    public PhoneNumberItem(int id, String title, Object value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }
}
