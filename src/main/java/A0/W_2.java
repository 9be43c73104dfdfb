/*
 * Holds the state of a suspended a0.d call, with an o_2, a name and a string array among its
 * fields; o stores the resumed result in w, sets the sign bit of y and re-enters a0.d.
 */
package A0;

public final class W_2 extends o5.c_2 {
    public o_2 r;
    public String s;
    public String[] t;
    public int u;
    public int v;
    public Object w;
    public int y;
    public final a0 x;

    public W_2(a0 owner, o5.c_2 completion) {
        super(completion);
        this.x = owner;
    }

    @Override
    public final Object o(Object result) {
        this.w = result;
        this.y |= Integer.MIN_VALUE;
        return a0.d(this.x, null, 0, this);
    }
}
