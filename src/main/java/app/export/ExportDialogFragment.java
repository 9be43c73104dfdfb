/*
 * Dialog fragment that shows the export options over a blurred copy of the host activity's
 * content. onCreateView inflates the layout, checks that each expected view exists and builds the
 * ExportBinding. onViewCreated then sets up the blur, loads the saved SMS and MMS choices and a
 * default file name, and attaches two ExportClickListener instances. Those listeners read binding
 * and callback from this fragment, and onDestroyView clears both, so they are usable only between
 * view creation and destruction. callback is a public field that is not set in this class, and it
 * receives the accepted file name.
 */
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

public final class ExportDialogFragment extends BaseDialogFragment {
    /**
     * Non-null from a successful onCreateView until onDestroyView. onViewCreated and the click
     * listeners dereference it.
     */
    public ExportBinding binding;
    /**
     * Receives the accepted file name from ExportClickListener. onDestroyView sets it back to
     * null.
     */
    public SettingsChangeHandler callback;

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.dialog;
        // Skips dimming when there is no dialog or no window to dim.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // A dim amount of 0.6 sits between 0, which means no dimming, and 1, which means fully
        // dark, for whatever lies behind the dialog.
        window.setDimAmount(0.6f);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The blur samples the activity's content view, so the dialog's background shows a blurred
        // copy of the screen behind it.
        ViewGroup viewGroup = (ViewGroup) ((BaseActivity) getHostActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = ((BaseActivity) getHostActivity()).getWindow().getDecorView().getBackground();
        BlurOptions blurOptions = this.binding.content.setupWith(viewGroup);
        Drawable drawable = background;
        // Falls back to opaque white when the decor view has no background. As an ARGB int, -1 is
        // 0xFFFFFFFF.
        if (background == null) {
            drawable = new ColorDrawable(-1);
        }
        blurOptions.frameBackground = drawable;
        blurOptions.blurRadius = 4.0f;
        // Clipping to the background outline keeps the blurred content inside the background's
        // shape.
        this.binding.content.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.binding.content.setClipToOutline(true);
        // Both boxes show as checked when no choice has been saved. ExportClickListener writes
        // these same keys back.
        this.binding.sms.setChecked(getPrefs().prefs.getBoolean("export_sms", true));
        this.binding.mms.setChecked(getPrefs().prefs.getBoolean("export_mms", true));
        // The default name is the export string, an underscore and the app's version name. For
        // example, version name 5.1 gives "<export string>_5.1".
        this.binding.etFilename.setText(((BaseActivity) getHostActivity()).getString(R.string.messenger_export) + "_" + ContextExtensions.getVersionName((BaseActivity) getHostActivity()));
        ColorStateList white = ColorStateList.valueOf(-1);
        Intrinsics.checkNotNullExpressionValue(white, "valueOf(...)");
        this.binding.sms.setTextColor(-1);
        this.binding.sms.setSupportButtonTintList(white);
        this.binding.mms.setTextColor(-1);
        this.binding.mms.setSupportButtonTintList(white);
        // parseMessages runs the save-and-validate path (variant 0). buttonNext only dismisses the
        // dialog (variant 1).
        this.binding.parseMessages.setOnClickListener(new ExportClickListener(this, 0));
        this.binding.buttonNext.setOnClickListener(new ExportClickListener(this, 1));
    }

    public final UserConfig getPrefs() {
        // Looks the config up through the host activity on every call, so it needs the fragment to
        // be attached to a host.
        return ContextExtensions.getConfig((BaseActivity) getHostActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup. The caller receives the root returned below and
        // places it.
        View inflate = layoutInflater.inflate(R.layout.dialog_export, viewGroup, false);
        // id tracks the ID being checked, so the exception below names the first missing view.
        // Several views are only checked for presence and not kept in the binding.
        int id = R.id.button_cancel;
        if (ViewFinder.findView(inflate, R.id.button_cancel) != null) {
            id = R.id.button_next;
            MaterialButton nextButton = (MaterialButton) ViewFinder.findView(inflate, R.id.button_next);
            if (nextButton != null) {
                id = R.id.button_row;
                if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.button_row)) != null) {
                    id = R.id.content;
                    BlurView blurView = (BlurView) ViewFinder.findView(inflate, R.id.content);
                    if (blurView != null) {
                        id = R.id.dialog_container;
                        if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.dialog_container)) != null) {
                            id = R.id.divider;
                            if (ViewFinder.findView(inflate, R.id.divider) != null) {
                                id = R.id.et_filename;
                                TextInputEditText fileNameField = (TextInputEditText) ViewFinder.findView(inflate, R.id.et_filename);
                                if (fileNameField != null) {
                                    id = R.id.etl_filename;
                                    if (((MyTextInputLayout) ViewFinder.findView(inflate, R.id.etl_filename)) != null) {
                                        id = R.id.message_type;
                                        if (((AppCompatTextView) ViewFinder.findView(inflate, R.id.message_type)) != null) {
                                            id = R.id.message_type_explanation;
                                            if (((AppCompatTextView) ViewFinder.findView(inflate, R.id.message_type_explanation)) != null) {
                                                id = R.id.mms;
                                                MyAppCompatCheckbox mmsCheckbox = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.mms);
                                                if (mmsCheckbox != null) {
                                                    id = R.id.parse_messages;
                                                    MaterialButton parseMessagesButton = (MaterialButton) ViewFinder.findView(inflate, R.id.parse_messages);
                                                    if (parseMessagesButton != null) {
                                                        id = R.id.progress_bar;
                                                        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findView(inflate, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            id = R.id.sms;
                                                            MyAppCompatCheckbox smsCheckbox = (MyAppCompatCheckbox) ViewFinder.findView(inflate, R.id.sms);
                                                            if (smsCheckbox != null) {
                                                                id = R.id.title;
                                                                if (((ImageView) ViewFinder.findView(inflate, R.id.title)) != null) {
                                                                    // Reached only when all 15 lookups above succeeded.
                                                                    // The root is cast to ConstraintLayout, so a layout
                                                                    // with another root type throws ClassCastException
                                                                    // here.
                                                                    this.binding = new ExportBinding((ConstraintLayout) inflate, nextButton, blurView, fileNameField, mmsCheckbox, parseMessagesButton, progressBar, smsCheckbox);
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
        // Any failed lookup falls through to here with id still naming that view. For example, a
        // missing progress_bar is reported by its resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing both fields drops the references to the destroyed views and to the caller's
        // handler. A later click or onViewCreated call would then hit a null binding.
        this.binding = null;
        this.callback = null;
    }
}
