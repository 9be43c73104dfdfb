package items;

/** One row of a conversation thread: a message, or a date, status or error row around messages. */
public abstract class ListItem {
}
