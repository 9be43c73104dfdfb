/*
 * Updates one row of the messages table, chosen by id, setting either its type or its status
 * column to the stored value. A caller passes an instance as a callback, and k receives the
 * connection. The statement is prepared, bound, executed and then closed in a finally block. k
 * returns what f_2.s gives for the same connection after execution.
 */
package messages;

import w5.l_2;

import n2.f_2;

import I0.c_2;

import x5.h_2;

public final class MessageUpdateAction implements l_2 {
   public final int kind;
   public final long messageId;
   public final int value;

   /**
    * Constructor parameters come in the order (messageId, value, kind), not the order the fields
    * are declared.
    */
   public MessageUpdateAction(long messageId, int value, int kind) {
	   this.kind = kind;
      this.messageId = messageId;
      this.value = value;
   }

   // kind 0 sets the message type, any other kind sets its status
   @Override
   public final Object k(Object input) {
	   I0.a_2 connection = (I0.a_2)input;
	   switch(kind) {
           case 0: {
              h_2.e(connection, "_connection");
              c_2 statement = connection.U("UPDATE messages SET type = ? WHERE id = ?");
              try {
                 // Bind indexes are 1-based and follow the placeholders: 1 is the new column value
                 // and 2 is the row id in WHERE.
                 statement.e(1, this.value);
                 statement.e(2, this.messageId);
                 statement.P();
                  int pighead = f_2.s(connection) ;
                 return pighead;
              } finally {
                 statement.close();
              }
           }
           // Every kind other than 0, such as 1 or -3, falls here and updates status.
           default: {
	           h_2.e(connection, "_connection");
	           c_2 statement = connection.U("UPDATE messages SET status = ? WHERE id = ?");
	           try {
	              statement.e(1, this.value);
	              statement.e(2, this.messageId);
	              statement.P();
	              int pighead2 = f_2.s(connection) ;
	              return pighead2;
	           } finally {
	              statement.close();
	           }
           }
	   }
   }
}
