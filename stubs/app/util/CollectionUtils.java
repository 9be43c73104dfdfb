// Stand-in under the name the keywords list calls Kotlin's Set.minus by: it hands on to kotlin.collections.SetsKt.
package app.util;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class CollectionUtils {
    public static LinkedHashSet minus(Set set, Object element) {
        return new LinkedHashSet(SetsKt.minus(set, element));
    }
}
