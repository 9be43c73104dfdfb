/*
 * Shows search results in the conversation row layout, reusing ConversationAdapter's holder.
 * setResults swaps in a new list and rebinds every row; each bind fills the title, snippet and
 * date and wires a tap that passes that row's result to itemClick.
 */
package app.chat.bind;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;

import java.util.ArrayList;

import app.models.SearchResult;
import app.ui.BaseActivity;
import kotlin.jvm.functions.Function1;

/** The message search results: thread title, the message and its date per row; a tap hands the result to itemClick. */
public final class SearchResultAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final Function1 itemClick;
    /**
     * Starts empty so getItemCount is 0 before any results are set.
     */
    public ArrayList<SearchResult> results = new ArrayList<>();

    public SearchResultAdapter(BaseActivity activity, Function1 itemClick) {
        this.activity = activity;
        this.itemClick = itemClick;
    }

    public final void setResults(ArrayList<SearchResult> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return results.size();
    }

    @Override
    public final ConversationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public final void onBindViewHolder(ConversationAdapter.ViewHolder holder, int position) {
        SearchResult result = results.get(position);
        holder.title.setText(result.title);
        holder.snippet.setText(result.snippet);
        // The result date is in seconds and DateUtils takes milliseconds, so it is multiplied by
        // 1000 as a long; e.g. 90 seconds becomes 90000 ms.
        holder.date.setText(DateUtils.formatDateTime(activity, result.date * 1000L, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
        // Rows are reused, so the pin is hidden on every bind and a search row never shows one.
        com.lordatec.commons.ViewUtils.hide(holder.pin);
        holder.itemView.setOnClickListener(view -> itemClick.invoke(result));
    }
}
