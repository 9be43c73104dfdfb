/*
 * Holds the state of a suspended a0.c call, with an o_2, a name and a string array among its
 * fields; o stores the resumed result in x, sets the sign bit of z and re-enters a0.c.
 */
package A0;

public final class V_2 extends o5.c_2 {
    public o_2 r;
    public String s;
    public String[] t;
    public int u;
    public int v;
    public int w;
    public Object x;
    public int z;
    public final a0 y;

    public V_2(a0 owner, o5.c_2 completion) {
        super(completion);
        this.y = owner;
    }

    @Override
    public final Object o(Object result) {
        this.x = result;
        this.z |= Integer.MIN_VALUE;
        return a0.c(this.y, null, 0, this);
    }
}
