/*
 * Dispatches a two-argument call to one of several bodies chosen by variant, each casting the
 * inherited field p differently. Variants 0 and 1 forward both arguments unchanged to I.d_2.l, and
 * variant 2 passes an int index and the text to c on the receiver. Any other variant computes a
 * boolean, stores it in the receiver's field b and returns it boxed.
 */
package app.database;

public final class CallbackFunction extends x5.g_2 implements w5.p_2 {
    // Selects which of the bundled function bodies runs.
    public final int variant;

    public CallbackFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.variant = variant;
    }

    @Override
    public final Object h(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                w5.l_2 block = (w5.l_2) first;
                m5.d_2 continuation = (m5.d_2) second;
                return I.d_2.l((A0.A_2) this.p, block, continuation);
            }
            case 1: {
                w5.l_2 block = (w5.l_2) first;
                m5.d_2 continuation = (m5.d_2) second;
                return I.d_2.l((A0.A_2) this.p, block, continuation);
            }
            case 2: {
                String text = (String) first;
                // Unboxes through Number, so any numeric box works; a null second argument throws
                // NullPointerException.
                int index = ((Number) second).intValue();
                x5.h_2.e(text, "p0");
                ((G4.f_2) this.p).c(index, text);
                return i5.w_2.a;
            }
            default: {
                X5.g_2 descriptor = (X5.g_2) first;
                int index = ((Number) second).intValue();
                x5.h_2.e(descriptor, "p0");
                b6.p_2 target = (b6.p_2) this.p;
                boolean result;
                // True only when k(index) is false and j(index).h() is true; && skips calling j
                // whenever k is true.
                if (!descriptor.k(index) && descriptor.j(index).h()) {
                    result = true;
                } else {
                    result = false;
                }

                target.b = result;
                return result;
            }
        }
    }
}
