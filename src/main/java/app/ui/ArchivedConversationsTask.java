/*
 * Runs one of four archived-screen actions, chosen by kind and each returning Unit. Kind 0 reads
 * the archived conversations and hands them to the activity's UI thread. Kind 1 schedules a
 * background BlocklistTask that is given a kind-3 instance of this class. Kind 2 refreshes the
 * adapter, and any other kind reloads the activity.
 */
package app.ui;

import com.lordatec.messages.activities.ArchivedConversationsActivity;

import java.util.ArrayList;

import app.blocklist.BlocklistTask;
import app.database.ArchivedListRunnable;
import app.database.SettingsAccess;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import messaging.BackgroundExecutor;
import kotlin.Unit;

public final class ArchivedConversationsTask implements Function0 {
    public final int kind;
    public final ArchivedConversationsActivity activity;

    public ArchivedConversationsTask(ArchivedConversationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArchivedConversationsActivity activity = this.activity;
        switch (kind) {
            case 0:
                ArrayList conversations;
                try {
                    // A failed database read is caught and replaced by an empty list, so the UI
                    // runnable is still posted.
                    conversations = (ArrayList) CollectionsKt.toMutableList(SettingsAccess.getConversationsDB(activity).getArchived());
                } catch (Exception e) {
                    conversations = new ArrayList();
                }
                activity.runOnUiThread(new ArchivedListRunnable(activity, 6, conversations));
                return unit;
            case 1:
                // Kind 3 is not matched by any case, so the nested task falls to the default
                // branch and ends in activity.reload().
                BackgroundExecutor.runInBackground(new BlocklistTask(activity, 26, new ArchivedConversationsTask(activity, 3)));
                return unit;
            case 2:
                activity.ensureAdapter().refresh();
                return unit;
            default:
                activity.reload();
                return unit;
        }
    }
}
