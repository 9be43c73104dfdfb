/*
 * Holds the views of a list screen under a CoordinatorLayout root. These are an app bar, a fast
 * scroller with its list, empty-state texts, a search holder with its own texts and lists, and a
 * nested SectionBinding. The constructor stores each argument in the field of the same name, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final AppBarLayout appBar;

    public final RecyclerViewFastScroller fastScroller;

    public final MyRecyclerView recyclerView;

    public final MyTextView emptyText;

    public final MyTextView emptyHint;

    public final RelativeLayout searchHolder;

    public final MyTextView searchPlaceholder;

    public final MyTextView searchPlaceholder2;

    public final MyRecyclerView searchResultsList;

    public final MyRecyclerView shimmerList;

    /**
     * A nested binding rather than a view: its root and child types depend on the kind it was
     * built with, so callers go through its getRoot and its first, second and third fields.
     */
    public final SectionBinding footer;

    /**
     * recyclerView, searchResultsList and shimmerList share a type, as do the five MyTextView arguments, so a
     * swapped argument still compiles.
     */
    public RecyclerScreenBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBar,
            RecyclerViewFastScroller fastScroller,
            MyRecyclerView recyclerView,
            MyTextView emptyText,
            MyTextView emptyHint,
            RelativeLayout searchHolder,
            MyTextView searchPlaceholder,
            MyTextView searchPlaceholder2,
            MyRecyclerView searchResultsList,
            MyRecyclerView shimmerList,
            SectionBinding footer) {
        // Each assignment copies the parameter of the same name; keeping this list in step with
        // the parameter list is the only guard against mix-ups.
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyHint = emptyHint;
        this.searchHolder = searchHolder;
        this.searchPlaceholder = searchPlaceholder;
        this.searchPlaceholder2 = searchPlaceholder2;
        this.searchResultsList = searchResultsList;
        this.shimmerList = shimmerList;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
