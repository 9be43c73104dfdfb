/*
 * Immutable pair of a numeric id and a text, set once.
 */
package app.models;

/** A row of an id and its text. */
public final class NamedEntry {
    public final long id;
    public final String name;

    public NamedEntry(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
