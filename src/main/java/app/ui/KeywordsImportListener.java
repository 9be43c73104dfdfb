/*
 * Handles the keyword screen's two document results and the status bar inset. Kind 0 gets the URI
 * chosen for export, opens an output stream on it and hands the stream to a BlocklistTask of kind
 * 12 on the background executor. Any other kind passes the picked URI to importKeywords. Applying
 * insets offsets the view below the status bar and then schedules a new top margin for the keyword
 * list.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import app.blocklist.BlocklistTask;
import common.ContextExtensions;
import messaging.BackgroundExecutor;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordsImportListener implements androidx.activity.result.ActivityResultCallback, androidx.core.view.OnApplyWindowInsetsListener {
    public final int kind;
    public final ManageBlockedKeywordsActivity activity;

    public KeywordsImportListener(ManageBlockedKeywordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        int kind = this.kind;
        ManageBlockedKeywordsActivity activity = this.activity;
        // Both kinds do nothing for a null URI.
        Uri uri = (Uri) result;
        switch (kind) {
            case 0:
                try {
                    OutputStream outputStream = null;
                    if (uri != null) {
                        outputStream = activity.getContentResolver().openOutputStream(uri);
                    }
                    // openOutputStream can return null, and in that case nothing is exported and
                    // no message is shown.
                    if (outputStream != null) {
                        // The stream is not closed here, so closing it is left to the task that
                        // receives it.
                        BackgroundExecutor.execute(new BlocklistTask(activity, 12, outputStream));
                    }
                } catch (Exception error) {
                    ContextExtensions.showErrorToast(activity, error);
                }
                return;
            default:
                if (uri != null) {
                    try {
                        activity.importKeywords(uri);
                    } catch (Exception error) {
                        ContextExtensions.showErrorToast(activity, error);
                    }
                }
                return;

        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        int top = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top;
        v.setPadding(
            v.getPaddingLeft(),
            this.activity.topPadding + top,
            v.getPaddingRight(),
            v.getPaddingBottom()
        );
        // The margin update is deferred to a later turn of the UI thread, and that runnable
        // retries until the top bar has a height.
        this.activity.getBinding().topBar.post(new KeywordsLayoutRunnable(this.activity, 0));
        // The insets are returned unconsumed, so they continue to be dispatched to child views.
        return insets;
    }
}
