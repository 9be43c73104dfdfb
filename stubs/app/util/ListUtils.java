// Stand-in under the name the keywords list calls Kotlin's List.getOrNull and firstOrNull by: it hands on
// to kotlin.collections.CollectionsKt.
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
