// The short name of kotlin.text.StringsKt that the app's inlined code calls: hands on to it.
package F5;

import kotlin.text.StringsKt;

public final class p_2 {
    // endsWith
    public static boolean G(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    // startsWith
    public static boolean L(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
