/*
 * Holds a toolbar list screen's views: two CoordinatorLayouts, a MaterialToolbar, a fast scroller,
 * a MyRecyclerView and an empty-state MyTextView, each set once from the constructor. getRoot
 * returns rootLayout, never contentLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    /**
     * Has the same type as rootLayout, so swapping the first two constructor arguments compiles
     * and makes getRoot return the other layout.
     */
    public final CoordinatorLayout contentLayout;

    public final MaterialToolbar toolbar;

    public final RecyclerViewFastScroller fastScroller;

    public final MyRecyclerView recyclerView;

    public final MyTextView emptyText;

    public ToolbarListBinding(
            CoordinatorLayout rootLayout,
            CoordinatorLayout contentLayout,
            MaterialToolbar toolbar,
            RecyclerViewFastScroller fastScroller,
            MyRecyclerView recyclerView,
            MyTextView emptyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
