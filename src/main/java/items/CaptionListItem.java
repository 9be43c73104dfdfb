package items;

/** The row under a message that could not be sent. */
public final class CaptionListItem extends ListItem {
}
