package app.export;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lordatec.commons.views.MyAppCompatCheckbox;
import com.lordatec.commons.views.MyTextInputLayout;

import eightbitlab.com.blurview.BlurView;

import dialogs.BaseDialogFragment;

import com.lordatec.messages.R;
import app.ui.BaseActivity;
import app.ui.SettingsChangeHandler;
import app.ui.binding.ExportBinding;

import common.ContextExtensions;

import views.ViewFinder;

import helpers.UserConfig;

import blur.BlurOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Export options dialog: SMS/MMS choice plus a file name. The binding exists only between
 * onCreateView and onDestroyView.
 */
public final class ExportDialogFragment extends BaseDialogFragment {
    public ExportBinding binding;
    public SettingsChangeHandler callback;

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.dialog;
        // There is no window when no dialog is present; the default dim is then kept.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setDimAmount(0.6f);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The blur draws from the host activity's content view, so the activity must be a
        // BaseActivity.
        ViewGroup viewGroup = (ViewGroup) ((BaseActivity) getHostActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = ((BaseActivity) getHostActivity()).getWindow().getDecorView().getBackground();
        BlurOptions blurOptions = this.binding.content.setupWith(viewGroup);
        Drawable drawable = background;
        // The decor background can be null; -1 is opaque white in ARGB, used as the fallback.
        if (background == null) {
            drawable = new ColorDrawable(-1);
        }
        blurOptions.frameBackground = drawable;
        blurOptions.blurRadius = 4.0f;
        // Clipping to the background outline keeps the blurred content inside the background's
        // shape.
        this.binding.content.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.binding.content.setClipToOutline(true);
        // These keys are the ones ExportClickListener writes; both default to true until first
        // saved.
        this.binding.sms.setChecked(getPrefs().prefs.getBoolean("export_sms", true));
        this.binding.mms.setChecked(getPrefs().prefs.getBoolean("export_mms", true));
        // The default name is the export string, an underscore and the app's version name.
        this.binding.etFilename.setText(((BaseActivity) getHostActivity()).getString(R.string.messenger_export) + "_" + ContextExtensions.getVersionName((BaseActivity) getHostActivity()));
        // -1 is opaque white, used for both the label text and the checkbox tint.
        ColorStateList valueOf = ColorStateList.valueOf(-1);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        this.binding.sms.setTextColor(-1);
        this.binding.sms.setSupportButtonTintList(valueOf);
        this.binding.mms.setTextColor(-1);
        this.binding.mms.setSupportButtonTintList(valueOf);
        // parse_messages confirms (variant 0) and button_next dismisses (variant 1), despite its
        // name.
        this.binding.parseMessages.setOnClickListener(new ExportClickListener(this, 0));
        this.binding.buttonNext.setOnClickListener(new ExportClickListener(this, 1));
    }

    public final UserConfig getPrefs() {
        return ContextExtensions.getConfig((BaseActivity) getHostActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the root itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_export, viewGroup, false);
        // i tracks the ID being checked, so the exception below names the first missing view.
        // Several views are only checked for presence and not kept in the binding.
        int i = R.id.button_cancel;
        if (ViewFinder.findView(inflate, R.id.button_cancel) != null) {
            i = R.id.button_next;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findView(inflate, R.id.button_next);
            if (materialButton != null) {
                i = R.id.button_row;
                if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.button_row)) != null) {
                    i = R.id.content;
                    BlurView blurView = (BlurView) ViewFinder.findView(inflate, R.id.content);
                    if (blurView != null) {
                        i = R.id.dialog_container;
                        if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.dialog_container)) != null) {
                            i = R.id.divider;
                            if (ViewFinder.findView(inflate, R.id.divider) != null) {
                                i = R.id.et_filename;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(inflate, R.id.et_filename);
                                if (textInputEditText != null) {
                                    i = R.id.etl_filename;
                                    if (((MyTextInputLayout) ViewFinder.findView(inflate, R.id.etl_filename)) != null) {
                                        i = R.id.message_type;
                                        if (((AppCompatTextView) ViewFinder.findView(inflate, R.id.message_type)) != null) {
                                            i = R.id.message_type_explanation;
                                            if (((AppCompatTextView) ViewFinder.findView(inflate, R.id.message_type_explanation)) != null) {
                                                i = R.id.mms;
                                                MyAppCompatCheckbox myAppCompatCheckbox = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.mms);
                                                if (myAppCompatCheckbox != null) {
                                                    i = R.id.parse_messages;
                                                    MaterialButton materialButton2 = (MaterialButton) ViewFinder.findView(inflate, R.id.parse_messages);
                                                    if (materialButton2 != null) {
                                                        i = R.id.progress_bar;
                                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findView(inflate, R.id.progress_bar);
                                                        if (linearProgressIndicator != null) {
                                                            i = R.id.sms;
                                                            MyAppCompatCheckbox myAppCompatCheckbox2 = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.sms);
                                                            if (myAppCompatCheckbox2 != null) {
                                                                i = R.id.title;
                                                                if (((ImageView) ViewFinder.findView(inflate, R.id.title)) != null) {
                                                                    this.binding = new ExportBinding((ConstraintLayout) inflate, materialButton, blurView, textInputEditText, myAppCompatCheckbox, materialButton2, linearProgressIndicator, myAppCompatCheckbox2);
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                    return constraintLayout;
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
        // Reached only when a required view is absent from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both are cleared, so the callback must be set again for a recreated view; until then
        // valid names are ignored.
        this.binding = null;
        this.callback = null;
    }
}
