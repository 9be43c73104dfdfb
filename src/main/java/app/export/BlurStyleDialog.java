/*
 * Shows a bottom sheet with three radio options over a blurred view of the host activity's
 * content, reflecting the stored lock screen visibility level. onCreateView inflates the layout,
 * checks that every required child view exists and builds the binding. onViewCreated needs that
 * binding: it sets up the blur, checks the radio button for the stored level, paints the options
 * white and attaches a ThemeSelectClickListener with index 0, 1 or 2 to each. onStart dims the
 * window behind and opens the sheet fully expanded. onDestroyView drops the binding and listener
 * so no views outlive the fragment's view.
 */
package app.export;

import blur.BlurOptions;
import common.ContextExtensions;
import dialogs.BaseDialogFragment;
import helpers.UserConfig;
import app.ui.BaseActivity;
import app.ui.SettingsChangeHandler;
import app.ui.binding.FingerprintBinding;
import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lordatec.commons.views.MyCompatRadioButton;

import eightbitlab.com.blurview.BlurView;

/**
 * Bottom sheet offering three visibility levels over a blurred copy of the host activity's content.
 * binding and listener are only valid between onCreateView and onDestroyView.
 */
public final class BlurStyleDialog extends BaseDialogFragment {
    /**
     * Each Intrinsics.checkNotNull on this field throws NullPointerException if onViewCreated runs
     * without a prior onCreateView having set it.
     */
    public FingerprintBinding binding;
    /**
     * Public and never assigned in this class; onDestroyView clears it.
     */
    public SettingsChangeHandler listener;

