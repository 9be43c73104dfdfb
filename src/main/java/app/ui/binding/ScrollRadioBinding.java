/*
 * Binding that can wrap a ScrollView, RelativeLayout, FrameLayout or ConstraintLayout root with
 * two child views, where kind tells getRoot which cast to apply. inflate builds kind 0 from
 * dialog_color_picker, and inflateRelative builds kind 1 from item_theme_option. Each inflates
 * without a parent and throws NullPointerException naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lordatec.messages.R;
import androidx.viewbinding.ViewBinding;

public final class ScrollRadioBinding implements ViewBinding {

    // Selects the root view type returned by getRoot()
    public final int kind;

    public final ViewGroup root;

    public final View firstView;

    public final View secondView;

    public ScrollRadioBinding(
            ViewGroup root,
            View firstView,
            View secondView,
            int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Stores its second argument in secondView and its third in firstView, the reverse of the
     * four-argument constructor's order.
     */
    public ScrollRadioBinding(ScrollView rootView, RadioGroup themeRadios, ScrollView signColors) {
        this.kind = 0;
        this.root = rootView;
        this.secondView = themeRadios;
        this.firstView = signColors;
    }

    public static ScrollRadioBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, so
        // whoever attaches the view sets them.
        View view =
                inflater.inflate(
                        R.layout.dialog_color_picker, /* root= */ null, /* attachToRoot= */ false);
        int id = R.id.themeRadios;
        RadioGroup themeRadios = (RadioGroup) ViewBindings.findChildViewById(view, R.id.themeRadios);
        if (themeRadios != null) {
            ScrollView signColors = (ScrollView) view;
            // The ScrollView root goes in twice, so firstView ends up as the root itself and
            // secondView as the radio group.
            return new ScrollRadioBinding(signColors, themeRadios, signColors);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScrollRadioBinding inflateRelative(LayoutInflater inflater) {
        View view =
                inflater.inflate(
                        R.layout.item_theme_option, /* root= */ null, /* attachToRoot= */ false);
        // The root is cast before any lookup, so a wrong root type throws ClassCastException ahead
        // of the missing-ID check.
        RelativeLayout rootView = (RelativeLayout) view;
        int id = R.id.themeButton;
        ImageView themeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.themeButton);
        if (themeButton != null) {
            id = R.id.themeLabel;
            TextView themeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.themeLabel);
            if (themeLabel != null) {
                return new ScrollRadioBinding(rootView, themeButton, themeLabel, 1);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // The cast must match the root type the constructor got for this kind. Kinds 2 and 3 both
        // expect a FrameLayout, and any kind outside 0 to 3 expects a ConstraintLayout.
        switch (kind) {
            case 0:
                return ((ScrollView) root);
            case 1:
                return ((RelativeLayout) root);
            case 2:
                return ((FrameLayout) root);
            case 3:
                return ((FrameLayout) root);
        }
        return ((ConstraintLayout) root);
    }
}
