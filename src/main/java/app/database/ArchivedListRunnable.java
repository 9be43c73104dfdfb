/*
 * Takes conversations loaded elsewhere and shows them on an activity's list: it picks that
 * activity's adapter, binding and comparator by kind, submits a sorted copy and switches between
 * the list and the empty text.
 */
package app.database;

import android.view.View;

import com.lordatec.messages.activities.ArchivedConversationsActivity;
import com.lordatec.messages.activities.RecycleBinConversationsActivity;

import java.util.ArrayList;

import app.ui.MessageComparator;
import app.ui.binding.ToolbarListBinding;
import app.chat.bind.ArchivedConversationsAdapter;
import kotlin.collections.CollectionsKt;

/**
 * Shows a loaded list of conversations on the UI thread, by kind: 6 on the archived screen, 7 in
 * the recycle bin. Pinned first, then newest first; the placeholder shows when there are none.
 */
public final class ArchivedListRunnable implements Runnable {
    public final Object activity;
    public final int kind;
    public final ArrayList conversations;

    public ArchivedListRunnable(Object activity, int kind, ArrayList conversations) {
        this.activity = activity;
        this.kind = kind;
        this.conversations = conversations;
    }

    @Override
    public final void run() {
        ArchivedConversationsAdapter adapter;
        ToolbarListBinding binding;
        MessageComparator comparator;
        // Any kind other than 6 is treated as the recycle bin.
        if (kind == 6) {
            ArchivedConversationsActivity archived = (ArchivedConversationsActivity) activity;
            adapter = archived.ensureAdapter();
            binding = archived.getBinding();
            // Each screen builds its comparator from two MessageComparator instances, the inner
            // one wrapped by the outer.
            comparator = new MessageComparator(1, new MessageComparator(0, archived));
        } else {
            RecycleBinConversationsActivity recycleBin = (RecycleBinConversationsActivity) activity;
            adapter = recycleBin.ensureAdapter();
            binding = recycleBin.getBinding();
            comparator = new MessageComparator(7, new MessageComparator(6, recycleBin));
        }
        // sortedWith leaves conversations unchanged and returns a new sorted list, copied into an
        // ArrayList for the adapter.
        adapter.submitList(new ArrayList<>(CollectionsKt.sortedWith(conversations, comparator)));
        // Both views are set every time, so a list that empties or fills again shows the right
        // one.
        binding.emptyText.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
