/*
 * A single-method contract that can be a lambda target and returns an untyped value.
 */
package messaging;

/** Supplies a value when asked. */
public interface ValueSupplier {
    Object get();
}
