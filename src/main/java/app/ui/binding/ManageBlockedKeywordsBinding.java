/*
 * Holds the blocked-keywords screen's views as final fields taken from its constructor, so its
 * code reads them without id lookups; getRoot returns root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class ManageBlockedKeywordsBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ImageView addKeywordButton;

    /**
     * Three BlurViews are held: addButtonBlurLayout, blurLayout and deletePopupLayout.
     * blurLayoutContainer is the FrameLayout, not a blur.
     */
    public final BlurView addButtonBlurLayout;

    public final CoordinatorLayout coordinator;

    public final ImageView backButton;

    public final BlurView blurLayout;

    public final FrameLayout blurLayoutContainer;

    public final ImageView confirmKeywordButton;

    public final ConstraintLayout deletePopupContainer;

    public final BlurView deletePopupLayout;

    /**
     * The binding attaches no adapter or layout manager to this list.
     */
    public final MyRecyclerView keywordsHolder;

    public final MyTextView title;

    public final MyTextView noBlockedKeywords;

    public final ConstraintLayout topBar;

    /**
     * Parameters of equal type must arrive in this order: three BlurViews, three ImageViews, two
     * CoordinatorLayouts, two ConstraintLayouts and two MyTextViews. A swap compiles and binds the
     * wrong view.
     */
    public ManageBlockedKeywordsBinding(
            CoordinatorLayout root,
            ImageView addKeywordButton,
            BlurView addButtonBlurLayout,
            CoordinatorLayout coordinator,
            ImageView backButton,
            BlurView blurLayout,
            FrameLayout blurLayoutContainer,
            ImageView confirmKeywordButton,
            ConstraintLayout deletePopupContainer,
            BlurView deletePopupLayout,
            MyRecyclerView keywordsHolder,
            MyTextView title,
            MyTextView noBlockedKeywords,
            ConstraintLayout topBar) {
        this.root = root;
        this.addKeywordButton = addKeywordButton;
        this.addButtonBlurLayout = addButtonBlurLayout;
        this.coordinator = coordinator;
        this.backButton = backButton;
        this.blurLayout = blurLayout;
        this.blurLayoutContainer = blurLayoutContainer;
        this.confirmKeywordButton = confirmKeywordButton;
        this.deletePopupContainer = deletePopupContainer;
        this.deletePopupLayout = deletePopupLayout;
        this.keywordsHolder = keywordsHolder;
        this.title = title;
        this.noBlockedKeywords = noBlockedKeywords;
        this.topBar = topBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
