/*
 * A single callback for when a list goes from one item to none.
 */
package app.common;

/** Told when a list has lost its last item. */
public interface EmptyStateListener {
    void onListEmpty();
}
