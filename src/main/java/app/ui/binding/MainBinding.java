/*
 * Holds the main screen's views as final fields, filled from constructor arguments without checks,
 * so the screen's code reads them directly. listView and searchResultsList are two separate
 * MyRecyclerViews, each with its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lordatec.commons.views.MyFloatingActionButton;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MySearchMenu;
import com.lordatec.commons.views.MyTextView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    /**
     * root and coordinator are distinct CoordinatorLayouts; getRoot returns root.
     */
    public final CoordinatorLayout root;

    public final MyFloatingActionButton conversationsFab;

    /**
     * A RecyclerViewFastScroller, a different fast-scroll class from the FastScrollerView used in
     * ContactsBinding and NewConversationBinding.
     */
    public final RecyclerViewFastScroller fastScroller;

    public final MyRecyclerView listView;

    public final LinearProgressIndicator searchProgressIndicator;

    public final CoordinatorLayout coordinator;

    public final MySearchMenu searchMenu;

    public final MyTextView noConversationsLabel;

    public final MyTextView noIncomingConversationsLabel;

    public final RelativeLayout searchHolder;

    public final MyTextView searchTitleText;

    public final MyTextView searchSubtitleText;

    public final MyRecyclerView searchResultsList;

    /**
     * Four MyTextViews, two MyRecyclerViews and two CoordinatorLayouts share types in this list,
     * so argument order is the only thing tying each view to its field.
     */
    public MainBinding(
            CoordinatorLayout root,
            MyFloatingActionButton conversationsFab,
            RecyclerViewFastScroller fastScroller,
            MyRecyclerView listView,
            LinearProgressIndicator searchProgressIndicator,
            CoordinatorLayout coordinator,
            MySearchMenu searchMenu,
            MyTextView noConversationsLabel,
            MyTextView noIncomingConversationsLabel,
            RelativeLayout searchHolder,
            MyTextView searchTitleText,
            MyTextView searchSubtitleText,
            MyRecyclerView searchResultsList) {
        this.root = root;
        this.conversationsFab = conversationsFab;
        this.fastScroller = fastScroller;
        this.listView = listView;
        this.searchProgressIndicator = searchProgressIndicator;
        this.coordinator = coordinator;
        this.searchMenu = searchMenu;
        this.noConversationsLabel = noConversationsLabel;
        this.noIncomingConversationsLabel = noIncomingConversationsLabel;
        this.searchHolder = searchHolder;
        this.searchTitleText = searchTitleText;
        this.searchSubtitleText = searchSubtitleText;
        this.searchResultsList = searchResultsList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
