// The short name of the Kotlin collections facade (kotlin.collections.ArraysKt/CollectionsKt) that the app's inlined code calls: hands on to it.
package j5;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class h_2 {
    // asList
    public static <T> List<T> D(T[] array) {
        return ArraysKt.asList(array);
    }
}
