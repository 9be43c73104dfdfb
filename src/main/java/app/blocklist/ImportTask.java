/*
 * Imports a mixed list of backup items off the UI thread. Each BackupRecord goes to insertSms, and
 * every other item is cast to MessageBackup and goes to insertMms. Only inserts that report
 * success are counted. The refresh event is posted first, and then the count goes to the callback.
 */
package app.blocklist;

import app.data.DataRepository;
import app.models.RefreshEvent;

import com.lordatec.messages.models.BackupRecord;
import com.lordatec.messages.models.MessageBackup;

import common.ContextExtensions;

import helpers.UserConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * Background import chosen by kind. 11 writes the backed-up messages to the phone's stores, the SMS
 * when SMS import is chosen and the MMS when MMS import is, hands the number written to the
 * callback and has the conversation lists reload.
 */
public final class ImportTask implements Function0 {
    public final List items;
    public final DataRepository repository;
    public final Function1 callback;
    public final int kind;

    public ImportTask(List items, DataRepository repository, Function1 callback, int kind) {
        this.items = items;
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UserConfig config = ContextExtensions.getConfig(this.repository.activity);
        // Both switches default to true when never set, so a fresh install imports everything.
        boolean importSms = config.prefs.getBoolean("import_sms", true);
        boolean importMms = config.prefs.getBoolean("import_mms", true);
        int imported = 0;
        for (Object item : this.items) {
            // The && short-circuits, so items of a switched-off type never reach the repository
            // and are not counted. For example, 3 SMS and 2 MMS with MMS import off give only 3
            // insertSms calls and a count of at most 3.
            if (item instanceof BackupRecord ? importSms && this.repository.insertSms((BackupRecord) item) : importMms && this.repository.insertMms((MessageBackup) item)) {
                imported++;
            }
        }
        // Posted before the callback runs, so the lists reload even if the callback fails.
        EventBus.getDefault().post(new RefreshEvent());
        // The int is boxed to Integer for the Function1.
        this.callback.invoke(imported);
        return Unit.INSTANCE;
    }
}
