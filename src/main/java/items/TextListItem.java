package items;

/** A plain text row of a thread. */
public final class TextListItem extends ListItem {
}
