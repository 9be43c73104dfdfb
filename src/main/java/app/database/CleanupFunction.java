/*
 * Runs one no-argument action picked by variant. Variant 0 works through an A0.A_2 object in a
 * fixed order: it requires the scope in field a and a c0_2 value found through that scope, calls
 * f(null) on that value and d() on the object, then closes the manager's f and, if present, g.
 * Variants 1 and 2 call e() on a c.s_2 receiver, and every other variant calls o() on a
 * FastScrollerThumbView. Thrown values pass through rethrow unchanged.
 */
package app.database;

import L5.c0_2;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;

import java.io.Closeable;

public final class CleanupFunction extends x5.g_2 implements w5.a_2 {
    // Selects which of the bundled function bodies runs.
    public final int variant;

    public CleanupFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.variant = variant;
    }

    @Override
    public final Object a() {
        try {
            switch (this.variant) {
                case 0: {
                    A0.A_2 database = (A0.A_2) this.p;
                    Q5.e_2 scope = database.a;
                    if (scope == null) {
                        x5.h_2.k("coroutineScope");
                        // Throwing null raises NullPointerException, so this branch exits even if
                        // k returns normally.
                        throw null;
                    }

                    c0_2 job = (c0_2) scope.o.r(L5.v_2.p);
                    // A missing value throws here, before f, d or any close runs, so nothing is
                    // closed on this path.
                    if (job == null) {
                        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
                    }

                    job.f(null);
                    database.d();
                    A.f_2 manager = database.d;
                    if (manager == null) {
                        x5.h_2.k("connectionManager");
                        throw null;
                    }

                    ((C0.b) manager.f).close();
                    // g is closed only after f closed without throwing; an exception from f skips
                    // this step, and a null g is tolerated.
                    Closeable helper = (J0.b) manager.g;
                    if (helper != null) {
                        helper.close();
                    }

                    return i5.w_2.a;
                }
                case 1:
                    ((c.s_2) this.p).e();
                    return i5.w_2.a;
                case 2:
                    ((c.s_2) this.p).e();
                    return i5.w_2.a;
                case 3: {
                    // Variants 3 to 6 and the default branch run identical bodies, so any variant
                    // of 3 or more calls o() on the view.
                    FastScrollerThumbView view = (FastScrollerThumbView) this.p;
                    D5.d_2[] properties = FastScrollerThumbView.N;
                    view.o();
                    return i5.w_2.a;
                }
                case 4: {
                    FastScrollerThumbView view = (FastScrollerThumbView) this.p;
                    D5.d_2[] properties = FastScrollerThumbView.N;
                    view.o();
                    return i5.w_2.a;
                }
                case 5: {
                    FastScrollerThumbView view = (FastScrollerThumbView) this.p;
                    D5.d_2[] properties = FastScrollerThumbView.N;
                    view.o();
                    return i5.w_2.a;
                }
                case 6: {
                    FastScrollerThumbView view = (FastScrollerThumbView) this.p;
                    D5.d_2[] properties = FastScrollerThumbView.N;
                    view.o();
                    return i5.w_2.a;
                }
                default: {
                    FastScrollerThumbView view = (FastScrollerThumbView) this.p;
                    D5.d_2[] properties = FastScrollerThumbView.N;
                    view.o();
                    return i5.w_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Throwing the returned value lets the compiler see the method end here; rethrow never
            // returns normally, so every Throwable from the cases leaves unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // object is thrown.
        throw (T) thrown;
    }
}
