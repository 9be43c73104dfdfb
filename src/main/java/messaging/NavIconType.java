/*
 * Chooses between the two toolbar navigation icons; the declaration order sets each ordinal.
 */
package messaging;

/** The navigation icon a toolbar shows: a back arrow or a close cross. */
public enum NavIconType {
    Arrow,
    Cross
}
