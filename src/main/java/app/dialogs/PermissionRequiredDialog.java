/*
 * Builds and at once shows a two-button dialog with the given message; only the positive button
 * runs the callback, and cancel just closes the dialog.
 */
package app.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.R;

import kotlin.jvm.functions.Function0;

/** Tells why a permission is needed; the positive button hands over to the callback. */
public final class PermissionRequiredDialog {
    public final AlertDialog dialog;

    public PermissionRequiredDialog(Activity activity, int messageId, Function0<?> callback) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(R.string.contacts_grant_permission, (d, which) -> callback.invoke())
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }
}
