/*
 * Groups two reentrant locks, a volatile flag, and parallel long and boolean arrays whose length
 * is set by the constructor argument.
 */
package A0;

import java.util.concurrent.locks.ReentrantLock;

public final class l_2 {
    public final ReentrantLock a = new ReentrantLock();
    public volatile boolean d;
    public final long[] b;
    public final boolean[] c;
    public final ReentrantLock e;

    public l_2(int size) {
        this.b = new long[size];
        this.c = new boolean[size];
        this.e = new ReentrantLock();
    }
}
