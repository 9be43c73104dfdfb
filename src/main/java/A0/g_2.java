/*
 * Acts as a one-argument function whose behaviour is picked by the kind w. Kind 0 takes a Set and
 * reads the values map c of its h_2 receiver. Any other kind passes a Throwable to the d method of
 * its L5.a0 receiver. Both branches return Unit.
 */
package A0;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class g_2 extends x5.g_2 implements w5.l_2 {
    public final int w;

    public g_2(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, ownerClass, name, signature, flags, mode);
        this.w = kind;
    }

    @Override
    public final Object k(Object obj) {
        List list;
        switch (this.w) {
            case 0:
                Set set = (Set) obj;
                x5.Intrinsics.e(set, "p0");
                h_2 owner = (h_2) this.p;
                // The values are copied into a list while the owner's lock d is held, so the
                // iteration below runs on a snapshot without the lock.
                ReentrantLock lock = owner.d;
                lock.lock();
                try {
                    list = j5.i.s0((Iterable) owner.c.values());
                } finally {
                    lock.unlock();
                }
                Iterator it = ((Iterable) list).iterator();
                if (it.hasNext()) {
                    ((n_2) it.next()).getClass();
                    throw null;
                }
                return i5.Unit.INSTANCE;
            default:
                // Any argument that is not a Throwable fails this cast with ClassCastException.
                Throwable error = (Throwable) obj;
                ((L5.a0) this.p).d(error);
                return i5.Unit.INSTANCE;
        }
    }
}
