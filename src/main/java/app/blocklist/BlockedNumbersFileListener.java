/*
 * Handles the blocked-numbers screen through two callbacks. As an activity-result callback it
 * takes a picked Uri and hands either the import of a file or the export to that Uri to
 * BackgroundTask on the background executor, choosing by the kind field. As a window-insets
 * listener it pads the view below the status bar. A content Uri is first copied to a temp file, so
 * the import task always gets a file path. Checked exceptions from the stream calls leave through
 * sneakyThrow.
 */
package app.blocklist;

import app.database.SettingsAccess;

import androidx.core.view.WindowInsetsCompat;

import common.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

import messaging.BackgroundExecutor;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class BlockedNumbersFileListener implements androidx.core.view.OnApplyWindowInsetsListener, androidx.activity.result.ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult; onApplyWindowInsets ignores it.
     */
    public final int kind;
    /**
     * Serves as the Context for resolvers and toasts, and supplies the saved top padding and
     * binding used for insets.
     */
    public final ManageBlockedNumbersActivity activity;

    public BlockedNumbersFileListener(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int kind) {
        this.kind = kind;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        try {
            Context context = this.activity;
            // A null result ends either branch without a toast or background work.
            Uri uri = (Uri) obj;
            // 1 imports numbers from the picked file, anything else exports them to the picked uri
            switch (this.kind) {
                case 1:
                    if (uri != null) {
                        String scheme = uri.getScheme();
                        if (scheme != null) {
                            // The hash test only narrows the scheme and the equals calls decide,
                            // so a colliding hash still falls through to the unsupported-scheme
                            // toast.
                            int schemeHash = scheme.hashCode();
                            if (schemeHash != 3143036) {
                                if (schemeHash == 951530617 && scheme.equals("content")) {
                                    // A content Uri has no file path, so its stream is copied into
                                    // a temp file and the task gets that file's absolute path, the
                                    // same form the file branch passes.
                                    File tempFile = ContextExtensions.getTempFile(context, "blocked_numbers.txt");
                                    // Without a temp file the import is abandoned after a toast.
                                    if (tempFile == null) {
                                        ContextExtensions.toast(context, 2131887371, 0);
                                        return;
                                    }
                                    try {
                                        InputStream inputStream = context.getContentResolver().openInputStream(uri);
                                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                                        // openInputStream may return null; this turns that into a
                                        // NullPointerException, which the catch below shows as an
                                        // error toast.
                                        Intrinsics.checkNotNull(inputStream);
                                        SettingsAccess.copyStream(inputStream, fileOutputStream);
                                        String absolutePath = tempFile.getAbsolutePath();
                                        BackgroundExecutor.runInBackground(new BackgroundTask(context, 2, absolutePath));
                                        return;
                                    } catch (Exception e) {
                                        ContextExtensions.showErrorToast(context, e);
                                        return;
                                    }
                                }
                            } else if (scheme.equals("file")) {
                                String path = uri.getPath();
                                // A file Uri without a path throws here; this branch has no local
                                // catch, so the outer handler rethrows it.
                                Intrinsics.checkNotNull(path);
                                BackgroundExecutor.runInBackground(new BackgroundTask(context, 2, path));
                                return;
                            }
                        }
                        // Reached for a null scheme or for any scheme other than content or file.
                        ContextExtensions.toast(context, 2131886625, 0);
                    }
                    return;
                default:
                    if (uri != null) {
                        // The output stream is opened on the calling thread and then handed to the
                        // task, so a failure to open it goes to the outer catch and no task is
                        // queued.
                        OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                        BackgroundExecutor.runInBackground(new BackgroundTask(context, 1, outputStream));
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The new top padding is the activity's saved initial padding plus the status-bar inset,
        // e.g. 16 + 63 = 79 px. Starting from the saved value rather than the current padding
        // keeps repeated inset dispatches from adding up.
        int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int paddingLeft = v.getPaddingLeft();
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        v.setPadding(paddingLeft, manageBlockedNumbersActivity.initialTopPadding + topInset, v.getPaddingRight(), v.getPaddingBottom());
        // Posting defers the margin change until after this inset dispatch returns.
        manageBlockedNumbersActivity.getBinding().rootHolder.post(new TopMarginRunnable(manageBlockedNumbersActivity, 0));
        // The insets are returned unconsumed, so they continue to the child views.
        return insets;
    }

    // Rethrows checked exceptions from the stream calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
