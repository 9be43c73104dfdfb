/*
 * The three outcomes of an export: failure, full success, or partial success.
 */
package messaging;

/** How an export ended. */
public enum OperationResult {
    FAILED,
    OK,
    PARTIAL
}
