/*
 * Holds the state of a suspended a0.a call; o stores the resumed result in s, sets the sign bit of
 * u and re-enters a0.a with this object.
 */
package A0;

public final class P_2 extends o5.c_2 {
    public Object r;
    public Object s;
    public int u;
    public final a0 t;

    public P_2(a0 owner, o5.c_2 completion) {
        super(completion);
        this.t = owner;
    }

    @Override
    public final Object o(Object result) {
        this.s = result;
        // Sets the top bit of u and leaves its other bits unchanged.
        this.u |= Integer.MIN_VALUE;
        return a0.a(this.t, null, this);
    }
}
