/*
 * Shared constants: an empty continuation array and a Symbol named NULL.
 */
package flow;

public abstract class FlowConstants {
    public static final coroutines.ContinuationCallback[] emptyArray = new coroutines.ContinuationCallback[0];
    public static final symbols.Symbol nullToken = new symbols.Symbol("NULL", 1);
}
