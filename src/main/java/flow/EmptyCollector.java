/*
 * A continuation with the empty context whose resumeWith ignores every result; one shared INSTANCE
 * serves all callers.
 */
package flow;

public final class EmptyCollector implements coroutines.ContinuationCallback {

    public static final EmptyCollector INSTANCE = new EmptyCollector();

    @Override
    public final coroutines.ContextChain context() {
        return coroutines.EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
