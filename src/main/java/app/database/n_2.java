/*
 * Reacts to a connectivity change: false is ignored, and true walks the tracker's request set
 * while holding the manager's lock. Each request for which both i() and c() return false is
 * cleared, then either g() is called or, when the tracker's p flag is set, it is added to the
 * tracker's q set.
 */
package app.database;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class n_2 implements y1.a_2 {
    public final o_2 b;
    public final y1.o_2 a;

    public n_2(o_2 requestManager, y1.o_2 requestTracker) {
        this.b = requestManager;
        this.a = requestTracker;
    }

    @Override
    public final void a(boolean connected) {
        if (connected) {
            // Locks the manager object, so this scan does not interleave with other code
            // synchronized on the same manager.
            synchronized (this.b) {
                y1.o_2 requestTracker = this.a;
                Iterator it = F1.o_2.e((Set) requestTracker.r).iterator();
                while (it.hasNext()) {
                    B1.c_2 request = (B1.c_2) it.next();
                    if (!request.i() && !request.c()) {
                        request.clear();
                        if (!requestTracker.p) {
                            request.g();
                        } else {
                            ((HashSet) requestTracker.q).add(request);
                        }
                    }
                }
            }
        }
    }
}
