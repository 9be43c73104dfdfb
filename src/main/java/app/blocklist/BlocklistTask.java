/*
 * Runs one of two background jobs picked by kind: 12 exports keywords, and every other kind
 * empties the archive. Both activity and argument are untyped, and each branch casts them. The
 * caller must therefore pair the kind with the matching activity and argument type: an
 * OutputStream for 12, and a Function0 otherwise.
 */
package app.blocklist;

import android.content.ContentUris;
import android.content.Context;
import android.provider.Telephony;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import org.greenrobot.eventbus.EventBus;

import app.database.ConversationsDao;
import app.models.RefreshEvent;
import common.ContextExtensions;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background work of the list screens, by kind. 12: writes the blocked keywords to the stream, one
 * a line, and tells how it went. 26: deletes every archived conversation from the provider, then
 * runs the given callback (the archived screen reloads) and the other lists reload.
 */
public final class BlocklistTask implements Function0<Unit> {
    public final Object activity;
    public final int kind;
    /**
     * An OutputStream for kind 12, a Function0 callback for every other kind.
     */
    public final Object argument;

    public BlocklistTask(Object activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 12: {
                ManageBlockedKeywordsActivity keywordsActivity = (ManageBlockedKeywordsActivity) activity;
                boolean written = false;
                // try-with-resources closes the writer, and with it the caller's stream, even on
                // failure. UTF-8 is fixed so the exported text reads back the same on any device.
                try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter((OutputStream) argument, StandardCharsets.UTF_8))) {
                    for (String keyword : ContextExtensions.getConfig(keywordsActivity).getBlockedKeywords()) {
                        writer.write(keyword);
                        writer.newLine();
                    }
                    // Set only after the last keyword is written, so an exception while writing
                    // leaves it false. An empty keyword set still counts as success: the loop runs
                    // zero times.
                    written = true;
                } catch (Exception e) {
                    // told as a failed export below
                }
                int messageId = written ? R.string.exporting_successful : R.string.exporting_failed;
                // Toasts must be shown on the UI thread. messageId is effectively final, so the
                // lambda can capture it.
                keywordsActivity.runOnUiThread(() -> ContextExtensions.showToast(keywordsActivity, messageId, 0));
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) activity;
                try {
                    ConversationsDao dao = ContextExtensions.getConversationsDB(context);
                    // Each thread is first deleted from the system provider, then its archived
                    // flag is cleared locally. An exception ends the loop, so the remaining
                    // threads keep their flag.
                    for (long threadId : dao.getArchivedIds()) {
                        context.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId), null, null);
                        dao.setArchived(threadId, false);
                    }
                } catch (Exception e) {
                    // A failure is only logged. The callback and the refresh below still run, so
                    // the screens reload whatever is left.
                    e.printStackTrace();
                }
                ((Function0) argument).invoke();
                // Posted to EventBus so the other conversation lists reload after the archive
                // changes.
                EventBus.getDefault().post(new RefreshEvent());
                return Unit.INSTANCE;
            }
        }
    }
}
