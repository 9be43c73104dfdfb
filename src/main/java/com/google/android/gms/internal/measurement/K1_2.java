package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * The app's confirmation dialog: a message with a positive and a negative button. The callback gets
 * true for the positive button and false for the negative one.
 */
public final class K1_2 implements DialogInterface.OnClickListener {
    public final Function1 callback;

    public K1_2(Activity activity, int messageId, int positiveId, int negativeId, Function1 callback) {
        this.callback = callback;
        new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(positiveId, this)
                .setNegativeButton(negativeId, this)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.invoke(which == DialogInterface.BUTTON_POSITIVE);
    }
}
