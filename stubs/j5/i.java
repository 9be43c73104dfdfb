// The short name of kotlin.collections.CollectionsKt that the app's inlined code calls: hands on to it.
package j5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i {
    // drop
    public static <T> List<T> b0(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    // firstOrNull
    public static <T> T e0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    // take
    public static <T> List<T> p0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    // toMutableList
    public static <T> List<T> u0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
