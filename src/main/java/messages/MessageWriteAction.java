package messages;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import items.MessageListItem;

import kotlin.Unit;

public final class MessageWriteAction implements Function1 {
   public final int kind;
   public final MessageRepository repository;
   public final MessageListItem message;

   public MessageWriteAction(MessageRepository repository, MessageListItem message, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.message = message;
   }

   // kind 0 writes the message through the writer; any other kind deletes it through the deleter
   @Override
   public final Object invoke(Object input) {
       SQLiteConnection connection = (SQLiteConnection) input;
       // Only kind 0 writes; every other kind value, not just 1, deletes through the repository's
       // deleter.
       switch(kind) {
           case 0:
               Intrinsics.checkNotNullParameter(connection, "_connection");
               this.repository.writer.insert(connection, this.message);
               // The write path returns the fixed Unit.INSTANCE, never a value from the writer.
               return Unit.INSTANCE;
           default:
               Intrinsics.checkNotNullParameter(connection, "_connection");
               return this.repository.deleter.delete(connection, this.message);
       }
   }
}
