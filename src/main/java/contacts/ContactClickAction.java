/*
 * Runs a database step on the connection passed in as the function's argument, with the step
 * picked by kind and its data held in argument. Kind 23 casts argument to a PendingMessage and
 * recycles it by id and deletion time. Every other kind treats argument as an array of message
 * list items and inserts each one through the repository's writer.
 */
package contacts;

import androidx.sqlite.SQLiteConnection;

import app.database.ConversationsDao;
import items.MessageListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messages.MessageRepository;
import models.PendingMessage;

/**
 * Work on a database connection of the app's messages store, by kind. 22: writes each of the
 * messages. 23: puts a message in the recycle bin.
 */
public final class ContactClickAction implements Function1<Object, Object> {
    public final MessageRepository repository;
    public final int kind;
    public final Object argument;

    public ContactClickAction(MessageRepository repository, int kind, Object argument) {
        this.repository = repository;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        if (kind == 23) {
            PendingMessage message = (PendingMessage) argument;
            ConversationsDao.recycle(connection, message.id, message.deletedTs);
            return Unit.INSTANCE;
        }
        // An empty array inserts nothing and still returns Unit.
        for (MessageListItem message : (MessageListItem[]) argument) {
            repository.writer.insert(connection, message);
        }
        return Unit.INSTANCE;
    }
}
