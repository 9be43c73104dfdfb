// The short name under which the app's lambdas implement kotlin.jvm.functions.Function1 (k is invoke): hands on to it.
package w5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object k(Object p);

    @Override
    default Object invoke(Object p) {
        return k(p);
    }
}
