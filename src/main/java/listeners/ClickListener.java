/*
 * Connects a view click to ContactsFragment: the owner is cast to that fragment, and the text in
 * its search field is used as the number of the conversation to open.
 */
package listeners;

import android.content.Context;
import android.view.View;

import app.ui.ContactsFragment;

/**
 * Click listeners chosen by kind. 4: the Contacts tab's add button opens a conversation with the
 * number typed in the search field.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Context context;

    public ClickListener(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // owner must be a ContactsFragment, or this cast throws ClassCastException when the view
        // is clicked.
        ContactsFragment fragment = (ContactsFragment) owner;
        // trim removes leading and trailing spaces, so " 555 " and "555" open the same
        // conversation.
        String number = String.valueOf(fragment.binding.searchEditText.getText()).trim();
        // The same number is passed for both arguments.
        ContactsFragment.Companion.openThread(fragment, number, number);
    }
}
