/*
 * Turns a horizontal swipe on a conversation row into an action on that row's ConversationItem,
 * then puts the row back. The helper field must be set to the ItemTouchHelper using these
 * callbacks before the first swipe, as onSwiped calls it.
 */
package app.chat.bind;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import models.ConversationItem;

/**
 * Swipes on the conversation list: a swipe to the right runs rightAction, to the left leftAction,
 * then afterAction runs for either. The row slides back in place.
 */
public final class SwipeRevealCallbacks extends ItemTouchHelper.SimpleCallback {
    public final Function1 rightAction;
    public final Function1 leftAction;
    public final Function1 afterAction;
    // The touch helper these callbacks serve.
    public ItemTouchHelper helper;

    public SwipeRevealCallbacks(Function1 rightAction, Function1 leftAction, Function1 afterAction) {
        // Drag flags of 0 turn off drag-to-reorder; only left and right swipes are handled.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.rightAction = rightAction;
        this.leftAction = leftAction;
        this.afterAction = afterAction;
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Never moves a row, as dragging is off.
        return false;
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        ConversationAdapter adapter = (ConversationAdapter) viewHolder.getBindingAdapter();
        int position = viewHolder.getBindingAdapterPosition();
        // No adapter or no position means the row is no longer bound to the list, e.g. it was
        // removed during the swipe, so no action runs.
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // The position indexes the adapter's current list, so it names the conversation shown in
        // the swiped row.
        ConversationItem conversation = adapter.getCurrentList().get(position);
        if (direction == ItemTouchHelper.RIGHT) {
            rightAction.invoke(conversation);
        } else {
            // Any direction but RIGHT reaches here; with only LEFT and RIGHT enabled that is a
            // left swipe.
            leftAction.invoke(conversation);
        }
        // The helper keeps a swiped row drawn slid out until the row leaves the list; this row
        // stays, so the helper lets go of it here and it is drawn in place again.
        helper.onChildViewDetachedFromWindow(viewHolder.itemView);
        // Rebinding the row redraws it in its resting state.
        adapter.notifyItemChanged(position);
        afterAction.invoke(conversation);
    }
}
