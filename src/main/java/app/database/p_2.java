/*
 * Abstract cloneable base holding one field o, which starts as D1.b.p. Equality and hash code
 * depend only on o, and clone makes a shallow field copy through Object.clone.
 */
package app.database;

public abstract class p_2 implements Cloneable {
    public D1.d_2 o = D1.b.p;

    @Override
    public final p_2 clone() {
        try {
            return (p_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this wrap turns the checked exception into an
            // unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof p_2) {
            p_2 other = (p_2) obj;
            return F1.o_2.b(this.o, other.o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        D1.d_2 transition = this.o;
        if (transition != null) {
            // A null o hashes to 0.
            return transition.hashCode();
        }
        return 0;
    }
}
