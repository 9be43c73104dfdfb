/*
 * Builds the export dialog for an activity. It inflates the dialog_fingerprint layout, checks that
 * its views exist, prefills the SMS and MMS checkboxes from the shared preferences and sets a
 * default file name. It then hands the view to AppUtils.setupDialogStuff with a file button and a
 * clipboard button. In this role (variant 0) the binding sits in quinary and the activity, config
 * and result callback sit in their named slots, so any code that reads the slots later depends on
 * this layout.
 */
package app.export;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.lordatec.commons.views.MyAppCompatCheckbox;
import com.lordatec.commons.views.MyTextInputLayout;
import com.lordatec.messages.R;

import app.database.ActionCallback;
import app.ui.BaseActivity;
import app.ui.binding.FingerprintBinding;
import app.util.AppUtils;
import helpers.UserConfig;
import kotlin.jvm.internal.Intrinsics;
import common.ContextExtensions;

/**
 * The export dialog: the message types to export, a file name, and a button for a file and one for
 * the clipboard. The slots hold the activity, the result callback, the settings and the views.
 */
public final class ExportHelper {
    // Selects which role this instance plays; the slots below hold different objects per role
    public final int variant;
    public Object config;
    public Object activity;
    public Object quaternary;
    public Object quinary;
    public Object resultCallback;

    public ExportHelper(BaseActivity baseActivity, ActionCallback actionCallback) {
        this.variant = 0;
        this.activity = baseActivity;
        this.resultCallback = actionCallback;
        UserConfig config = ContextExtensions.getConfig(baseActivity);
        SharedPreferences sharedPreferences = config.prefs;
        this.config = config;
        // Inflated with no parent, so the ScrollView root stays unattached until setupDialogStuff
        // uses it as the dialog's content.
        View root = baseActivity.getLayoutInflater().inflate(R.layout.dialog_fingerprint, null, false);
        // id moves along with each lookup, so the exception at the end names the first view that
        // is missing.
        int id = R.id.et_filename;
        TextInputEditText fileNameField = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.et_filename);
        if (fileNameField != null) {
            id = R.id.etl_filename;
            if (((MyTextInputLayout) ViewBindings.findChildViewById(root, R.id.etl_filename)) != null) {
                id = R.id.export_holder;
                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.export_holder)) != null) {
                    // The root itself must be a ScrollView. A layout with another root type throws
                    // ClassCastException here.
                    ScrollView scrollView = (ScrollView) root;
                    id = R.id.mms;
                    MyAppCompatCheckbox mmsCheckbox = (MyAppCompatCheckbox) ViewBindings.findChildViewById(root, R.id.mms);
                    if (mmsCheckbox != null) {
                        id = R.id.progress_bar;
                        LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.progress_bar);
                        if (progressBar != null) {
                            id = R.id.sms;
                            MyAppCompatCheckbox smsCheckbox = (MyAppCompatCheckbox) ViewBindings.findChildViewById(root, R.id.sms);
                            if (smsCheckbox != null) {
                                FingerprintBinding binding = new FingerprintBinding(scrollView, fileNameField, mmsCheckbox, progressBar, smsCheckbox, 1);
                                // Uses the same preference keys and defaults as
                                // ExportDialogFragment, so unsaved choices show as checked.
                                smsCheckbox.setChecked(sharedPreferences.getBoolean("export_sms", true));
                                mmsCheckbox.setChecked(sharedPreferences.getBoolean("export_mms", true));
                                fileNameField.setText(baseActivity.getString(R.string.messenger_export) + "_" + ContextExtensions.getVersionName(baseActivity));
                                this.quinary = binding;
                                AlertDialog.Builder builder = AppUtils.getAlertDialogBuilder(baseActivity);
                                // Both buttons are added with no listener of their own.
                                builder.setPositiveButton(R.string.files, null);
                                builder.setNegativeButton(R.string.clipboard, null);
                                Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                // The ActionCallback receives this instance, whose slots hold the
                                // binding, config, activity and result callback set above.
                                AppUtils.setupDialogStuff(baseActivity, scrollView, builder, R.string.cpr_exportedmessages, "", true, new ActionCallback(27, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with id naming the view that was missing.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
