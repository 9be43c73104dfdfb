// The short name under which the app's lambdas implement kotlin.jvm.functions.Function0 (a is invoke): hands on to it.
package w5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
