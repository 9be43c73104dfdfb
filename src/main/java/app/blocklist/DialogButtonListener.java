/*
 * Closes the given Dialog when the button it is set on is clicked; every kind does the same.
 */
package app.blocklist;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button's click, by kind. 14 (the schedule time picker) and 15 (its date picker):
 * Cancel closes the picker.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss rather than cancel, so the dialog's cancel listener is not fired.
        dialog.dismiss();
    }
}
