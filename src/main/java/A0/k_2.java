/*
 * A three-valued action code: no operation, add or remove.
 */
package A0;

public enum k_2 {
    NO_OP,
    ADD,
    REMOVE
}
