/*
 * invoke switches on kind and casts source and target to what that kind needs: a context and an
 * output stream, a context and a file path, or a repository and a result callback. The work runs
 * on the calling thread. The export and the import post their outcome back with runOnUiThread, and
 * only when the context is the blocked-numbers screen.
 */
package app.blocklist;

import android.content.Context;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.R;

import common.ContextExtensions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import messaging.MessagingRepository;
import messaging.OperationResult;
import models.BlockedNumber;

/**
 * Background work chosen by kind. 1: writes the blocked numbers to the stream, one a line. 2: blocks
 * each number of the file at the path, one a line. 9: loads the phone's contacts through the
 * repository and hands them to the callback.
 */
public final class BackgroundTask implements Function0<Object> {
    public final Object source;
    public final int kind;
    public final Object target;

    public BackgroundTask(Object source, int kind, Object target) {
        this.source = source;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                exportBlockedNumbers((Context) source, (OutputStream) target);
                return Unit.INSTANCE;
            case 2:
                importBlockedNumbers((Context) source, (String) target);
                return Unit.INSTANCE;
            // Every kind other than 1 and 2 lands here, so source must be a MessagingRepository
            // and target a Function1.
            default:
                ((Function1) target).invoke(((MessagingRepository) source).getAvailableContacts());
                return Unit.INSTANCE;
        }
    }

    // The result goes to the screen's toast when the screen asked for the export.
    private static void exportBlockedNumbers(Context context, OutputStream stream) {
        OperationResult result = OperationResult.FAILED;
        // Closing the UTF-8 writer also closes the caller's stream, on success or failure.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8))) {
            for (BlockedNumber number : ContextExtensions.getBlockedNumbers(context)) {
                writer.write(number.number);
                writer.newLine();
            }
            // OK is set only after every number has been written without an exception.
            result = OperationResult.OK;
        } catch (Exception e) {
            // reported as a failed export below
        }
        if (context instanceof ManageBlockedNumbersActivity) {
            ManageBlockedNumbersActivity activity = (ManageBlockedNumbersActivity) context;
            // A final copy is needed because the lambda cannot capture result, which is
            // reassigned.
            OperationResult done = result;
            activity.runOnUiThread(() -> new BlockedListCallback(activity, 4).invoke(done));
        }
    }

    // Numbers already blocked are skipped; the screen's list is read again afterwards.
    private static void importBlockedNumbers(Context context, String path) {
        HashSet<String> blocked = new HashSet<>();
        for (BlockedNumber number : ContextExtensions.getBlockedNumbers(context)) {
            blocked.add(number.number);
        }
        int added = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String number = line.trim();
                // Lines are trimmed and blank ones skipped. add returns false for a number already
                // in the set, so duplicates inside the file are skipped too. Example: with 123
                // already blocked, the lines "123", " 456 ", "" and "456" block only 456, and
                // added ends at 1.
                if (!number.isEmpty() && blocked.add(number)) {
                    ContextExtensions.addBlockedNumber(context, number);
                    added++;
                }
            }
        } catch (Exception e) {
            // Any exception sets the count to 0, so the failure message is shown. Numbers added
            // before the exception stay blocked.
            added = 0;
        }
        // A file holding only already blocked numbers or blank lines also adds 0 and shows
        // importing_failed.
        int messageId = added > 0 ? R.string.blocklist_imported : R.string.importing_failed;
        if (context instanceof ManageBlockedNumbersActivity) {
            ManageBlockedNumbersActivity activity = (ManageBlockedNumbersActivity) context;
            activity.runOnUiThread(() -> {
                ContextExtensions.showToast(activity, messageId, 0);
                activity.getBlockedNumbersModel().refresh();
            });
        }
    }
}
