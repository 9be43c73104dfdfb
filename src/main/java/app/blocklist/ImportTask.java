package app.blocklist;

import app.data.DataRepository;

import common.KeywordStore;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Background import chosen by kind. 11 writes the parsed messages to the SMS store, when SMS import
 * is chosen, and hands the number written to the callback.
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
        int imported = 0;
        if (KeywordStore.getConfig(this.repository.activity).prefs.getBoolean("import_sms", true)) {
            for (Object item : this.items) {
                Map message = (Map) item;
                Object address = message.get("address");
                Object body = message.get("body");
                if (address == null || body == null) {
                    continue;
                }
                this.repository.insertSms(address.toString(), body.toString(), number(message.get("date")).longValue(),
                        number(message.get("type")).intValue(), number(message.get("read")).intValue());
                imported++;
            }
        }
        this.callback.invoke(imported);
        return Unit.INSTANCE;
    }

    // Numbers read back from JSON may come as any Number; a missing one counts as 0.
    public static Number number(Object value) {
        return value instanceof Number ? (Number) value : 0;
    }
}
