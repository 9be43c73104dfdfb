/*
 * Maps a list of contacts to a new list of their names, keeping order and duplicates. An empty
 * list gives an empty list.
 */
package contacts;

import com.lordatec.commons.models.SimpleContact;

import java.util.ArrayList;

/** Helpers over lists of contacts. */
public final class ContactHelper {
    // The contacts' names, in order.
    public static ArrayList<String> getNames(ArrayList<SimpleContact> contacts) {
        ArrayList<String> names = new ArrayList<>();
        for (SimpleContact contact : contacts) {
            names.add(contact.getName());
        }
        return names;
    }
}
