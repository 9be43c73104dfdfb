package app.blocklist;

import android.content.ContentUris;
import android.content.Context;
import android.provider.Telephony;

import org.greenrobot.eventbus.EventBus;

import app.database.ConversationsDao;
import app.models.RefreshEvent;
import common.KeywordStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background work of the list screens, by kind. 26: deletes every archived conversation from the
 * provider, then runs the given callback (the archived screen reloads) and the other lists reload.
 */
public final class BlocklistTask implements Function0<Unit> {
    public final Object activity;
    public final int kind;
    public final Object argument;

    public BlocklistTask(Object activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        Context context = (Context) activity;
        try {
            ConversationsDao dao = KeywordStore.getConversationsDB(context);
            for (long threadId : dao.getArchivedIds()) {
                context.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId), null, null);
                dao.setArchived(threadId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Function0) argument).invoke();
        EventBus.getDefault().post(new RefreshEvent());
        return Unit.INSTANCE;
    }
}
