/*
 * Builds and shows a confirmation in one step from the constructor. The positive button's listener
 * runs the callback, and the dialog's default button handling closes it. defaultsMask does not
 * affect what is shown.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A confirmation: the message (or, when it is empty, the message id), a positive button that runs
 * the callback and, unless its id is 0, a negative button that only closes.
 */
public final class ProtectionDialog {
    public final AlertDialog dialog;

    public ProtectionDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0<?> callback, int defaultsMask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message.isEmpty() ? activity.getString(messageId) : message)
                .setPositiveButton(positiveId, (d, which) -> callback.invoke());
        // A negativeId of 0 leaves the dialog with a single button.
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, null);
        }
        dialog = builder.create();
        dialog.show();
    }
}
