/*
 * Pairs a ConstraintLayout root with a ViewPager2 exposed as a public field; both are set once in
 * the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ViewPager2 pager;

    public PagerBinding(ConstraintLayout rootLayout, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
