/*
 * Binds one row of a BaseSelectableAdapter. The tap and long-press listeners are set or cleared,
 * then setup fills the row's views.
 */
package app.adapter;

import android.view.View;

import app.recycler.RecyclerViewHolder;

import kotlin.jvm.functions.Function2;

/** A row of a selectable list: a tap goes to the adapter, a long press selects, setup fills the row. */
public final class KeywordViewHolder extends RecyclerViewHolder {
    public final BaseSelectableAdapter adapter;

    public KeywordViewHolder(BaseSelectableAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public final void bind(Object item, boolean allowSingleClick, boolean allowLongClick, Function2<? super View, ? super Integer, ?> setup) {
        // Passing null when a gesture is not allowed removes any listener left over from the
        // holder's earlier binding.
        itemView.setOnClickListener(allowSingleClick ? v -> adapter.onItemClick(this, item) : null);
        itemView.setOnLongClickListener(allowLongClick ? v -> {
            // A long press goes through the list's drag listener instead of toggling the selection
            // directly.
            adapter.recyclerView.dragListener.selectItem(getLayoutPosition());
            return true;
        } : null);
        setup.invoke(itemView, getLayoutPosition());
    }
}
