package messages;

import A0.A_2;

import cache.Cache;

import contacts.ContactClickAction;

import d0.a_2;

import dispatch.Dispatcher;

import model.MessageListItem;

import java.util.List;

import x5.h_2;

public final class MessageRepository {
   public final Cache cache;
   public final A_2 database;
   public final Dispatcher dispatcher;
   public final MessageDao reader;
   public final MessageDao writer;

   public MessageRepository(A_2 database) {
      // Assigned before the DAOs below receive this.
      this.database = database;
      this.cache = new Cache(15);
      // The writer is built with mode 0 and the reader with mode 1; MessageWriteAction writes only
      // through the writer.
      this.writer = new MessageDao(0, this);
      this.dispatcher = new Dispatcher(3);
      this.reader = new MessageDao(1, this);
   }

   public final List listMessagesSince(long since) {
      return (List)a_2.r(this.database, true, false, new MessageQuery(since, this, 5));
   }

   public final List listPendingMessages(long id) {
      // Differs from listMessagesSince only in query mode 4 instead of 5.
      return (List)a_2.r(this.database, true, false, new MessageQuery(id, this, 4));
   }

   public final void insertMessages(MessageListItem... messages) {
      h_2.e(messages, "message");
      // Batches go through ContactClickAction kind 22; the single insert below uses
      // MessageWriteAction kind 0.
      a_2.r(this.database, false, true, new ContactClickAction(this, 22, messages));
   }

   public final void insertMessage(MessageListItem message) {
      h_2.e(message, "message");
      a_2.r(this.database, false, true, new MessageWriteAction(this, message, 0));
   }
}
