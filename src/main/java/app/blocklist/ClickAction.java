/*
 * Starts the new conversation screen through the HomeFragment given as owner, using the fragment's
 * own context and startActivity.
 */
package app.blocklist;

import android.content.Intent;
import android.view.View;

import com.lordatec.messages.activities.NewConversationActivity;

import app.ui.HomeFragment;

/**
 * Click listeners by kind. 8: the Home tab's compose button opens a new conversation.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner is cast to HomeFragment for every kind. requireContext throws if the fragment is
        // not attached when the click arrives.
        HomeFragment fragment = (HomeFragment) owner;
        fragment.startActivity(new Intent(fragment.requireContext(), NewConversationActivity.class));
    }
}
