/*
 * Holds one shared three-argument function that calls Emitter.emit, registered with TypeMarker as
 * arity 3 when the class initializes.
 */
package flow;

import functions.TripleFunction;

import runtime.TypeMarker;

public abstract class EmitHolder {
    public static final TripleFunction emitFunction;

    static {
        EmitReference reference = EmitReference.EMIT_REF;
        TypeMarker.markFunction(3, reference);
        emitFunction = reference;
    }
}
