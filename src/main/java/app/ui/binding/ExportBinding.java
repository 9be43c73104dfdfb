/*
 * Keeps the export sheet's views as final fields, stored exactly as passed in, so the sheet's code
 * reaches them without id lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lordatec.commons.views.MyAppCompatCheckbox;

import eightbitlab.com.blurview.BlurView;

/** The export sheet (dialog_export): its buttons, blurred background, file name and check boxes. */
public final class ExportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buttonNext;
    /**
     * The blurred layer is not the root; getRoot returns rootView.
     */
    public final BlurView content;
    public final TextInputEditText etFilename;
    public final MyAppCompatCheckbox mms;
    public final MaterialButton parseMessages;
    public final LinearProgressIndicator progressBar;
    public final MyAppCompatCheckbox sms;

    /**
     * buttonNext and parseMessages are both MaterialButtons, and mms and sms are both check boxes.
     * Swapping either pair at the call site compiles and binds the wrong view.
     */
    public ExportBinding(ConstraintLayout rootView, MaterialButton buttonNext, BlurView content, TextInputEditText etFilename, MyAppCompatCheckbox mms, MaterialButton parseMessages, LinearProgressIndicator progressBar, MyAppCompatCheckbox sms) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.content = content;
        this.etFilename = etFilename;
        this.mms = mms;
        this.parseMessages = parseMessages;
        this.progressBar = progressBar;
        this.sms = sms;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
