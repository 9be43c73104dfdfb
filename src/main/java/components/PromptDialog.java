/*
 * Offers two dialogs that share one click handler, and whether titleField is set records which
 * constructor ran. In the three-id form both buttons route to onClick, and which decides the
 * Boolean. In the rename form only OK has a listener, so Cancel closes without calling back.
 */
package components;

import android.app.Activity;
import android.content.DialogInterface;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.R;

import kotlin.jvm.functions.Function1;
import models.ThreadDetails;

/**
 * The app's confirmation dialog: a message with a positive and a negative button. The callback gets
 * true for the positive button and false for the negative one. Built with a conversation's details
 * it is the rename dialog: a field holding the title, and OK hands the trimmed new title to the
 * callback.
 */
public final class PromptDialog implements DialogInterface.OnClickListener {
    public final Function1 callback;
    /**
     * Stays null in the three-id form, and onClick uses that to choose between passing a String
     * and passing a Boolean.
     */
    public EditText titleField;

    public PromptDialog(Activity activity, int messageId, int positiveId, int negativeId, Function1 callback) {
        this.callback = callback;
        new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(positiveId, this)
                .setNegativeButton(negativeId, this)
                .show();
    }

    public PromptDialog(Activity activity, ThreadDetails details, Function1 callback) {
        this.callback = callback;
        this.titleField = new EditText(activity);
        titleField.setText(details.title);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename_conversation)
                .setView(titleField)
                .setPositiveButton(R.string.ok, this)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (titleField != null) {
            // For example, a field holding "  Family  " yields "Family". An all-blank field yields
            // an empty string, which is still passed on.
            this.callback.invoke(titleField.getText().toString().trim());
            return;
        }
        // Only BUTTON_POSITIVE gives true, so the negative button and any other button give false.
        this.callback.invoke(which == DialogInterface.BUTTON_POSITIVE);
    }
}
