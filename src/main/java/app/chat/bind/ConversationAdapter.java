/*
 * Shows ConversationItem rows through ListAdapter, which diffs each submitted list so only changed
 * rows rebind. Each bind also merges two outside sources: the drafts map the owner fills by thread
 * id, and the pinned set from the user config, which is read again on every bind. Text colour and
 * size are taken when the adapter is built and kept in public fields, so owners and subclasses can
 * change them and then rebind.
 */
package app.chat.bind;

import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.messages.R;

import java.util.HashMap;

import app.ui.BaseActivity;
import common.ContextExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import models.ConversationItem;

/**
 * The conversation list: title, last message (or the draft) and date per row, pinned rows marked,
 * unread titles in bold. A tap hands the conversation to itemClick.
 */
public class ConversationAdapter extends ListAdapter<ConversationItem, ConversationAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final MyRecyclerView recyclerView;
    public final Function1 itemClick;
    /**
     * Wraps the refresh action from the constructor.
     */
    public final ColorRefresher colorRefresher;
    // Text colour of the rows.
    public int textColor;
    // Title text size in pixels, from the font size setting.
    public float textSize;
    // Draft text by thread id.
    public HashMap<Long, String> drafts = new HashMap<>();

    public ConversationAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 refreshAction, Function1 itemClick) {
        // ListAdapter computes the diff of each submitted list on a background thread and applies
        // it on the main thread.
        super(new DiffCallback());
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        this.colorRefresher = new ColorRefresher(refreshAction);
        this.textColor = com.lordatec.commons.ThemeColors.getTextColor(activity);
        this.textSize = ContextExtensions.textSizeOf(activity);
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConversationItem conversation = getItem(position);
        // The long is boxed for the map lookup; a thread without a draft gives null.
        String draft = drafts.get(conversation.threadId);
        holder.title.setText(conversation.title);
        // An empty draft counts as none, so the last message shows instead.
        holder.snippet.setText(draft != null && !draft.isEmpty() ? draft : conversation.snippet);
        // date is in seconds and multiplied by 1000L, so the product is always a long; for
        // example, 1,700,000,000 becomes 1,700,000,000,000 ms without overflowing int.
        long millis = conversation.date * 1000L;
        // Today's messages show only the time; older ones show the date with an abbreviated month.
        int flags = DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
        holder.date.setText(DateUtils.formatDateTime(activity, millis, flags));
        // Set on every bind because a recycled holder keeps the previous row's typeface.
        holder.title.setTypeface(null, conversation.read ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
        holder.title.setTextColor(textColor);
        holder.snippet.setTextColor(textColor);
        holder.date.setTextColor(textColor);
        // textSize already holds pixels, so the unit is PX; for example, a 40 px title gives a 34
        // px snippet and a 30 px date.
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.snippet.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.85f);
        holder.date.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.75f);
        // Pinned ids are kept as strings, so the thread id is converted before contains.
        boolean pinned = ContextExtensions.getConfig(activity).getPinnedConversations().contains(String.valueOf(conversation.threadId));
        com.lordatec.commons.ViewUtils.showIf(holder.pin, pinned);
        // Captures this bind's conversation, replacing any listener a recycled holder had.
        holder.itemView.setOnClickListener(view -> itemClick.invoke(conversation));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView snippet;
        public final TextView date;
        public final ImageView pin;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.conversation_title);
            this.snippet = itemView.findViewById(R.id.conversation_snippet);
            this.date = itemView.findViewById(R.id.conversation_date);
            this.pin = itemView.findViewById(R.id.conversation_pin);
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<ConversationItem> {
        @Override
        public final boolean areItemsTheSame(@NonNull ConversationItem oldItem, @NonNull ConversationItem newItem) {
            // The same thread id means the same row, so an updated conversation rebinds in place
            // instead of being removed and inserted.
            return oldItem.threadId == newItem.threadId;
        }

        @Override
        public final boolean areContentsTheSame(@NonNull ConversationItem oldItem, @NonNull ConversationItem newItem) {
            // Compares through ConversationItem.equals only, so draft and pin changes are not
            // detected here and need a separate notify.
            return oldItem.equals(newItem);
        }
    }
}
