/*
 * Holds the customization screen's views as final fields, stored as passed in with no checks; root
 * is the view that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class CustomizationBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final CoordinatorLayout coordinator;

    public final LinearLayout holder;

    public final MyTextView themeLabel;

    public final RelativeLayout themeHolder;

    public final MyTextView colorsLabel;

    public final MaterialToolbar toolbar;

    /**
     * A plain TextView, while the two labels above are MyTextViews.
     */
    public final TextView themeText;

    /**
     * root and coordinator share a type and sit next to each other in the parameter list, so
     * swapping them compiles but changes which view getRoot returns.
     */
    public CustomizationBinding(
            CoordinatorLayout root,
            CoordinatorLayout coordinator,
            LinearLayout holder,
            MyTextView themeLabel,
            RelativeLayout themeHolder,
            MyTextView colorsLabel,
            MaterialToolbar toolbar,
            TextView themeText) {
        this.root = root;
        this.coordinator = coordinator;
        this.holder = holder;
        this.themeLabel = themeLabel;
        this.themeHolder = themeHolder;
        this.colorsLabel = colorsLabel;
        this.toolbar = toolbar;
        this.themeText = themeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
