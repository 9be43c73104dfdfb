/*
 * Shows a Yes/No question as soon as it is constructed and keeps the shown dialog. The instance is
 * the Yes button's listener, so a Yes click reaches onClick, which closes the dialog and then runs
 * the callback. No has no listener, so it only closes.
 */
package components;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A question with Yes and No buttons: Yes runs the callback, No only closes it. A non-zero
 * messageId, positiveId or negativeId replaces the message or a button text; mask is the
 * defaults mask of the caller's form and changes nothing here.
 */
public final class ConfirmationDialog implements DialogInterface.OnClickListener {
    public final Function0 callback;
    public final AlertDialog dialog;

    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0 callback, int mask) {
        this.callback = callback;
        // show() both builds and displays the dialog, so it is on screen before the constructor
        // returns. The callback is assigned first because this object is handed in as the
        // listener.
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(messageId != 0 ? activity.getString(messageId) : message)
                .setPositiveButton(positiveId != 0 ? positiveId : com.lordatec.messages.R.string.yes, this)
                .setNegativeButton(negativeId != 0 ? negativeId : com.lordatec.messages.R.string.no, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing comes first, so the dialog is closed even if the callback throws.
        dialog.dismiss();
        callback.invoke();
    }
}
