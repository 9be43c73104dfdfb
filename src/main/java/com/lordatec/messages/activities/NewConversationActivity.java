/*
 * Starts a new conversation from what is typed in the number field. Each edit runs showContacts,
 * which rebuilds the shown list from the contacts field. A tapped contact opens a phone number
 * chooser, and the chosen number goes to openConversation. The binding is made once on the first
 * getBinding call and reused, so setContentView and every view lookup share one inflated layout.
 * showContacts only reads contacts, so while that list is empty no contact shows.
 */
package com.lordatec.messages.activities;

import android.os.Bundle;

import app.blocklist.ActivityBindingFactory;
import app.chat.bind.ContactsAdapter;
import app.ui.ContactsFragment;
import app.ui.BaseActivity;
import app.ui.ItemStyle;
import app.ui.NewConversationClickListener2;
import app.ui.binding.NewConversationBinding;
import app.util.AppUtils;

import com.lordatec.commons.models.SimpleContact;

import contacts.PhoneNumber;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.text.StringsKt;

import views.ViewFinder;

/** A new conversation: with a typed number, or with a contact from the list the typed text filters. */
public final class NewConversationActivity extends BaseActivity {
    /**
     * Created on the first getBinding call. Mode NONE does no locking, so it must only be read on
     * the main thread.
     */
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 6));
    // The phone's contacts, once loaded.
    public ArrayList<SimpleContact> contacts = new ArrayList<>();

    public final NewConversationBinding getBinding() {
        return (NewConversationBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().backButton.setOnClickListener(new NewConversationClickListener2(this, 0));
        getBinding().topBarButton.setOnClickListener(new NewConversationClickListener2(this, 1));
        getBinding().topBarSubtitleText.setOnClickListener(new NewConversationClickListener2(this, 2));
        // The adapter starts with no contacts, and showContacts replaces its list. A tap opens a
        // thread with the chosen number, titled with the contact's name and with an empty draft.
        getBinding().contactsList.setAdapter(new ContactsAdapter(this, new ArrayList<>(), getBinding().contactsList, contact -> {
            AppUtils.showPhoneNumberChooser(this, ((SimpleContact) contact).getPhoneNumbers(), number -> {
                openConversation(number.value, ((SimpleContact) contact).getName(), "");
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
        // Refilters on every edit, so the list always follows the current text.
        ViewFinder.onTextChanged(getBinding().numberInput, text -> {
            showContacts();
            return Unit.INSTANCE;
        });
        handlePermission(5, new ItemStyle(this, 4));
    }

    // Lists the contacts whose name or a number holds the typed text.
    public final void showContacts() {
        // An empty text matches every contact, because contains("") is true. Names match ignoring
        // case, so "ann" keeps "Anna". Numbers are tested on both their stored and normalized
        // forms.
        String text = ViewFinder.getValue(getBinding().numberInput);
        ArrayList<SimpleContact> shown = new ArrayList<>();
        for (SimpleContact contact : contacts) {
            boolean matches = StringsKt.contains(contact.getName(), text, true);
            for (PhoneNumber number : contact.getPhoneNumbers()) {
                // The |= keeps a match once one is found, though every number is still checked.
                matches |= number.value.contains(text) || number.normalizedNumber.contains(text);
            }
            if (matches) {
                shown.add(contact);
            }
        }
        ContactsAdapter adapter = (ContactsAdapter) getBinding().contactsList.getAdapter();
        // The adapter's list is swapped whole rather than edited, then the whole list is redrawn.
        adapter.contacts = shown;
        adapter.notifyDataSetChanged();
    }

    // Opens the thread with the number, as the Contacts tab does; "a;b" names several numbers.
    public final void openConversation(String number, String title, String text) {
        ContactsFragment.Companion.openThread(this, number, title, text);
    }
}
