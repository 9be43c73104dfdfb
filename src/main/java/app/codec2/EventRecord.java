/*
 * Immutable pair of a payload and a Priority; toString also prints three more slots as the literal
 * text null.
 */
package app.codec2;

public final class EventRecord {
    public final Object payload;
    public final Priority priority;

    public EventRecord(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            // Both fields must be non-null here: the constructor does not check them, so a null
            // payload or priority throws NullPointerException.
            return this.payload.equals(
                            ((EventRecord) obj).payload)
                    && this.priority.equals(((EventRecord) obj).priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // There are five slots and each multiplies by 1000003, with int overflow wrapping around.
        // Payload and priority are XORed in at the second and third slots, and the null slots add
        // only the multiplication.
        int h$ = 1;
        h$ *= 1000003;
        // code is always null
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        h$ *= 1000003;
        // productData and eventContext are always null
        h$ *= 1000003;
        return h$;
    }

    @Override
    public final String toString() {
        return "Event{code=" +
                null +
                ", payload=" +
                this.payload +
                ", priority=" +
                this.priority +
                ", productData=" +
                null +
                ", eventContext=" +
                null +
                "}";
    }

}
