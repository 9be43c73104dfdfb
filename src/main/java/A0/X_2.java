/*
 * Holds the state of a suspended call to the owner's e method; o stores the resumed result in s,
 * sets the sign bit of u and calls e on the owner again.
 */
package A0;

import com.google.android.gms.internal.measurement.K1_2;

public final class X_2 extends o5.c_2 {
    public K1_2 r;
    public Object s;
    public int u;
    public final a0 t;

    public X_2(a0 owner, o5.c_2 completion) {
        super(completion);
        this.t = owner;
    }

    @Override
    public final Object o(Object result) {
        this.s = result;
        this.u |= Integer.MIN_VALUE;
        return this.t.e(this);
    }
}