    @Override
    public final void onStart() {
        super.onStart();
        // Dims what lies behind the dialog to 0.6; the dialog and its window are each
        // null-checked, and the dim is skipped if either is missing.
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.6f);
            }
        }
        Dialog dialog = this.dialog;
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params carry a BottomSheetBehavior; if the view is not found, expansion is skipped.
        View bottomSheet = dialog != null ? dialog.findViewById(2131296635) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            // Forces the expanded state, so the sheet opens at full height instead of at its
            // collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The blur samples the host's android.R.id.content view, the activity's own layout, not
        // the dialog window.
        ViewGroup contentView = (ViewGroup) ((BaseActivity) getHostActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = ((BaseActivity) getHostActivity()).getWindow().getDecorView().getBackground();
        FingerprintBinding fingerprintBinding = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding);
        // setupWith ties the blur to contentView and returns the BlurOptions whose frame
        // background and radius are set below.
        BlurOptions blurOptions = ((BlurView) fingerprintBinding.chevronView).setupWith(contentView);
        // If the decor view has no background, opaque white is used instead (-1 is 0xFFFFFFFF as
        // ARGB), so frameBackground is never null.
        if (background == null) {
            background = new ColorDrawable(-1);
        }
        blurOptions.frameBackground = background;
        blurOptions.blurRadius = 4.0f;
        FingerprintBinding fingerprintBinding2 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding2);
        ((BlurView) fingerprintBinding2.chevronView).setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        FingerprintBinding fingerprintBinding3 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding3);
        ((BlurView) fingerprintBinding3.chevronView).setClipToOutline(true);
        // The config is read from the host activity each time the view is created, so a reopened
        // sheet reflects the level stored at that moment.
        UserConfig settings = ContextExtensions.getConfig((BaseActivity) getHostActivity());
        // Stored levels 1, 2 and 3 check securityHint, primaryButton and secondaryInput in that
        // order. Any other value leaves all three unchecked.
        int visibility = settings.getLockScreenVisibility();
        FingerprintBinding fingerprintBinding4 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding4);
        ((MyCompatRadioButton) fingerprintBinding4.securityHint).setChecked(visibility == 1);
        FingerprintBinding fingerprintBinding5 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding5);
        ((MyCompatRadioButton) fingerprintBinding5.primaryButton).setChecked(visibility == 2);
        FingerprintBinding fingerprintBinding6 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding6);
        ((MyCompatRadioButton) fingerprintBinding6.secondaryInput).setChecked(visibility == 3);
        // One white tint list is shared by all three buttons' radio circles, matching the white
        // label text.
        ColorStateList buttonTintColorList = ColorStateList.valueOf(-1);
        Intrinsics.checkNotNullExpressionValue(buttonTintColorList, "valueOf(...)");
        FingerprintBinding fingerprintBinding7 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding7);
        ((MyCompatRadioButton) fingerprintBinding7.securityHint).setTextColor(-1);
        FingerprintBinding fingerprintBinding8 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding8);
        ((MyCompatRadioButton) fingerprintBinding8.securityHint).setSupportButtonTintList(buttonTintColorList);
        FingerprintBinding fingerprintBinding9 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding9);
        ((MyCompatRadioButton) fingerprintBinding9.primaryButton).setTextColor(-1);
        FingerprintBinding fingerprintBinding10 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding10);
        ((MyCompatRadioButton) fingerprintBinding10.primaryButton).setSupportButtonTintList(buttonTintColorList);
        FingerprintBinding fingerprintBinding11 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding11);
        ((MyCompatRadioButton) fingerprintBinding11.secondaryInput).setTextColor(-1);
        FingerprintBinding fingerprintBinding12 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding12);
        ((MyCompatRadioButton) fingerprintBinding12.secondaryInput).setSupportButtonTintList(buttonTintColorList);
        FingerprintBinding fingerprintBinding13 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding13);
        ((MyCompatRadioButton) fingerprintBinding13.securityHint).setOnClickListener(new ThemeSelectClickListener(this, 0));
        FingerprintBinding fingerprintBinding14 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding14);
        ((MyCompatRadioButton) fingerprintBinding14.primaryButton).setOnClickListener(new ThemeSelectClickListener(this, 1));
        FingerprintBinding fingerprintBinding15 = this.binding;
        Intrinsics.checkNotNull(fingerprintBinding15);
        ((MyCompatRadioButton) fingerprintBinding15.secondaryInput).setOnClickListener(new ThemeSelectClickListener(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so parent only supplies layout params and the view is returned
        // unattached.
        View inflate = layoutInflater.inflate(2131492917, parent, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = 2131296680;
        // Each required view is looked up in turn, and id is advanced before each lookup, so on
        // failure the exception names the first view found missing. Only views handed to the
        // binding are kept in locals; the rest are just checked for presence.
        if (ViewFinder.findOptionalView(inflate, 2131296680) != null) {
            id = 2131296681;
            if (ViewFinder.findOptionalView(inflate, 2131296681) != null) {
                id = 2131296828;
                if (((ImageView) ViewFinder.findOptionalView(inflate, 2131296828)) != null) {
                    id = 2131296924;
                    BlurView blurView = (BlurView) ViewFinder.findOptionalView(inflate, 2131296924);
                    if (blurView != null) {
                        id = 2131296925;
                        if (((ConstraintLayout) ViewFinder.findOptionalView(inflate, 2131296925)) != null) {
                            id = 2131296926;
                            if (ViewFinder.findOptionalView(inflate, 2131296926) != null) {
                                id = 2131296927;
                                MyCompatRadioButton nothingButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296927);
                                if (nothingButton != null) {
                                    id = 2131296928;
                                    MyCompatRadioButton senderAndMessageButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296928);
                                    if (senderAndMessageButton != null) {
                                        id = 2131296929;
                                        MyCompatRadioButton senderOnlyButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296929);
                                        if (senderOnlyButton != null) {
                                            id = 2131296930;
                                            if (((AppCompatTextView) ViewFinder.findOptionalView(inflate, 2131296930)) != null) {
                                                id = 2131296931;
                                                if (((AppCompatTextView) ViewFinder.findOptionalView(inflate, 2131296931)) != null) {
                                                    // The layout's root must be a ConstraintLayout; any
                                                    // other root type fails this cast with
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    // Stores the root, the blur view and the three radio
                                                    // buttons; the other views were only required to
                                                    // exist.
                                                    this.binding = new FingerprintBinding(root, blurView, nothingButton, senderAndMessageButton, senderOnlyButton, 0);
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the failing numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both references are cleared after super.onDestroyView, so none of the destroyed views
        // stay reachable through this fragment.
        this.binding = null;
        this.listener = null;
    }
}
