/*
 * Runs before each draw of the view tree. It compares the footer's current height with the last
 * one applied and, only when it changed, puts that height into the recycler view's bottom padding.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordatec.commons.views.MyRecyclerView;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the conversation list's bottom padding equal to the search footer's height, so the last
 * rows scroll clear of it. lastHeight holds the height last applied; the insets listener resets it.
 */
public final class FooterPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Ref.IntRef lastHeight;
    public final ConstraintLayout footer;
    public final HomeFragment fragment;

    public FooterPreDrawListener(Ref.IntRef lastHeight, ConstraintLayout footer, HomeFragment fragment) {
        this.lastHeight = lastHeight;
        this.footer = footer;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        int height = footer.getHeight();
        // A null binding means the fragment's view is gone; an equal height means the padding is
        // already right. Both return true so the frame still draws.
        if (fragment.binding == null || height == lastHeight.element) {
            return true;
        }
        // Recorded before the padding change, so the relayout that the padding causes finds the
        // same height and stops. A footer of 120 px gives bottom padding 120.
        lastHeight.element = height;
        MyRecyclerView list = fragment.binding.recyclerView;
        // With clipping off, rows are drawn inside the padded area while scrolling instead of
        // being cut at its edge.
        list.setClipToPadding(false);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), height);
        return true;
    }
}
