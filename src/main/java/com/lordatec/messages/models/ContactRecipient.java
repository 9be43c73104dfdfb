/*
 * Pairs a vCard property with its display string, so a list can show the text while callers keep
 * the property itself. Both fields are stored as given, without checks.
 */
package com.lordatec.messages.models;

import ezvcard.property.VCardProperty;

/** One row of a vCard's contact: its name, a phone number or an e-mail address. */
public final class ContactRecipient {
    public final VCardProperty property;
    public final String value;

    public ContactRecipient(VCardProperty property, String value) {
        this.property = property;
        this.value = value;
    }
}
