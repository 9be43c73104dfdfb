/*
 * Called whenever the window insets change. It resizes the footer's bottom padding and sets the
 * shared IntRef to -1, so the code that measures the footer sees the stored height as stale and
 * measures it again.
 */
package app.insets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.HomeFragment;
import kotlin.jvm.internal.Ref;

/**
 * Insets listeners by kind. 1: the Home tab's search footer sits above the navigation bar and the
 * keyboard: its bottom padding is its own top padding plus their inset. lastHeight is reset so the
 * pre-draw listener measures the footer again.
 */
public final class FooterInsetsListener implements OnApplyWindowInsetsListener {
    public final Ref.IntRef lastHeight;
    public final HomeFragment fragment;
    public final ConstraintLayout footer;
    public final int kind;

    public FooterInsetsListener(Ref.IntRef lastHeight, HomeFragment fragment, ConstraintLayout footer, int kind) {
        this.lastHeight = lastHeight;
        this.fragment = fragment;
        this.footer = footer;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The two inset types are combined, and each side takes the larger value: with a 48 px
        // navigation bar and a 700 px keyboard the bottom is 700.
        Insets bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.ime());
        // Left and right padding are kept; with topPadding 16 and a bottom inset of 700, the
        // bottom padding becomes 716.
        footer.setPadding(footer.getPaddingLeft(), fragment.topPadding, footer.getPaddingRight(), fragment.topPadding + bottom.bottom);
        lastHeight.element = -1;
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
