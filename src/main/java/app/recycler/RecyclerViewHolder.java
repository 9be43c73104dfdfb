/*
 * Adds nothing to RecyclerView.ViewHolder; subclasses bind their own views from itemView.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of one of the app's selectable lists. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
