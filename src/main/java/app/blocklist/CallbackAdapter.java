/*
 * Passes a Boolean permission answer straight to the wrapped Function1 and returns Unit, dropping
 * whatever the wrapped callback returns.
 */
package app.blocklist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Permission answers by kind. 0: handed on to the given callback as they come. */
public final class CallbackAdapter implements Function1<Boolean, Unit> {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // The Boolean is handed on as given, without unboxing, so a null reaches the callback
        // unchanged.
        callback.invoke(granted);
        return Unit.INSTANCE;
    }
}
