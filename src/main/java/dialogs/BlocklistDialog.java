/*
 * Builds one of two text-entry dialogs through the shared show helper. Each constructor passes a
 * check that reads the trimmed text; if the text is empty, the check shows a toast and returns
 * false so the dialog stays open. Otherwise it acts and returns true, which closes the dialog.
 */
package dialogs;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.R;

import common.ContextExtensions;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import models.BlockedNumber;

/**
 * Two dialogs with one text field. Add or edit a blocked number: saves the typed number and runs the
 * callback (which drops the edited one); an empty number is refused. Export file name: hands the
 * callback a .txt file of the typed name in the folder of the last export; an empty name is refused.
 */
public final class BlocklistDialog {
    public final AlertDialog dialog;
    public final EditText input;

    public BlocklistDialog(ManageBlockedNumbersActivity activity, BlockedNumber blockedNumber, Function0<?> callback) {
        input = new EditText(activity);
        input.setHint(R.string.enter_a_number);
        // With no blocked number the field starts empty, which adds a new entry; otherwise it
        // starts with the number being edited.
        input.setText(blockedNumber != null ? blockedNumber.number : "");
        dialog = show(activity, input, () -> {
            String number = input.getText().toString().trim();
            if (number.isEmpty()) {
                ContextExtensions.showToast(activity, R.string.number_cant_be_empty, 0);
                return false;
            }
            // An unchanged number is accepted and closes the dialog without saving or calling
            // back.
            if (blockedNumber == null || !number.equals(blockedNumber.number)) {
                ContextExtensions.addBlockedNumber(activity, number);
                callback.invoke();
            }
            return true;
        });
    }

    public BlocklistDialog(Activity activity, String lastPath, Function1<? super File, ?> callback) {
        File last = new File(lastPath);
        input = new EditText(activity);
        input.setHint(R.string.file_name);
        // For example, a last path ending in list.txt prefills "list". Only a trailing .txt is
        // stripped, so list.txt.bak stays as it is. An empty last path prefills "blocklist".
        input.setText(lastPath.isEmpty() ? "blocklist" : last.getName().replaceFirst("\\.txt$", ""));
        dialog = show(activity, input, () -> {
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                ContextExtensions.showToast(activity, R.string.filename_cant_be_empty, 0);
                return false;
            }
            // With no previous export the file goes in the app's cache directory; otherwise it
            // goes beside the last file. So typing "contacts" after /x/list.txt yields
            // /x/contacts.txt.
            callback.invoke(new File(lastPath.isEmpty() ? activity.getCacheDir() : last.getParentFile(), name + ".txt"));
            return true;
        });
    }

    // Shows the text field with OK and Cancel; OK closes the dialog only when onOk accepts the text.
    public static AlertDialog show(Activity activity, EditText input, java.util.function.BooleanSupplier onOk) {
        AlertDialog shown = new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The listener is set after show() because the button exists only once the dialog is
        // shown. Replacing the button's click listener takes over from the dialog's built-in
        // handling, which would otherwise close it on every click.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onOk.getAsBoolean()) {
                shown.dismiss();
            }
        });
        return shown;
    }
}
