package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds views exactly as passed. The constructor checks nothing, so a null argument stays null in
 * its field.
 */
public final class RecyclerScreenBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final AppBarLayout appBar;

    public final RecyclerViewFastScroller fastScroller;

    public final MyRecyclerView recyclerView;

    public final MyTextView emptyText;

    public final MyTextView emptyHint;

    public final RelativeLayout placeholder;

    public final MyTextView title;

    public final MyTextView subtitle;

    public final MyRecyclerView list;

    public final MyRecyclerView secondaryList;

    /**
     * footer is a nested binding rather than a view; its own getRoot gives the view.
     */
    public final SectionBinding footer;

    /**
     * recyclerView, list and secondaryList share a type, as do the five MyTextView arguments, so a
     * swapped argument still compiles.
     */
    public RecyclerScreenBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBar,
            RecyclerViewFastScroller fastScroller,
            MyRecyclerView recyclerView,
            MyTextView emptyText,
            MyTextView emptyHint,
            RelativeLayout placeholder,
            MyTextView title,
            MyTextView subtitle,
            MyRecyclerView list,
            MyRecyclerView secondaryList,
            SectionBinding footer) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.emptyHint = emptyHint;
        this.placeholder = placeholder;
        this.title = title;
        this.subtitle = subtitle;
        this.list = list;
        this.secondaryList = secondaryList;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
