/*
 * Adapts a no-argument action into a one-argument callback: invoke ignores the result it receives,
 * runs the action and returns Unit. Every kind takes the same path, so the action runs once for
 * each result delivered.
 */
package dialogs;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs the action once the awaited result arrives; kind 4 ignores the result's value. */
public final class DeferredAction implements Function1<Object, Unit> {
    public final Activity activity;
    public final int kind;
    public final Function0<?> action;

    public DeferredAction(Activity activity, int kind, Function0<?> action) {
        this.activity = activity;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke(Object result) {
        switch (kind) {
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
