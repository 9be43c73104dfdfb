/*
 * Supplies lazily computed values for an h_2 owner, with the value chosen by the kind.
 */
package A0;

public final class f_2 implements w5.a_2 {
    public final int o;
    public final h_2 p;

    public f_2(h_2 owner, int kind) {
        this.o = kind;
        this.p = owner;
    }

    @Override
    public final Object a() {
        i5.Unit unit = i5.Unit.INSTANCE;
        switch (this.o) {
            case 0:
                // getClass() throws NullPointerException when the owner is null; otherwise these
                // kinds just return Unit.
                this.p.getClass();
                return unit;
            case 1:
                this.p.getClass();
                return unit;
            default:
                h_2 owner = this.p;
                // True when owner.a.g() is false or owner.a.j() is true; j() is called only when
                // g() returns true.
                return Boolean.valueOf(!owner.a.g() || owner.a.j());
        }
    }
}
