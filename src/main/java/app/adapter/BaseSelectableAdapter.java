/*
 * Subclasses supply the data through ids, positions and the action menu. This base keeps the
 * selection as a set of ids, drives the ActionMode lifecycle, and notifies rows so they redraw
 * their activated state. toggleSelection is the one path that changes the selection, and it opens,
 * refreshes or finishes the mode. The mode's destroy callback is where the selection is cleared.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.AdapterContext;
import app.recycler.RecyclerViewHolder;

import com.lordatec.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

/**
 * A list whose rows can be selected: a long press selects a row and opens the action mode with the
 * adapter's menu; while rows are selected a tap toggles one, otherwise it goes to itemClick.
 * Selected rows are kept by their ids.
 */
public abstract class BaseSelectableAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final AdapterContext activity;
    public final MyRecyclerView recyclerView;
    public final Function1 itemClick;
    public final LayoutInflater layoutInflater;
    public final LinkedHashSet<Integer> selectedItems = new LinkedHashSet<>();
    /**
     * Set only by toggleSelection and cleared when the mode is destroyed. onItemClick checks it to
     * choose between toggling the row and calling itemClick.
     */
    public ActionMode actionMode;

    public BaseSelectableAdapter(AdapterContext activity, MyRecyclerView recyclerView, Function1 itemClick) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        this.layoutInflater = activity.getLayoutInflater();
    }

    public abstract int getActionMenuResId();

    public abstract int getCount();

    public abstract Integer getIdForPosition(int position);

    public abstract int getPositionForId(int id);

    public abstract boolean isSelectable(int position);

    public abstract void onActionItemClicked(int actionId);

    public abstract void onPrepareActionMenu(Menu menu);

    public final void onItemClick(RecyclerViewHolder holder, Object item) {
        if (actionMode != null) {
            toggleSelection(holder.getLayoutPosition());
        } else {
            itemClick.invoke(item);
        }
    }

    public final void toggleSelection(int position) {
        Integer id = getIdForPosition(position);
        // A position out of range gives a null id and is ignored, as are rows the subclass marks
        // unselectable.
        if (id == null || !isSelectable(position)) {
            return;
        }
        // remove returns false when the id was absent, so the id is added instead. Each call flips
        // the row's membership.
        if (!selectedItems.remove(id)) {
            selectedItems.add(id);
        }
        notifyItemChanged(position);
        // Deselecting the last row finishes the mode, and the mode's destroy callback then clears
        // the state and redraws all rows.
        if (selectedItems.isEmpty()) {
            finishActionMode();
        } else if (actionMode == null) {
            actionMode = activity.startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(getActionMenuResId(), menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    onPrepareActionMenu(menu);
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    BaseSelectableAdapter.this.onActionItemClicked(item.getItemId());
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Runs however the mode ends, so the selection is cleared and every row is
                    // redrawn unselected.
                    selectedItems.clear();
                    actionMode = null;
                    notifyDataSetChanged();
                }
            });
        } else {
            // invalidate reruns onPrepareActionMode, so the menu can follow the new selection
            // count.
            actionMode.invalidate();
        }
    }

    public final void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    // Marks the row as selected or not, for the row being bound.
    public final void applySelectionState(RecyclerViewHolder holder) {
        // A null id from an out-of-range position is never in the set, so that row shows as
        // unselected.
        holder.itemView.setActivated(selectedItems.contains(getIdForPosition(holder.getLayoutPosition())));
    }

    public static ArrayList<Integer> getSelectedPositions(BaseSelectableAdapter adapter) {
        ArrayList<Integer> positions = new ArrayList<>();
        for (Integer id : adapter.selectedItems) {
            int position = adapter.getPositionForId(id);
            // Ids whose rows have left the data map to -1 and are dropped.
            if (position != -1) {
                positions.add(position);
            }
        }
        return positions;
    }

    // The rows at these positions were removed from the data: the list drops them, last first, and the selection ends.
    public final void setSelectedPositions(ArrayList<Integer> positions) {
        // Removing from the end first keeps the earlier positions valid. For [1, 4], row 4 goes
        // first, then row 1, which has not moved.
        positions.sort(Collections.reverseOrder());
        for (int position : positions) {
            notifyItemRemoved(position);
        }
        finishActionMode();
    }
}
