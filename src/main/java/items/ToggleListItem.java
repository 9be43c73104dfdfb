/*
 * One flag, fixed when the row is built; a change in delivery needs a new item.
 */
package items;

/** The row under the last sent message; checked once it was delivered. */
public final class ToggleListItem extends ListItem {
    public final boolean checked;

    public ToggleListItem(boolean checked) {
        this.checked = checked;
    }
}
