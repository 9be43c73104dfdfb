/*
 * Holds the Function0 given to a ConversationAdapter and runs it on demand.
 */
package app.chat.bind;

import kotlin.jvm.functions.Function0;

/**
 * Reapplies the list's colours through the refresh action the adapter was given.
 */
public final class ColorRefresher {
    public final Function0 refreshAction;

    public ColorRefresher(Function0 refreshAction) {
        this.refreshAction = refreshAction;
    }

    public final void refresh() {
        refreshAction.invoke();
    }
}
