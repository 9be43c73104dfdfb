/*
 * Shows a bottom sheet of seven radio options for the stored MMS file size limit over a blurred
 * view of the host activity's content. onCreateView inflates the layout, confirms every required
 * child view exists and builds an ImageSizeBinding. onViewCreated needs that binding to set up the
 * blur, check the button whose value equals the stored limit, paint the options white and attach a
 * PresetClickListener to each. That click listener reads the public listener field, reports the
 * chosen value and dismisses the sheet, so listener must be set before a click for the choice to
 * be delivered. onStart dims and fully expands the sheet, and onDestroyView clears binding and
 * listener.
 */
package app.export;

import blur.BlurOptions;
import common.ContextExtensions;
import dialogs.BaseDialogFragment;
import helpers.UserConfig;
import app.ui.BaseActivity;
import app.ui.SettingsChangeHandler;
import app.ui.binding.ImageSizeBinding;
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

public final class ImageSizeDialog extends BaseDialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every Intrinsics.checkNotNull on it
     * throws NullPointerException outside that window.
     */
    public ImageSizeBinding binding;
    /**
     * Read by PresetClickListener on every click; while it is null a click only dismisses the
     * sheet. onDestroyView resets it to null.
     */
    public SettingsChangeHandler listener;

    @Override
    public final void onStart() {
        super.onStart();
        // The dim amount applies to what lies behind the dialog; it is skipped when either the
        // dialog or its window is null.
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.6f);
            }
        }
        Dialog dialog = this.dialog;
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's layout
        // params hold a BottomSheetBehavior; if the view is not found, expansion is skipped.
        View bottomSheet = dialog != null ? dialog.findViewById(2131296635) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            // Opens the sheet in its expanded state instead of at its collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The blur source is the host activity's content view, so the sheet shows the activity
        // beneath it blurred.
        ViewGroup contentView = (ViewGroup) ((BaseActivity) getHostActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = ((BaseActivity) getHostActivity()).getWindow().getDecorView().getBackground();
        ImageSizeBinding imageSizeBinding = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding);
        // setupWith links the blur view to that content and returns the options object tuned on
        // the following lines.
        BlurOptions blurOptions = imageSizeBinding.blurView.setupWith(contentView);
        // If the decor view has no background, opaque white is used instead (-1 is 0xFFFFFFFF as
        // ARGB), so frameBackground is never null.
        if (background == null) {
            background = new ColorDrawable(-1);
        }
        blurOptions.frameBackground = background;
        // Same radius as BlurStyleDialog uses, so both blurred sheets look alike.
        blurOptions.blurRadius = 4.0f;
        ImageSizeBinding imageSizeBinding2 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding2);
        // The outline provider plus clipToOutline trims the blur to the outline of the view's
        // background.
        imageSizeBinding2.blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        ImageSizeBinding imageSizeBinding3 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding3);
        imageSizeBinding3.blurView.setClipToOutline(true);
        UserConfig settings = ContextExtensions.getConfig((BaseActivity) getHostActivity());
        // Read from the host activity's config each time the view is created, so the checked
        // option reflects the value stored when the sheet opens.
        long imageSizeLimit = settings.getMmsFileSizeLimit();
        ImageSizeBinding imageSizeBinding4 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding4);
        // Each button is checked by exact equality with the value its PresetClickListener reports.
        // That is -1 for option 0, then 2097152, 1048576, 614400, 307200, 204800 and 102400 for
        // options 1 to 6. A stored limit outside this set leaves every button unchecked, and since
        // all seven values differ, at most one button is checked.
        imageSizeBinding4.originalButton.setChecked(imageSizeLimit == -1);
        ImageSizeBinding imageSizeBinding5 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding5);
        imageSizeBinding5.largeButton.setChecked(imageSizeLimit == 2097152);
        ImageSizeBinding imageSizeBinding6 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding6);
        imageSizeBinding6.mediumButton.setChecked(imageSizeLimit == 1048576);
        ImageSizeBinding imageSizeBinding7 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding7);
        imageSizeBinding7.mediumSmallButton.setChecked(imageSizeLimit == 614400);
        ImageSizeBinding imageSizeBinding8 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding8);
        imageSizeBinding8.smallButton.setChecked(imageSizeLimit == 307200);
        ImageSizeBinding imageSizeBinding9 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding9);
        imageSizeBinding9.tinyButton.setChecked(imageSizeLimit == 204800);
        ImageSizeBinding imageSizeBinding10 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding10);
        imageSizeBinding10.microButton.setChecked(imageSizeLimit == 102400);
        // A single white tint list is shared by all seven buttons' radio circles; the labels get
        // white text through setTextColor(-1).
        ColorStateList buttonTintColorList = ColorStateList.valueOf(-1);
        Intrinsics.checkNotNullExpressionValue(buttonTintColorList, "valueOf(...)");
        ImageSizeBinding imageSizeBinding11 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding11);
        imageSizeBinding11.originalButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding12 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding12);
        imageSizeBinding12.originalButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding13 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding13);
        imageSizeBinding13.largeButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding14 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding14);
        imageSizeBinding14.largeButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding15 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding15);
        imageSizeBinding15.mediumButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding16 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding16);
        imageSizeBinding16.mediumButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding17 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding17);
        imageSizeBinding17.mediumSmallButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding18 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding18);
        imageSizeBinding18.mediumSmallButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding19 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding19);
        imageSizeBinding19.smallButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding20 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding20);
        imageSizeBinding20.smallButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding21 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding21);
        imageSizeBinding21.tinyButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding22 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding22);
        imageSizeBinding22.tinyButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding23 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding23);
        imageSizeBinding23.microButton.setTextColor(-1);
        ImageSizeBinding imageSizeBinding24 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding24);
        imageSizeBinding24.microButton.setSupportButtonTintList(buttonTintColorList);
        ImageSizeBinding imageSizeBinding25 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding25);
        // The option number given to each PresetClickListener picks the value it reports, from 0
        // for originalButton up to 6 for microButton, in the same order as the equality checks
        // above. Each click sends that value to listener if one is set and then dismisses the
        // sheet.
        imageSizeBinding25.originalButton.setOnClickListener(new PresetClickListener(this, 0));
        ImageSizeBinding imageSizeBinding26 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding26);
        imageSizeBinding26.largeButton.setOnClickListener(new PresetClickListener(this, 1));
        ImageSizeBinding imageSizeBinding27 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding27);
        imageSizeBinding27.mediumButton.setOnClickListener(new PresetClickListener(this, 2));
        ImageSizeBinding imageSizeBinding28 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding28);
        imageSizeBinding28.mediumSmallButton.setOnClickListener(new PresetClickListener(this, 3));
        ImageSizeBinding imageSizeBinding29 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding29);
        imageSizeBinding29.smallButton.setOnClickListener(new PresetClickListener(this, 4));
        ImageSizeBinding imageSizeBinding30 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding30);
        imageSizeBinding30.tinyButton.setOnClickListener(new PresetClickListener(this, 5));
        ImageSizeBinding imageSizeBinding31 = this.binding;
        Intrinsics.checkNotNull(imageSizeBinding31);
        // Option 6 is handled by PresetClickListener's default branch, which reports 102400.
        imageSizeBinding31.microButton.setOnClickListener(new PresetClickListener(this, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so parent only supplies layout params and the view comes back
        // unattached.
        View inflate = layoutInflater.inflate(2131492918, parent, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = 2131296680;
        // Views are checked in a fixed order and only the first missing one is reported; views not
        // needed by the binding are just tested for presence and then discarded.
        if (ViewFinder.findOptionalView(inflate, 2131296680) != null) {
            id = 2131296681;
            if (ViewFinder.findOptionalView(inflate, 2131296681) != null) {
                id = 2131296682;
                if (ViewFinder.findOptionalView(inflate, 2131296682) != null) {
                    id = 2131296683;
                    if (ViewFinder.findOptionalView(inflate, 2131296683) != null) {
                        id = 2131296684;
                        if (ViewFinder.findOptionalView(inflate, 2131296684) != null) {
                            id = 2131296685;
                            if (ViewFinder.findOptionalView(inflate, 2131296685) != null) {
                                id = 2131296828;
                                if (((ImageView) ViewFinder.findOptionalView(inflate, 2131296828)) != null) {
                                    id = 2131296991;
                                    // The radio buttons and the blur view are kept in locals
                                    // because the binding receives them.
                                    MyCompatRadioButton originalButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296991);
                                    if (originalButton != null) {
                                        id = 2131296992;
                                        MyCompatRadioButton largeButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296992);
                                        if (largeButton != null) {
                                            id = 2131296993;
                                            MyCompatRadioButton mediumButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296993);
                                            if (mediumButton != null) {
                                                id = 2131296994;
                                                MyCompatRadioButton mediumSmallButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296994);
                                                if (mediumSmallButton != null) {
                                                    id = 2131296995;
                                                    MyCompatRadioButton smallButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296995);
                                                    if (smallButton != null) {
                                                        id = 2131296996;
                                                        MyCompatRadioButton tinyButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131296996);
                                                        if (tinyButton != null) {
                                                            id = 2131296997;
                                                            // The blur view is looked up between tinyButton and
                                                            // microButton, so a missing blur view is reported
                                                            // before a missing microButton.
                                                            BlurView blurView = (BlurView) ViewFinder.findOptionalView(inflate, 2131296997);
                                                            if (blurView != null) {
                                                                id = 2131296998;
                                                                if (((ConstraintLayout) ViewFinder.findOptionalView(inflate, 2131296998)) != null) {
                                                                    id = 2131296999;
                                                                    if (ViewFinder.findOptionalView(inflate, 2131296999) != null) {
                                                                        id = 2131297000;
                                                                        MyCompatRadioButton microButton = (MyCompatRadioButton) ViewFinder.findOptionalView(inflate, 2131297000);
                                                                        if (microButton != null) {
                                                                            id = 2131297001;
                                                                            if (((AppCompatTextView) ViewFinder.findOptionalView(inflate, 2131297001)) != null) {
                                                                                id = 2131297002;
                                                                                if (((AppCompatTextView) ViewFinder.findOptionalView(inflate, 2131297002)) != null) {
                                                                                    // Casting the root to ConstraintLayout throws
                                                                                    // ClassCastException if the layout's root is any
                                                                                    // other type.
                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                    // Arguments follow the lookup order: root,
                                                                                    // originalButton through tinyButton, blurView, then
                                                                                    // microButton.
                                                                                    this.binding = new ImageSizeBinding(root, originalButton, largeButton, mediumButton, mediumSmallButton, smallButton, tinyButton, blurView, microButton);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name, so the message says which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the destroyed views and the listener are no longer
        // reachable from this fragment.
        this.binding = null;
        this.listener = null;
    }
}
