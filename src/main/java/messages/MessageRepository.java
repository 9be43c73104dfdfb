/*
 * Gives blocking access to messages stored in a Room database. Each public method wraps its work
 * in a callback object and hands it to DBUtil.performBlocking. Reads run read-only and outside a
 * transaction, while writes run writable inside a transaction. Two MessageDao instances hold a
 * reference back to this repository.
 */
package messages;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import contacts.ContactClickAction;

import items.MessageListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository {
   public final RoomDatabase database;
   public final MessageDao deleter;
   public final MessageDao writer;

   public MessageRepository(RoomDatabase database) {
      this.database = database;
      // The writer is built with mode 0 and the deleter with mode 1; MessageWriteAction writes only
      // through the writer.
      this.writer = new MessageDao(0, this);
      this.deleter = new MessageDao(1, this);
   }

   /**
    * Identical in form to listPendingMessages; only the long argument and the trailing number
    * given to MessageQuery differ (5 here, 4 there).
    */
   public final List listMessagesSince(long since) {
      return (List)DBUtil.performBlocking(this.database, true, false, new MessageQuery(since, this, 5));
   }

   public final List listPendingMessages(long id) {
      return (List)DBUtil.performBlocking(this.database, true, false, new MessageQuery(id, this, 4));
   }

   public final void insertMessages(MessageListItem... messages) {
      Intrinsics.checkNotNullParameter(messages, "message");
      // The whole varargs array goes to one ContactClickAction, so all rows are written within a
      // single transaction.
      DBUtil.performBlocking(this.database, false, true, new ContactClickAction(this, 22, messages));
   }

   public final void insertMessage(MessageListItem message) {
      Intrinsics.checkNotNullParameter(message, "message");
      DBUtil.performBlocking(this.database, false, true, new MessageWriteAction(this, message, 0));
   }
}
