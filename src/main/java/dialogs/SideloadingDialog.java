/*
 * Shows a non-cancelable message whose two buttons both run the same callback, so the caller
 * cannot tell which one was pressed. Back presses and outside taps do not close it.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.messages.R;

import kotlin.jvm.functions.Function0;

/**
 * Tells that this install is incomplete (sideloaded) and offers the store download. It cannot be
 * dismissed: both buttons hand over to the callback.
 */
public final class SideloadingDialog {
    public final AlertDialog dialog;

    public SideloadingDialog(Activity activity, Function0<?> callback) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.sideloaded_app)
                .setPositiveButton(R.string.download, (d, which) -> callback.invoke())
                .setNegativeButton(R.string.cancel, (d, which) -> callback.invoke())
                .setCancelable(false)
                .create();
        dialog.show();
    }
}
