/*
 * Declares a single accessor, a, that returns a J0.b instance.
 */
package A0;

public interface b {
    J0.b a();
}
