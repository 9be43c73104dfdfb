/*
 * Checks the contacts tab of MainActivity2. setUp holds the SMS role and inserts four contacts
 * that are out of order, mixed in case and include an accented name. Each test opens the tab and
 * reads the ContactsAdapter's list and the fast scroller's indicators. READ_CONTACTS is granted
 * inside each test before startContacts, because the tab asks for it on start and the last test
 * covers the refusal. Loading is always awaited through the adapter's size before any values are
 * compared.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.chat.bind.ContactsAdapter;
import app.ui.ContactsFragment;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.ThreadActivity;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        // The insert order, the lower-case adam and the accented Émile together force the sort to
        // ignore insert order, case and accents.
        AppHost.insertContact("Zoe", "+15550004");
        AppHost.insertContact("adam", "+15550001");
        AppHost.insertContact("Émile", "+15550003");
        AppHost.insertContact("Bob", "+15550002");
    }

    private static ContactsFragment startContacts() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The click is followed by idling the main looper, so the page switch settles before pager
        // page 0 is read as the contacts fragment.
        activity.tabContacts.performClick();
        ShadowLooper.idleMainLooper();
        return (ContactsFragment) AppHost.page(activity, 0);
    }

    private static List<String> names(ContactsFragment contacts) {
        List<String> names = new ArrayList<>();
        for (SimpleContact contact : ((ContactsAdapter) contacts.binding.contactsList.getAdapter()).contacts) {
            names.add(contact.name);
        }
        return names;
    }

    /**
     * Returns false while the adapter is still unset or of another type, so it can be polled
     * during loading.
     */
    private static boolean shows(ContactsFragment contacts, int count) {
        return contacts.binding.contactsList.getAdapter() instanceof ContactsAdapter
                && ((ContactsAdapter) contacts.binding.contactsList.getAdapter()).contacts.size() == count;
    }

    @Test
    public void listsContactsSortedWithSectionLetters() throws Exception {
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_CONTACTS");
        ContactsFragment contacts = startContacts();
        assertTrue(AppHost.waitUntil(() -> shows(contacts, 4)));
        // adam sorts first despite its lower case, and Émile falls between Bob and Zoe as if it
        // began with E.
        assertEquals(Arrays.asList("adam", "Bob", "Émile", "Zoe"), names(contacts));
        List<String> letters = new ArrayList<>();
        for (FastScrollItemIndicator indicator : contacts.binding.fastScroller.indicators) {
            letters.add(indicator.text);
        }
        // There is one upper-case indicator per distinct first letter, with the accent dropped:
        // adam gives A and Émile gives E.
        assertEquals(Arrays.asList("A", "B", "E", "Z"), letters);
    }

    @Test
    public void searchFiltersByNameAndNumber() throws Exception {
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_CONTACTS");
        ContactsFragment contacts = startContacts();
        assertTrue(AppHost.waitUntil(() -> shows(contacts, 4)));
        // "emi" matches Émile, so the search ignores case and accents.
        contacts.binding.searchEditText.setText("emi");
        assertTrue(AppHost.waitUntil(() -> shows(contacts, 1)));
        assertEquals(Arrays.asList("Émile"), names(contacts));
        // "0002" matches only Bob's +15550002, so the filter checks numbers as well as names.
        contacts.binding.searchEditText.setText("0002");
        assertTrue(AppHost.waitUntil(() -> shows(contacts, 1) && names(contacts).equals(Arrays.asList("Bob"))));
    }

    @Test
    public void tapOpensThreadForThatNumber() throws Exception {
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_CONTACTS");
        ContactsFragment contacts = startContacts();
        // The test also waits for four child views, because a click needs laid-out rows and not
        // just adapter data.
        assertTrue(AppHost.waitUntil(() -> shows(contacts, 4) && contacts.binding.contactsList.getChildCount() == 4));
        // In sorted order, child 1 is Bob.
        contacts.binding.contactsList.getChildAt(1).performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("+15550002", intent.getStringExtra("thread_number"));
        assertEquals("Bob", intent.getStringExtra("thread_title"));
    }

    @Test
    public void withoutPermissionItAsksAndShowsThePlaceholder() throws Exception {
        ContactsFragment contacts = startContacts();
        String[] asked = shadowOf(contacts.requireActivity()).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_CONTACTS", asked[0]);
        // Delivers request code 5 with -1, which is PERMISSION_DENIED, for the permission the
        // fragment asked for.
        contacts.requireActivity().onRequestPermissionsResult(5, asked, new int[]{-1});
        // After a refusal the two search pill labels show and the list is hidden.
        assertTrue(AppHost.waitUntil(() -> contacts.binding.searchPillLabel1.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, contacts.binding.searchPillLabel2.getVisibility());
        assertEquals(View.GONE, contacts.binding.contactsList.getVisibility());
    }
}
