/*
 * Keeps one int counter per table index in an O5.r_2 state and offers that state as a collectable
 * flow. a() raises the counters of a set of table ids together by swapping in a whole new array.
 */
package A0;

import java.util.Set;

public final class m_2 implements O5.c_2 {
    public final O5.r_2 o;

    public m_2(O5.r_2 versions) {
        this.o = versions;
    }

    @Override
    public Object m(O5.d_2 collector, o5.c_2 continuation) {
        this.o.m(collector, continuation);
        // Collection is handed to the state object, and the call then reports COROUTINE_SUSPENDED.
        return n5.a_2.COROUTINE_SUSPENDED;
    }

    public m_2(int size) {
        this(new O5.r_2(new int[size]));
    }

    // Bumps the counter of every table whose id is in tableIds, retrying until the state update succeeds.
    public void a(Set tableIds) {
        x5.Intrinsics.e(tableIds, "tableIds");
        // An empty set returns at once and leaves the state untouched.
        if (tableIds.isEmpty()) {
            return;
        }
        O5.r_2 state;
        Object current;
        int[] updated;
        do {
            state = this.o;
            current = state.c();
            int[] counters = (int[]) current;
            int length = counters.length;
            // A new array is built on each attempt, so the stored array is never changed in place.
            updated = new int[length];
            for (int i = 0; i < length; i++) {
                // For example, counters [3,0,5] with ids {0,2} give [4,0,6]. Ids outside 0 to
                // length-1 match no index and are ignored, and a counter at Integer.MAX_VALUE
                // wraps to Integer.MIN_VALUE.
                updated[i] = tableIds.contains(Integer.valueOf(i)) ? counters[i] + 1 : counters[i];
            }
            J3.a_2 nullToken = P5.c_2.b;
            // A null read is replaced with the P5.c_2.b token before it is passed as the expected
            // value.
            if (current == null) {
                current = nullToken;
            }
        } while (!state.d(current, updated));
    }
}
