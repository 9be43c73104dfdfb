/*
 * A Kotlin callback that, whatever its own kind, runs ActionRunner with kind 12 on the held object
 * and returns Unit.
 */
package app.listeners;

import app.blocklist.ActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions on an activity, by kind. 1: opens the app's notification settings. */
public final class ActivityAction implements Function0<Unit> {
    public final Object activity;
    public final int kind;

    public ActivityAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        new ActionRunner(12, activity).invoke();
        return Unit.INSTANCE;
    }
}
