/*
 * A function object for a database transaction: invoked with the connection, it runs
 * ConversationsDao.restore for the stored message id.
 */
package messages;

import androidx.sqlite.SQLiteConnection;

import app.database.ConversationsDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Work on one message id in a transaction of the app's database, by kind. 13: restores it from the recycle bin. */
public final class MessageIdRunnable implements Function1<Object, Object> {
    public final int kind;
    public final long messageId;

    public MessageIdRunnable(int kind, long messageId) {
        this.kind = kind;
        this.messageId = messageId;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a SQLiteConnection; any other object fails this cast.
        ConversationsDao.restore((SQLiteConnection) input, messageId);
        // The caller gets no value back.
        return Unit.INSTANCE;
    }
}
