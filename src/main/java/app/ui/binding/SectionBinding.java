/*
 * Binding for small sections with a ViewGroup root and three child slots, where kind records the
 * root type. bindLinear takes a LinearLayout root (kind 4) holding action_text, message_text and
 * symbol_image. bindRelative takes a RelativeLayout root (kind 6) holding iconText, iconImage and
 * titleText. Both throw NullPointerException naming the first required ID not found, and getRoot
 * casts root according to kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordatec.commons.views.BiometricIdTab;
import com.lordatec.commons.views.PatternTab;

import androidx.viewbinding.ViewBindings;
import com.lordatec.messages.R;
import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {

    // Selects the root view type returned by getRoot()
    public final int kind;

    public final ViewGroup root;

    /**
     * The three slots hold different view types per kind: text, text and image in bindLinear, but
     * text, image and text in bindRelative, so casts on first, second and third must follow kind.
     */
    public final View first;

    public final View second;

    public final View third;

    public SectionBinding(
            ViewGroup root,
            View first,
            View second,
            View third,
            int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static SectionBinding bindLinear(View root) {
        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // before any missing ID is reported.
        LinearLayout linearLayout = (LinearLayout) root;
        int id = R.id.action_text;
        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.action_text);
        if (actionText != null) {
            id = R.id.message_text;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.message_text);
            if (messageText != null) {
                id = R.id.symbol_image;
                AppCompatImageView symbolImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.symbol_image);
                if (symbolImage != null) {
                    return new SectionBinding(linearLayout, actionText, messageText, symbolImage, 4);
                }
            }
        }

        // id still holds the ID of the failed lookup; for example, with action_text found and
        // message_text absent, it is R.id.message_text.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static SectionBinding bindRelative(View root) {
        int id = R.id.iconText;
        TextView iconText = (TextView) ViewBindings.findChildViewById(root, R.id.iconText);
        if (iconText != null) {
            // Unlike in bindLinear, the root is cast only after iconText is found.
            RelativeLayout relativeLayout = (RelativeLayout) root;
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iconImage);
            if (iconImage != null) {
                id = R.id.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
                if (titleText != null) {
                    return new SectionBinding(relativeLayout, iconText, iconImage, titleText, 6);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Kinds 0, 1, 2 and 5 all cast to ConstraintLayout, and any kind not listed, including
        // negative ones, expects a PatternTab. Each cast must match what was passed as root, or it
        // throws ClassCastException.
        switch (kind) {
            case 8:
                return ((BiometricIdTab) root);
            case 7:
                return ((FrameLayout) root);
            case 6:
                return ((RelativeLayout) root);
            case 5:
                return ((ConstraintLayout) root);
            case 4:
                return ((LinearLayout) root);
            case 3:
                return ((ScrollView) root);
            case 2:
                return ((ConstraintLayout) root);
            case 1:
                return ((ConstraintLayout) root);
            case 0:
                return ((ConstraintLayout) root);
        }
        return ((PatternTab) root);
    }
}
