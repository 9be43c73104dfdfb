/*
 * Reloads the blocked keyword list in two hops. Kind 0 only queues a kind 1 copy on the
 * BackgroundExecutor. Kind 1 then reads the stored keywords from settings, sorts them, copies them
 * into a new ArrayList and hands that list to the UI thread through UiTask kind 9.
 */
package app.ui;

import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import app.database.SettingsAccess;
import app.database.UiTask;
import messaging.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockedKeywordsLoader implements Function0 {
    public final int kind;
    public final ManageBlockedKeywordsActivity activity;

    public BlockedKeywordsLoader(ManageBlockedKeywordsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ManageBlockedKeywordsActivity activity = this.activity;
        switch (kind) {
            case 0:
                BackgroundExecutor.execute(new BlockedKeywordsLoader(activity, 1));
                return unit;
            default:
                // Reading and sorting both run on the background hop, so the UI thread only
                // receives the finished list.
                Collection keywords = kotlin.collections.CollectionsKt.sorted(SettingsAccess.getSettings(activity).getBlockedKeywords());
                ArrayList list = new ArrayList<>(keywords);
                activity.runOnUiThread(new UiTask(activity, 9, list));
                return unit;
        }
    }
}
