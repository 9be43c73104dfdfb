/*
 * A coroutine context that carries a Throwable in cause while passing plus, fold, get and minusKey
 * straight to delegate, so lookups and folds behave exactly as on the delegate.
 */
package flow;

import functions.ViewHolderBinder;

/**
 * Context that holds a failure cause and forwards every operation to a delegate context.
 */
public final class ContextWrapper implements coroutines.ContextChain {

    /**
     * None of the four context methods reads this field.
     */
    public final Throwable cause;

    public final coroutines.ContextChain delegate;

    public ContextWrapper(Throwable exception, coroutines.ContextChain delegate) {
        this.cause = exception;
        this.delegate = delegate;
    }

    @Override
    public final coroutines.ContextChain plus(coroutines.ContextChain context) {
        // The result comes from the delegate alone, so the wrapper and its cause are not part of
        // the combined context.
        return this.delegate.plus(context);
    }

    @Override
    public final Object fold(Object obj, ViewHolderBinder operation) {
        return this.delegate.fold(obj, operation);
    }

    @Override
    public final coroutines.ContextElement get(coroutines.ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final coroutines.ContextChain minusKey(coroutines.ContextKey key) {
        return this.delegate.minusKey(key);
    }
}
