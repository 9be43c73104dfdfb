/*
 * Receives a loaded contact list and, for kind 0, hands it to NewConversationActivity on the UI
 * thread, where it replaces the contacts field and the list is redrawn.
 */
package app.ui;

import com.lordatec.messages.activities.NewConversationActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes loaded contacts, chosen by kind. 0: the new-conversation screen's contacts. */
public final class ConversationContactsHandler implements Function1 {
    public final NewConversationActivity activity;
    public final int kind;

    public ConversationContactsHandler(NewConversationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // The argument must be an ArrayList; anything else fails here with a
                    // ClassCastException.
                    ArrayList contacts = (ArrayList) obj;
                    // The field is set and showContacts called in one UI-thread task, so the list
                    // is drawn from the contacts just stored.
                    this.activity.runOnUiThread(() -> {
                        this.activity.contacts = contacts;
                        this.activity.showContacts();
                    });
                    return Unit.INSTANCE;
                }
        }
        // Kinds other than 0 ignore the argument.
        return Unit.INSTANCE;
    }
}
