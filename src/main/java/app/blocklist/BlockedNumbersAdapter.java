/*
 * Keeps its own copy of the blocked numbers, which setNumbers replaces wholesale, and uses each
 * number's id cast to int as its selection key. Binding sets the text and the click handlers on a
 * bare TextView row. The action menu works on the selected numbers, hands copying or deleting to
 * BlockedListCallback, then ends the mode.
 */
package app.blocklist;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BaseSelectableAdapter;
import app.recycler.RecyclerViewHolder;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import models.BlockedNumber;

/** The blocked numbers; a tap edits a number, the action mode copies or deletes the selected ones. */
public final class BlockedNumbersAdapter extends BaseSelectableAdapter {
    public final ManageBlockedNumbersActivity host;
    public final ArrayList<BlockedNumber> numbers = new ArrayList<>();

    public BlockedNumbersAdapter(ManageBlockedNumbersActivity activity) {
        // Outside the action mode, taps go to a BlockedListCallback of kind 0 as the item click.
        super(activity, activity.getBinding().blockedNumbersList, new BlockedListCallback(activity, 0));
        this.host = activity;
    }

    public final void setNumbers(List<BlockedNumber> list) {
        numbers.clear();
        numbers.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.cab_blocked_numbers;
    }

    @Override
    public final int getCount() {
        return numbers.size();
    }

    @Override
    public final int getItemCount() {
        return numbers.size();
    }

    @Override
    public final Integer getIdForPosition(int position) {
        // An out-of-range position gives null, which toggleSelection ignores.
        return position >= 0 && position < numbers.size() ? (int) numbers.get(position).id : null;
    }

    @Override
    public final int getPositionForId(int id) {
        for (int i = 0; i < numbers.size(); i++) {
            if ((int) numbers.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isSelectable(int position) {
        return true;
    }

    @Override
    public final void onActionItemClicked(int actionId) {
        HashSet<Long> ids = new HashSet<>();
        BlockedNumber first = null;
        // Numbers are walked in list order, so first is the earliest selected row in the list, not
        // the first one tapped.
        for (BlockedNumber number : numbers) {
            if (selectedItems.contains((int) number.id)) {
                ids.add(number.id);
                first = first == null ? number : first;
            }
        }
        // If no selected id matches a current number, nothing happens and the mode stays open.
        if (first == null) {
            return;
        }
        if (actionId == R.id.cab_copy_number) {
            new BlockedListCallback(host, 2).invoke(first);
        } else if (actionId == R.id.cab_delete) {
            new BlockedListCallback(host, 1).invoke(ids);
        }
        finishActionMode();
    }

    @Override
    public final void onPrepareActionMenu(Menu menu) {
        // Recomputed on each toggle through invalidate, so copy shows only when exactly one number
        // is selected.
        menu.findItem(R.id.cab_copy_number).setVisible(selectedItems.size() == 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        BlockedNumber number = numbers.get(position);
        ((TextView) holder.itemView).setText(number.number);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, number));
        // A long press toggles the row directly, which opens the action mode on the first
        // selection.
        holder.itemView.setOnLongClickListener(v -> {
            toggleSelection(holder.getLayoutPosition());
            return true;
        });
        applySelectionState(holder);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because binding casts itemView to one.
        return new RecyclerViewHolder(layoutInflater.inflate(R.layout.item_blocked_number, parent, false));
    }
}
