// Stand-in under the short name that the app's merged callbacks implement on several lines (Kotlin's
// no-argument function type, whose invoke is called a): it is a kotlin.jvm.functions.Function0.
package w5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
