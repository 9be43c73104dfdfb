/*
 * Wires the buttons of an already shown dialog to act on its target, picked by kind; other kinds
 * do nothing. The listeners are set on the buttons themselves, so a click does not close the
 * dialog by itself and each handler decides whether it stays open.
 */
package app.database;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.export.DateTimePicker;
import app.export.DismissHandler;
import app.export.ExportHelper;
import app.ui.binding.FingerprintBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lordatec.messages.R;

import common.ContextExtensions;

import helpers.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback given the dialog it belongs to, chosen by kind. 27 wires the export dialog's buttons:
 * both store the chosen message types and show the progress bar; Files hands the entered file name
 * to the dialog's result callback, Clipboard hands it null. 29 wires the schedule dialog's OK: a
 * time still ahead goes to the picker's listener and the dialog closes; its dismissal lets the
 * picker open it again.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 27:
                {
                    // getButton returns the buttons only once the dialog is shown, so obj must be
                    // a shown dialog.
                    AlertDialog dialog = (AlertDialog) obj;
                    ExportHelper helper = (ExportHelper) this.target;
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> export(helper, true));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> export(helper, false));
                    return Unit.INSTANCE;
                }
            case 29:
                {
                    AlertDialog dialog = (AlertDialog) obj;
                    DateTimePicker picker = (DateTimePicker) this.target;
                    dialog.setOnDismissListener(new DismissHandler(picker));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
                        // A missing time or one that checkNotPast rejects leaves the dialog open
                        // and the listener uncalled.
                        if (picker.selectedTime != null && picker.checkNotPast()) {
                            picker.listener.invoke(picker.selectedTime);
                            dialog.dismiss();
                        }
                    });
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The Files button passes true and Clipboard passes false.
     */
    public static void export(ExportHelper helper, boolean toFile) {
        FingerprintBinding binding = (FingerprintBinding) helper.quinary;
        UserConfig config = (UserConfig) helper.config;
        // The name is trimmed, so a name of only spaces counts as empty.
        String fileName = ((EditText) binding.chevronView).getText().toString().trim();
        // Only the file export needs a name; with an empty one the toast shows and nothing is
        // stored or started.
        if (toFile && fileName.isEmpty()) {
            ContextExtensions.showToast(config.context, R.string.filename_cant_be_empty, 0);
            return;
        }
        // apply writes the two choices in the background; they are in the preferences before the
        // result callback runs.
        config.prefs.edit()
                .putBoolean("export_sms", ((CheckBox) binding.primaryButton).isChecked())
                .putBoolean("export_mms", ((CheckBox) binding.secondaryInput).isChecked())
                .apply();
        ((LinearProgressIndicator) binding.securityHint).show();
        ((Function1) helper.resultCallback).invoke(toFile ? fileName : null);
    }
}
