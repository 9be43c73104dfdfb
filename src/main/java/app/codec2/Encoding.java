/*
 * Value type wrapping a non-null name, with equality and hash based on the name alone, so
 * instances with equal names are interchangeable as map keys.
 */
package app.codec2;

import com.google.android.gms.internal.measurement.a2_2;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode use name without null checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        int h$ = 1000003;
        // For example, name "a" has hash 97, giving 1000003 ^ 97 = 999970.
        h$ ^= this.name.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Encoding{name=\"");
        return a2_2.l(this.name, "\"}", builder);
    }
}
