package app.chat.bind;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ThreadActivity;

import java.util.ArrayList;
import java.util.HashSet;

import actions.MessageCallbacks;
import app.util.AppUtils;
import common.KeywordStore;
import items.CaptionListItem;
import items.ListItem;
import items.MessageListItem;
import items.ProgressListItem;
import items.TimestampListItem;
import items.ToggleListItem;

/**
 * The rows of a thread, each bound by MessageItemBinder with one row layout per item type. A long
 * press selects a message, and while any is selected a tap selects or unselects one.
 */
public final class ThreadAdapter extends RecyclerView.Adapter<ThreadAdapter.ViewHolder> implements MessageCallbacks {
    public final ThreadActivity activity;
    public final HashSet<Integer> selectedIds = new HashSet<>();
    public final ItemStyle style;
    public ArrayList<ListItem> items = new ArrayList<>();

    public ThreadAdapter(ThreadActivity activity) {
        this.activity = activity;
        this.style = new ItemStyle(activity, activity.getLayoutInflater(), KeywordStore.themeColorOf(activity),
                com.bumptech.glide.d_2.t(activity), com.bumptech.glide.d_2.s(activity), false, selectedIds,
                activity.getResources().getDisplayMetrics().widthPixels * 0.6f);
    }

    public final void updateItems(ArrayList<ListItem> newItems) {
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
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(viewType, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        new MessageItemBinder(items.get(position), style, this).invoke(holder.itemView, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onMessageClick(MessageListItem message) {
        if (!selectedIds.isEmpty()) {
            toggleSelection(message);
        }
    }

    @Override
    public final boolean onMessageLongClick(View view) {
        RecyclerView.ViewHolder holder = activity.getBinding().messagesList.findContainingViewHolder(view);
        int position = holder == null ? RecyclerView.NO_POSITION : holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(items.get(position) instanceof MessageListItem)) {
            return false;
        }
        toggleSelection((MessageListItem) items.get(position));
        return true;
    }

    @Override
    public final void onAttachmentClick(Uri uri, String mimetype, String filename) {
        AppUtils.openFile(activity, uri, mimetype, filename);
    }

    public final void toggleSelection(MessageListItem message) {
        if (!selectedIds.remove(message.hashCode())) {
            selectedIds.add(message.hashCode());
        }
        notifyItemChanged(items.indexOf(message));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
