/*
 * Keeps a view clear of the navigation bar by setting its bottom margin to a fixed base margin
 * plus the bar's bottom inset, each time window insets are applied. The variant code only chooses
 * which layout params class is accepted. Codes 1 and 3 expect ConstraintLayout params, and every
 * other code expects CoordinatorLayout params. If the params are of another type, the view is left
 * as is.
 */
package app.blocklist;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.ViewGroup;

public final class BottomInsetListener implements OnApplyWindowInsetsListener {
    /**
     * The margin kept below the view when the navigation bar inset is zero. It is the starting
     * point of every computation, not an increment.
     */
    public final int baseMargin;
    public final int variant;

    public BottomInsetListener(int baseMargin, int variant) {
        this.variant = variant;
        this.baseMargin = baseMargin;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int variant = this.variant;
        ViewGroup.MarginLayoutParams params = null;
        int baseMargin = this.baseMargin;
        // the variants differ only in the layout params type of the parent
        switch (variant) {
            case 0:
                // The margin is rebuilt from baseMargin rather than added to the current margin,
                // so repeated inset passes do not pile up. With baseMargin 16 and an inset of 48,
                // it becomes 64 on every pass.
                int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    params = (CoordinatorLayout.LayoutParams) layoutParams;
                }
                // Params of any other type, or none at all, leave the view untouched, but the
                // insets are still returned.
                if (params != null) {
                    params.bottomMargin = baseMargin + bottomInset;
                    view.setLayoutParams(params);
                }
                // The insets are returned as received, not consumed.
                return insets;
            case 1:
                // Same steps as the first variant, but the view is only adjusted when it carries
                // ConstraintLayout params.
                int bottomInset2 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams) layoutParams2;
                }
                if (params != null) {
                    params.bottomMargin = baseMargin + bottomInset2;
                    view.setLayoutParams(params);
                }
                return insets;
            case 2:
                int bottomInset3 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
                if (layoutParams3 instanceof CoordinatorLayout.LayoutParams) {
                    params = (CoordinatorLayout.LayoutParams) layoutParams3;
                }
                if (params != null) {
                    params.bottomMargin = baseMargin + bottomInset3;
                    view.setLayoutParams(params);
                }
                return insets;
            case 3:
                int bottomInset4 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ViewGroup.LayoutParams layoutParams4 = view.getLayoutParams();
                if (layoutParams4 instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams) layoutParams4;
                }
                if (params != null) {
                    params.bottomMargin = baseMargin + bottomInset4;
                    view.setLayoutParams(params);
                }
                return insets;
            default:
                int bottomInset5 = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                ViewGroup.LayoutParams layoutParams5 = view.getLayoutParams();
                if (layoutParams5 instanceof CoordinatorLayout.LayoutParams) {
                    params = (CoordinatorLayout.LayoutParams) layoutParams5;
                }
                if (params != null) {
                    params.bottomMargin = baseMargin + bottomInset5;
                    view.setLayoutParams(params);
                }
                return insets;
        }
    }
}
