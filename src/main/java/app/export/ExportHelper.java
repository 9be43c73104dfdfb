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
    public Object tertiary;
    public Object primary;
    public Object quaternary;
    public Object quinary;
    public Object secondary;

    /**
     * Export dialog role: restores saved checkbox states and the default file name, then shows the
     * dialog.
     */
    public ExportHelper(BaseActivity baseActivity, ActionCallback actionCallback) {
        this.variant = 0;
        this.primary = baseActivity;
        this.secondary = actionCallback;
        UserConfig prefs = ContextExtensions.getConfig(baseActivity);
        SharedPreferences sharedPreferences = prefs.prefs;
        this.tertiary = prefs;
        View inflate = baseActivity.getLayoutInflater().inflate(R.layout.dialog_fingerprint, null, false);
        int i = R.id.et_filename;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_filename);
        if (textInputEditText != null) {
            i = R.id.etl_filename;
            if (((MyTextInputLayout) ViewBindings.findChildViewById(inflate, R.id.etl_filename)) != null) {
                i = R.id.export_holder;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.export_holder)) != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    i = R.id.mms;
                    MyAppCompatCheckbox myAppCompatCheckbox = (MyAppCompatCheckbox) ViewBindings.findChildViewById(inflate, R.id.mms);
                    if (myAppCompatCheckbox != null) {
                        i = R.id.progress_bar;
                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                        if (linearProgressIndicator != null) {
                            i = R.id.sms;
                            MyAppCompatCheckbox myAppCompatCheckbox2 = (MyAppCompatCheckbox) ViewBindings.findChildViewById(inflate, R.id.sms);
                            if (myAppCompatCheckbox2 != null) {
                                FingerprintBinding fingerprintBinding = new FingerprintBinding(scrollView, textInputEditText, myAppCompatCheckbox, linearProgressIndicator, myAppCompatCheckbox2, 1);
                                myAppCompatCheckbox2.setChecked(sharedPreferences.getBoolean("export_sms", true));
                                myAppCompatCheckbox.setChecked(sharedPreferences.getBoolean("export_mms", true));
                                textInputEditText.setText(baseActivity.getString(R.string.messenger_export) + "_" + ContextExtensions.getVersionName(baseActivity));
                                this.quinary = fingerprintBinding;
                                AlertDialog.Builder builder = AppUtils.getAlertDialogBuilder(baseActivity);
                                // The buttons get no listeners of their own; clicks are handled by
                                // the ActionCallback passed below.
                                builder.setPositiveButton(R.string.files, null);
                                builder.setNegativeButton(R.string.clipboard, null);
                                Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                AppUtils.setupDialogStuff(baseActivity, scrollView, builder, R.string.cpr_exportedmessages, "", true, new ActionCallback(27, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Names the first required view missing from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
