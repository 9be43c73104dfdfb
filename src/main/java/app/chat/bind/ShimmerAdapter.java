/*
 * Fills a list with ROW_COUNT copies of a placeholder row while real content loads; the rows carry
 * no data.
 */
package app.chat.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;

/**
 * The loading list: a fixed number of shimmering placeholder rows.
 */
public final class ShimmerAdapter extends RecyclerView.Adapter<ShimmerAdapter.ViewHolder> {
    /**
     * Fixed count returned by getItemCount, independent of any data.
     */
    public static final int ROW_COUNT = 8;

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_shimmer, parent, false));
    }

    /**
     * Nothing to bind: the placeholder layout is static and looks the same in every row.
     */
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return ROW_COUNT;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
