// The short name of kotlin.Pair as the app's inlined code builds and reads it: o is first, p is second.
package i5;

public final class h_2 {
    public final Object o;
    public final Object p;

    public h_2(Object first, Object second) {
        this.o = first;
        this.p = second;
    }
}
