/*
 * Shows the blocked keywords in a selectable RecyclerView and removes chosen keywords from both
 * the list and stored settings. Each row's selection id is the keyword's hashCode, which
 * getIdForPosition, getPositionForId, getSelectedKeywords and the selection set all rely on, so
 * equal keywords share one id. The action menu acts only on a non-empty selection. The single-item
 * action passes the first selected keyword to ContextExtensions.handleSelectedText. The other
 * action calls removeSelected, which writes each removal to preferences and then tells the
 * nullable empty listener when nothing is left.
 */
package app.export;

import app.adapter.BaseSelectableAdapter;
import app.adapter.KeywordActionListener;
import app.adapter.KeywordViewHolder;
import app.blocklist.AdapterContext;
import app.common.EmptyStateListener;
import app.database.SettingsAccess;
import app.drag.ItemDragListener;
import common.ContextExtensions;
import app.prefs.Settings;
import app.recycler.RecyclerViewHolder;
import app.ui.ActionModeCallback;
import app.ui.binding.ListItemBinding;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordatec.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class BlockedKeywordsAdapter extends BaseSelectableAdapter {
    /**
     * removeSelected changes this list in place, and both counts read its size, so the shown rows
     * follow its contents.
     */
    public final ArrayList<String> keywords;
    public final EmptyStateListener emptyListener;
    
    /**
     * Adapter for displaying blocked keywords in a selectable RecyclerView list.
     *
     * @param adapterContext     adapter context
     * @param keywords           keywords to show
     * @param emptyListener      nullable listener notified when the list becomes empty
     * @param recyclerView       RecyclerView that this adapter populates
     * @param actionModeActivity action mode callback passed to the base adapter
     */
    public BlockedKeywordsAdapter(AdapterContext adapterContext, ArrayList<String> keywords, EmptyStateListener emptyListener, MyRecyclerView recyclerView, ActionModeCallback actionModeActivity) {
        super(adapterContext, recyclerView, actionModeActivity);
        this.keywords = keywords;
        this.emptyListener = emptyListener;
        this.recyclerView.setupDragListener(new ItemDragListener(3, this));
    }

    @Override
    public final int getActionMenuResId() {
        return 2131623938;
    }

    @Override
    public final int getCount() {
        return this.keywords.size();
    }

    @Override
    public final int getItemCount() {
        return this.keywords.size();
    }

    @Override
    public final Integer getIdForPosition(int position) {
        // getOrNull yields null for any position outside the list, negative ones included, so a
        // bad position gives a null id instead of throwing.
        String keyword = (String) CollectionsKt.getOrNull(this.keywords, position);
        return keyword != null ? keyword.hashCode() : null;
    }

    @Override
    public final int getPositionForId(int id) {
        ArrayList keywords = this.keywords;
        int i = 0;
        // Scans in list order and returns the index of the first keyword whose hashCode equals id,
        // so with duplicate keywords the earliest wins; -1 when none matches.
        for (Object obj : keywords) {
            int next = i + 1;
            if (((String) obj).hashCode() == id) {
                return i;
            }
            i = next;
        }
        return -1;
    }

    @Override
    public final boolean isSelectable(int position) {
        return true;
    }

    @Override
    public final void onActionItemClicked(int actionId) {
        // With an empty selection every action is ignored.
        if (!this.selectedItems.isEmpty()) {
            if (actionId == 2131296456) {
                // Takes the first selected keyword in list order, not in the order it was
                // selected; onPrepareActionMenu shows this action only when exactly one item is
                // selected.
                String firstKeyword = (String) CollectionsKt.firstOrNull(getSelectedKeywords());
                if (firstKeyword != null) {
                    ContextExtensions.handleSelectedText(this.activity, firstKeyword);
                    finishActionMode();
                    return;
                }
                // If the selected ids no longer match any keyword, the result is null and action
                // mode is left open.
                return;
            }
            if (actionId == 2131296459) {
                removeSelected();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        KeywordViewHolder viewHolder = (KeywordViewHolder) recyclerViewHolder;
        Object obj = this.keywords.get(position);
        // The null check throws if the list slot at this position holds null.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String keyword = (String) obj;
        viewHolder.bind(keyword, true, true, new KeywordActionListener(this, keyword, position, 1));
        applySelectionState(viewHolder);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListItemBinding binding = ListItemBinding.bindRelative(this.layoutInflater.inflate(2131493011, viewGroup, false));
        RelativeLayout root = (RelativeLayout) binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new KeywordViewHolder(this, root);
    }

    @Override
    public final void onPrepareActionMenu(Menu menu) {
        menu.findItem(2131296456).setVisible(this.selectedItems.size() == 1);
    }

    public final void removeSelected() {
        // Collects the keywords to drop so the list can be filtered with one removeAll after
        // preferences are updated.
        HashSet removed = new HashSet(this.selectedItems.size());
        // Selected positions are read before the list changes and are passed back to
        // setSelectedPositions afterwards.
        ArrayList selectedPositions = getSelectedPositions(this);
        for (String s : getSelectedKeywords()) {
            removed.add(s);
            // For each selected keyword, the stored blocked set minus that keyword is written
            // under blocked_keywords with apply(), which updates preferences in memory at once and
            // writes to disk asynchronously.
            Settings settings = SettingsAccess.getSettings(this.activity);
            Intrinsics.checkNotNullParameter(s, "keyword");
            Set<String> remaining = SetsKt.minus(settings.getBlockedKeywords(), s);
            settings.prefs.edit().putStringSet("blocked_keywords", remaining).apply();
        }
        ArrayList<String> keywords = this.keywords;
        // removeAll drops every occurrence of each removed keyword.
        keywords.removeAll(removed);
        setSelectedPositions(selectedPositions);
        // Only an empty list notifies the listener, and a null listener is skipped.
        if (keywords.isEmpty()) {
            EmptyStateListener emptyStateListener = this.emptyListener;
            if (emptyStateListener != null) {
                emptyStateListener.onListEmpty();
            }
        }
    }

    /**
     * Builds a new list in keyword order holding each keyword whose hashCode is in selectedItems;
     * the adapter's own list is left unchanged.
     */
    public final ArrayList<String> getSelectedKeywords() {
        ArrayList arrayList = new ArrayList();
        ArrayList keywords = this.keywords;
        for (Object obj : keywords) {
            if (this.selectedItems.contains(Integer.valueOf(((String) obj).hashCode()))) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
