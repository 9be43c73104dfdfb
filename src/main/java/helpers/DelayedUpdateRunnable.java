/*
 * Runs one step of a countdown: when run, it asks AppUtils.countDown to continue from one second
 * below its stored count, passing the same target on.
 */
package helpers;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The next step of AppUtils.countDown: reports one second less. */
public final class DelayedUpdateRunnable implements Runnable {
    public final int seconds;
    public final Function1<Integer, Unit> target;
    public final int kind;

    public DelayedUpdateRunnable(int seconds, Function1<Integer, Unit> target, int kind) {
        this.seconds = seconds;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The field is final, so running the same instance twice passes the same lower count
        // twice.
        AppUtils.countDown(seconds - 1, target);
    }
}
