/*
 * Lists ContactRecipient entries from a vCard, one text row each, with a tap sending that row's
 * entry to a single VCardActionHandler shared by all rows.
 */
package app.chat.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.activities.VCardViewerActivity;
import com.lordatec.messages.models.ContactRecipient;

import app.ui.VCardActionHandler;

import java.util.List;

/** The vCard viewer's rows: each contact's name, then its numbers and e-mails; a tap acts on the row. */
public final class VCardAdapter extends RecyclerView.Adapter<VCardAdapter.ViewHolder> {
    public final List<ContactRecipient> items;
    public final VCardActionHandler clickHandler;

    public VCardAdapter(VCardViewerActivity activity, List<ContactRecipient> items) {
        this.items = items;
        // One handler, made once here, serves every row.
        this.clickHandler = new VCardActionHandler(activity, 1);
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout has a TextView as its root, which is why
        // onBindViewHolder casts itemView straight to TextView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows only the entry's value field.
        ContactRecipient item = items.get(position);
        ((TextView) holder.itemView).setText(item.value);
        // The listener is set on every bind because a recycled row would otherwise keep acting on
        // its previous entry.
        holder.itemView.setOnClickListener(view -> clickHandler.invoke(item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
