/*
 * Stores a kind and an owner. onClick always treats the owner as a ContactsFragment and asks its
 * activity for a permission, with a ContactsFragmentHandler as the result callback.
 */
package app.blocklist;

import android.view.View;

import app.ui.BaseActivity;
import app.ui.ContactsFragment;
import app.ui.ContactsFragmentHandler;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners chosen by kind. 7: the Contacts tab's permission link asks for the contacts
 * permission again and reloads when it is granted.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be attached, because requireActivity throws otherwise, and its
        // activity must be a BaseActivity.
        ContactsFragment fragment = (ContactsFragment) owner;
        ((BaseActivity) fragment.requireActivity()).handlePermission(5, (Function1) new ContactsFragmentHandler(fragment, 3));
    }
}
