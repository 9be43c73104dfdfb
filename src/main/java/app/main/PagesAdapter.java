/*
 * Serves pages straight from a list given at construction, and the page count follows the list's
 * size.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pager adapter over a fixed list of page fragments. */
public final class PagesAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> items;

    public PagesAdapter(FragmentActivity activity, ArrayList<Fragment> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored fragment instance rather than creating one, so a position maps to the
        // same object each time.
        return this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        // Read from the list on each call rather than cached.
        return this.items.size();
    }
}
