/*
 * Clears the owner's dialogShowing flag when the dialog is dismissed, so showDialog can open it
 * again.
 */
package app.export;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final DateTimePicker owner;

    public DismissHandler(DateTimePicker filterDialog) {
        this.owner = filterDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.dialogShowing = false;
    }
}
