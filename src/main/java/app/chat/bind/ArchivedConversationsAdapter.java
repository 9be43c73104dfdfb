/*
 * Reuses ConversationAdapter's binding, diffing and click handling for the archived and
 * recycle-bin screens, adding only a call that rebinds every row.
 */
package app.chat.bind;

import com.lordatec.commons.views.MyRecyclerView;

import app.ui.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The archived conversations and the recycle bin's: rows as on Home; a tap hands the conversation to itemClick. */
public final class ArchivedConversationsAdapter extends ConversationAdapter {
    public ArchivedConversationsAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 refreshAction, Function1 itemClick) {
        super(activity, recyclerView, refreshAction, itemClick);
    }

    // Rebinds the rows, as after a colour or font size change.
    public final void refresh() {
        // textColor and textSize are read when the adapter is built, so new values must be set on
        // the fields before this rebind shows them.
        notifyDataSetChanged();
    }
}
