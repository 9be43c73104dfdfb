/*
 * Forwards the position where a long press started to the adapter's toggleSelection.
 */
package app.drag;

import app.adapter.BaseSelectableAdapter;

/** Kind 3: a selectable list's long press, which selects the row it started on. */
public final class ItemDragListener {
    public final int kind;
    public final BaseSelectableAdapter adapter;

    public ItemDragListener(int kind, BaseSelectableAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * The position is the row's adapter position and is passed on unchanged.
     */
    public final void selectItem(int position) {
        adapter.toggleSelection(position);
    }
}
