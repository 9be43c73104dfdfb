/*
 * Tests NewConversationActivity, reached through the compose button on the home tab of
 * MainActivity2. setUp inserts four contacts in unsorted order and mixed case. openWithContacts
 * grants READ_CONTACTS first, then waits until the adapter holds all four contacts and the list
 * has laid out four rows, so taps can target a child view by index. The tests cover filtering by
 * name or number, opening a thread from a contact or a typed number, rejecting empty or
 * non-numeric input, and the flow when the contacts permission is denied and later granted.
 */
package com.lordatec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.chat.bind.ContactsAdapter;
import app.ui.HomeFragment;

import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.NewConversationActivity;
import com.lordatec.messages.activities.ThreadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewConversationTest {
    @Before
    public void setUp() {
        AppHost.registerStandIns();
        AppHost.holdSmsRole();
        // The tap test expects Bob at row 1, which fits a case-insensitive sort by name (adam,
        // Bob, Emile, Zoe) rather than insertion order or a case-sensitive sort.
        AppHost.insertContact("Zoe", "+15550004");
        AppHost.insertContact("adam", "+15550001");
        AppHost.insertContact("Emile", "+15550003");
        AppHost.insertContact("Bob", "+15550002");
    }

    /** Home tab, then its compose button. */
    private static NewConversationActivity openFromHome() throws Exception {
        // The home page is at index 1, and its footer's first button is the compose action; follow
        // returns the activity that click started.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((HomeFragment) AppHost.page(main, 1)).binding.footer.first.performClick();
        return (NewConversationActivity) AppHost.follow();
    }

    private static NewConversationActivity openWithContacts() throws Exception {
        // The permission is granted before the activity starts, so the activity loads contacts
        // instead of asking for the permission.
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_CONTACTS");
        NewConversationActivity screen = openFromHome();
        assertTrue(AppHost.waitUntil(() -> shown(screen) == 4 && screen.getBinding().contactsList.getChildCount() == 4));
        return screen;
    }

    private static int shown(NewConversationActivity screen) {
        return ((ContactsAdapter) screen.getBinding().contactsList.getAdapter()).contacts.size();
    }

    @Test
    public void listsContactsAndFiltersByTypedText() throws Exception {
        NewConversationActivity screen = openWithContacts();
        // bo matches only Bob by name, while 555000 is part of every number, so all four show
        // again. The filter therefore checks both name and number, and it applies at once on
        // setText, with no waiting.
        screen.getBinding().numberInput.setText("bo");
        assertEquals(1, shown(screen));
        assertEquals("Bob", ((ContactsAdapter) screen.getBinding().contactsList.getAdapter()).contacts.get(0).name);
        screen.getBinding().numberInput.setText("555000");
        assertEquals(4, shown(screen));
    }

    @Test
    public void tapOnContactOpensItsThread() throws Exception {
        NewConversationActivity screen = openWithContacts();
        // Row 1 is Bob, and the started ThreadActivity gets his number and name as extras.
        screen.getBinding().contactsList.getChildAt(1).performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("+15550002", intent.getStringExtra("thread_number"));
        assertEquals("Bob", intent.getStringExtra("thread_title"));
    }

    @Test
    public void typedNumberOpensItsThread() throws Exception {
        NewConversationActivity screen = openWithContacts();
        // A number with no contact and no earlier thread still gets a positive thread id in the
        // started intent.
        screen.getBinding().numberInput.setText("+15550009");
        screen.getBinding().topBarButton.performClick();
        Intent intent = AppHost.nextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("+15550009", intent.getStringExtra("thread_number"));
        assertTrue(intent.getLongExtra("thread_id", 0) > 0);
    }

    @Test
    public void emptyNumberOpensNothing() throws Exception {
        NewConversationActivity screen = openWithContacts();
        // With empty input, confirming shows the Invalid number toast and starts nothing.
        screen.getBinding().topBarButton.performClick();
        assertNull(AppHost.nextStartedActivity());
        assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmOnTextThatIsNoNumberClearsTheInput() throws Exception {
        NewConversationActivity screen = openWithContacts();
        // Text with no digits is cleared instead of being opened.
        screen.getBinding().numberInput.setText("abc");
        screen.getBinding().topBarButton.performClick();
        assertEquals("", screen.getBinding().numberInput.getText().toString());
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void withoutContactsPermissionItAsksForIt() throws Exception {
        NewConversationActivity screen = openFromHome();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_CONTACTS", asked[0]);
        // The answer passes request code 5 with -1, a denial, which leaves the subtitle visible.
        // After the grant, tapping the subtitle loads the contacts and hides it again.
        screen.onRequestPermissionsResult(5, asked, new int[]{-1});
        assertEquals(View.VISIBLE, screen.getBinding().topBarSubtitleText.getVisibility());
        shadowOf(AppHost.app()).grantPermissions("android.permission.READ_CONTACTS");
        screen.getBinding().topBarSubtitleText.performClick();
        assertTrue(AppHost.waitUntil(() -> shown(screen) == 4));
        assertEquals(View.GONE, screen.getBinding().topBarSubtitleText.getVisibility());
    }
}
