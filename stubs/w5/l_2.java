// Stand-in under the short name that the app's merged callbacks implement on many lines (Kotlin's
// one-argument function type, whose invoke is called k): it is a kotlin.jvm.functions.Function1.
package w5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object k(Object p);

    @Override
    default Object invoke(Object p) {
        return k(p);
    }
}
