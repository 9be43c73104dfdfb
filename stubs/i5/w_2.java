// Stand-in under the short name that the app's merged callbacks return on many lines (Kotlin's Unit):
// it hands on to kotlin.Unit.INSTANCE.
package i5;

import kotlin.Unit;

public final class w_2 {
    public static final Unit a = Unit.INSTANCE;
}
