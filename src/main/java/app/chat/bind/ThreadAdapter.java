/*
 * Binds the items of one thread, using each item's row layout id as its view type, and applies the
 * selection rules of BaseSelectableAdapter to message rows only. Messages are identified by
 * hashCode across selection, binding and lookups. A chosen action collects the selected messages,
 * ends the action mode and hands them, with the delete-or-restore choice, to ThreadActionHandler
 * on the background executor. Taps, long presses and attachment taps come back through
 * MessageCallbacks, which this adapter implements for its binders.
 */
package app.chat.bind;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.activities.VCardViewerActivity;

import java.util.ArrayList;
import java.util.Locale;

import actions.MessageCallbacks;
import app.adapter.BaseSelectableAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.ThreadActionHandler;
import app.util.AppUtils;
import common.ContextExtensions;
import items.CaptionListItem;
import items.ListItem;
import items.MessageListItem;
import items.ProgressListItem;
import items.TimestampListItem;
import items.ToggleListItem;
import messaging.BackgroundExecutor;

/**
 * The rows of a thread, each bound by MessageItemBinder with one row layout per item type. A long
 * press selects a message and opens the action mode; while any is selected a tap selects or
 * unselects one. Its delete moves the selected messages to the recycle bin (when it is used) or
 * deletes them; in a thread opened from the recycle bin, restore takes them out of it.
 */
public final class ThreadAdapter extends BaseSelectableAdapter implements MessageCallbacks {
    public final ThreadActivity host;
    public final ItemStyle style;
    public ArrayList<ListItem> items = new ArrayList<>();

    public ThreadAdapter(ThreadActivity activity) {
        super(activity, activity.getBinding().messagesList, null);
        this.host = activity;
        // One style is built here and shared by every bind; the set it holds is selectedItems
        // itself, not a copy, and its width cap is 60% of the screen width.
        this.style = new ItemStyle(activity, activity.getLayoutInflater(), ContextExtensions.textSizeOf(activity),
                com.lordatec.commons.ThemeColors.getTextColor(activity), com.lordatec.commons.ThemeColors.getPrimaryColor(activity), false, selectedItems,
                activity.getResources().getDisplayMetrics().widthPixels * 0.6f);
    }

    public final void updateItems(ArrayList<ListItem> newItems) {
        // Replaces the list outright and rebinds every row.
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof MessageListItem) {
            return R.layout.item_thread_message;
        } else if (item instanceof TimestampListItem) {
            return R.layout.item_thread_date;
        } else if (item instanceof ProgressListItem) {
            return R.layout.item_thread_sending;
        } else if (item instanceof ToggleListItem) {
            return R.layout.item_thread_sent;
        } else if (item instanceof CaptionListItem) {
            return R.layout.item_thread_error;
        }
        return R.layout.item_thread_text;
    }

    @NonNull
    @Override
    public final RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(layoutInflater.inflate(viewType, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // A new binder is made for every bind, with this adapter as its callbacks; selection state
        // is applied after the binder has filled the row.
        new MessageItemBinder(items.get(position), style, this).invoke(holder.itemView, position);
        applySelectionState(holder);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.cab_thread;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    // A message is selected by its hashCode, which MessageItemBinder looks up too.
    @Override
    public final Integer getIdForPosition(int position) {
        // Non-message rows get a null id, so they can never enter the selection.
        return isSelectable(position) ? items.get(position).hashCode() : null;
    }

    @Override
    public final int getPositionForId(int id) {
        // A linear scan over all items; -1 when no message has that hashCode, e.g. after
        // updateItems dropped it.
        for (int i = 0; i < items.size(); i++) {
            if (isSelectable(i) && items.get(i).hashCode() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isSelectable(int position) {
        // The range check also makes RecyclerView.NO_POSITION (-1) unselectable.
        return position >= 0 && position < items.size() && items.get(position) instanceof MessageListItem;
    }

    @Override
    public final void onActionItemClicked(int actionId) {
        ArrayList<MessageListItem> selected = new ArrayList<>();
        // Only message rows are selectable, so every selected position casts to MessageListItem.
        for (int position : getSelectedPositions(this)) {
            selected.add((MessageListItem) items.get(position));
        }
        boolean restore = actionId == R.id.restore;
        // Delete goes to the recycle bin only when it is not a restore, the thread was not opened
        // from the bin and the bin is enabled; e.g. deleting inside the bin gives false.
        boolean toRecycleBin = !restore && !host.isRecycleBin && ContextExtensions.getConfig(host).isRecycleBinEnabled();
        finishActionMode();
        // An empty selection still closes the action mode but starts no work.
        if (!selected.isEmpty()) {
            BackgroundExecutor.execute(() -> new ThreadActionHandler(1, host).invoke(selected, toRecycleBin, restore));
        }
    }

    @Override
    public final void onPrepareActionMenu(Menu menu) {
        menu.findItem(R.id.restore).setVisible(host.isRecycleBin);
    }

    @Override
    public final void onMessageClick(MessageListItem message) {
        // Without an action mode a tap does nothing here.
        if (actionMode != null) {
            toggleSelection(items.indexOf(message));
        }
    }

    @Override
    public final boolean onMessageLongClick(View view) {
        // The view may be a bubble or an image inside the row, so the row's holder is found from
        // the view.
        RecyclerView.ViewHolder holder = host.getBinding().messagesList.findContainingViewHolder(view);
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getBindingAdapterPosition();
        // Returning false leaves a long press on a date, status or other non-message row
        // unconsumed.
        if (!isSelectable(position)) {
            return false;
        }
        toggleSelection(position);
        return true;
    }

    // A vCard opens in the app's viewer, any other file in the app the system picks for it.
    @Override
    public final void onAttachmentClick(Uri uri, String mimetype, String filename) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, so "TEXT/VCARD"
        // matches too; the untouched mimetype is still passed on.
        String type = mimetype.toLowerCase(Locale.ROOT);
        if (type.equals("text/x-vcard") || type.equals("text/vcard")) {
            host.startActivity(new Intent(host, VCardViewerActivity.class).putExtra("vcard", uri));
        } else {
            AppUtils.openFile(host, uri, mimetype, filename);
        }
    }
}
