package messages;

import androidx.sqlite.SQLiteConnection;

import w5.l_2;

import x5.h_2;

import items.MessageListItem;

import kotlin.Unit;

public final class MessageWriteAction implements l_2 {
   public final int kind;
   public final MessageRepository repository;
   public final MessageListItem message;

   public MessageWriteAction(MessageRepository repository, MessageListItem message, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.message = message;
   }

   // kind 0 writes the message through the writer; any other kind returns the reader's result
   @Override
   public final Object k(Object input) {
       SQLiteConnection connection = (SQLiteConnection) input;
       // Only kind 0 writes; every other kind value, not just 1, reads through the repository's
       // reader.
       switch(kind) {
           case 0:
               h_2.e(connection, "_connection");
               this.repository.writer.T(connection, this.message);
               // The write path returns the fixed w_2.a, never a value from the writer.
               return Unit.INSTANCE;
           default:
               h_2.e(connection, "_connection");
               return this.repository.reader.U(connection, this.message);
       }
   }
}
