/*
 * Keeps the image-size sheet's views as final fields, so its code can read and check each radio
 * button directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordatec.commons.views.MyCompatRadioButton;

import eightbitlab.com.blurview.BlurView;

/** The MMS image size sheet: its seven size buttons and the blurred background. */
public final class ImageSizeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MyCompatRadioButton originalButton;
    public final MyCompatRadioButton largeButton;
    public final MyCompatRadioButton mediumButton;
    public final MyCompatRadioButton mediumSmallButton;
    public final MyCompatRadioButton smallButton;
    public final MyCompatRadioButton tinyButton;
    /**
     * blurView sits between tinyButton and microButton in both the field order and the parameter
     * order, so the size buttons are not contiguous.
     */
    public final BlurView blurView;
    public final MyCompatRadioButton microButton;

    /**
     * Seven of the nine parameters are MyCompatRadioButtons. A caller must pass them in exactly
     * this order, since the compiler cannot catch a swap.
     */
    public ImageSizeBinding(ConstraintLayout rootView, MyCompatRadioButton originalButton, MyCompatRadioButton largeButton, MyCompatRadioButton mediumButton, MyCompatRadioButton mediumSmallButton, MyCompatRadioButton smallButton, MyCompatRadioButton tinyButton, BlurView blurView, MyCompatRadioButton microButton) {
        this.rootView = rootView;
        this.originalButton = originalButton;
        this.largeButton = largeButton;
        this.mediumButton = mediumButton;
        this.mediumSmallButton = mediumSmallButton;
        this.smallButton = smallButton;
        this.tinyButton = tinyButton;
        this.blurView = blurView;
        this.microButton = microButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
