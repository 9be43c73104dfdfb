/*
 * Turns a tapped contact into a conversation: it shows the number chooser on the owner activity,
 * then opens the thread for the chosen number under the contact's name.
 */
package app.ui;

import com.lordatec.commons.models.SimpleContact;

import app.util.AppUtils;
import contacts.PhoneNumber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks chosen by kind. 10: a tapped contact in the Contacts tab opens its conversation, after
 * asking which number when it has several.
 */
public final class ContactClickAction implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object target;

    public ContactClickAction(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a SimpleContact, the owner a BaseActivity and the target a
        // ContactsFragment, or these casts throw ClassCastException.
        SimpleContact contact = (SimpleContact) obj;
        ContactsFragment fragment = (ContactsFragment) target;
        AppUtils.showPhoneNumberChooser((BaseActivity) owner, contact.getPhoneNumbers(), number -> {
            // Runs once a number is chosen; the chooser passes it as an Object, which is cast back
            // to PhoneNumber to read its value.
            ContactsFragment.Companion.openThread(fragment, ((PhoneNumber) number).value, contact.getName());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
