/*
 * Method reference that exposes Emitter.emit as a three-argument function: apply casts the first
 * argument to Emitter and the third to a continuation, then returns emit's result unchanged.
 */
package flow;

import functions.TripleFunction;

import stream.Emitter;

public final class EmitReference extends runtime.MethodReference implements TripleFunction {

    /**
     * Shared instance with arity 3 and emit's JVM signature.
     */
    public static final EmitReference EMIT_REF = new EmitReference(3, Emitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object emitter, Object value, Object continuation) {
        return ((Emitter) emitter).emit(value, (coroutines.ContinuationCallback) continuation);
    }
}
