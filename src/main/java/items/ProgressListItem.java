package items;

/** The row under a message that is still being sent. */
public final class ProgressListItem extends ListItem {
}
