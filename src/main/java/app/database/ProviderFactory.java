/*
 * A no-argument Kotlin callback that does nothing and returns Unit whatever its kind, for callers
 * that must pass a callback.
 */
package app.database;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callbacks with nothing left to do; kind 1 answers the confirmation after a password is set. */
public final class ProviderFactory implements Function0<Unit> {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
