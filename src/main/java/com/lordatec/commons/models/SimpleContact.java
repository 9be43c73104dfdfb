/*
 * Holds one contact's id, name, photo and phone numbers, and orders contacts for sorted lists:
 * names that begin with a letter come before all others, and names on the same side are compared
 * by a collator for the default locale.
 */
package com.lordatec.commons.models;

import java.text.Collator;
import java.util.ArrayList;

import contacts.PhoneNumber;

/** A contact as the lists show it: name, photo and phone numbers; ordered by name. */
public final class SimpleContact implements Comparable<SimpleContact> {
    public final int contactId;
    public final String name;
    public final String photoUri;
    public final ArrayList<PhoneNumber> phoneNumbers;

    public SimpleContact(int contactId, String name, String photoUri, ArrayList<PhoneNumber> phoneNumbers) {
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        // The phone number list is kept by reference, so later changes made by the caller show
        // through getPhoneNumbers.
        this.phoneNumbers = phoneNumbers;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public ArrayList<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    // Names starting with a letter come first, then by name in the language's order (accents and case aside).
    @Override
    public int compareTo(SimpleContact other) {
        boolean letter = !name.isEmpty() && Character.isLetter(name.charAt(0));
        boolean otherLetter = !other.name.isEmpty() && Character.isLetter(other.name.charAt(0));
        if (letter != otherLetter) {
            // Example: "Anna" against "+1 555" gives -1, so Anna sorts first whatever the collator
            // would say; an empty name counts as not starting with a letter, and two names on the
            // same side fall through to the collator.
            return letter ? -1 : 1;
        }
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.PRIMARY);
        return collator.compare(name, other.name);
    }
}
