/*
 * Acts as a one-argument Kotlin function whose action is picked by kind. Kind 0 takes a keyword
 * string and opens a KeywordDialog for it, passing a list reload as the dialog's callback. Any
 * other kind takes a File and starts the activity's export launcher with the file's name, and any
 * failure is turned into a toast.
 */
package app.ui;

import android.content.ActivityNotFoundException;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import common.ContextExtensions;
import app.dialogs.KeywordDialog;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionModeCallback implements Function1 {
    public final int kind;
    public final ManageBlockedKeywordsActivity activity;

    public ActionModeCallback(ManageBlockedKeywordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ManageBlockedKeywordsActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(p, "it");
                String it = (String) p;
                // The BlockedKeywordsLoader of kind 0 is given to the dialog as its callback, and
                // when it is invoked it queues a background reload of the keyword list.
                new KeywordDialog(activity, it, new BlockedKeywordsLoader(activity, 0));
                return unit;
            default:
                File file = (File) p;
                Intrinsics.checkNotNullParameter(file, "file");
                try {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    activity.exportLauncher.launch(name);
                } catch (ActivityNotFoundException e) {
                    ContextExtensions.showToast(activity, R.string.no_app_found, 1);
                } catch (Exception error) {
                    ContextExtensions.showErrorToast(activity, error);
                }
                return unit;
        }
    }
}
