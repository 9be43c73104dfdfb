package com.lordatec.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import common.ContextExtensions;

import java.time.Duration;

import stubs.blocked.BlockedNumberProvider;
import stubs.contacts.ContactsProvider;
import stubs.telephony.TelephonyProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part under Robolectric: stand-in providers, the SMS role, and following started activities. */
public final class AppHost {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * These are the preferences on the config that ContextExtensions.getConfig returns for the
     * application; tests seed settings here before building activities.
     */
    public static SharedPreferences prefs() {
        return ContextExtensions.getConfig(app()).prefs;
    }

    /**
     * Registers the stand-ins for the system's SMS, contacts and blocked-number providers, and
     * gives the test a new default event bus: the run's one bus would keep the last test's
     * subscribers, and its main-thread poster stays marked busy when a test ends with an event
     * still queued on the main looper, which then drops every later background post.
     */
    public static void registerStandIns() {
        // Clearing the private static field makes the next EventBus.getDefault() build a fresh
        // bus. If the field cannot be reached, the test fails with an AssertionError instead of
        // silently sharing the old bus.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(TelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TelephonyProvider.class, "mms-sms");
        Robolectric.setupContentProvider(TelephonyProvider.class, "mms");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(BlockedNumberProvider.class, "com.android.blockednumber");
    }

    /**
     * Creates the manifest's process-lifecycle provider, as the system does when the process starts
     * (Robolectric creates none): the app's foreground/background observer then hears the process.
     */
    public static void startProcessLifecycle() {
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "com.lordatec.messages.lifecycle-process");
    }

    /**
     * Makes the SMS role available on the device without the app holding it.
     */
    public static void offerSmsRole() {
        shadowOf(app().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
    }

    /** The app holds the SMS role on a phone with a SIM: subscription 1 is the default for SMS. */
    public static void holdSmsRole() {
        offerSmsRole();
        shadowOf(app().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        // Subscription 1 is the one whose SmsManager shadow tests inspect with
        // getSmsManagerForSubscriptionId(1).
        org.robolectric.shadows.ShadowSmsManager.setDefaultSmsSubscriptionId(1);
    }

    /**
     * Lets background work and the main looper run until the app starts one of its own activities;
     * null when none comes. Intents for the system (role requests and the like) are passed over.
     */
    public static Intent nextStartedActivity() throws InterruptedException {
        // Up to 100 rounds of 100 ms of looper time, about ten simulated seconds, plus 10 ms of
        // real sleep each round.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns. An implicit intent without a
            // component is therefore consumed and skipped, and the next round looks at the
            // following one.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            // The real sleep gives executor threads time to finish and post their results to the
            // main looper.
            Thread.sleep(10);
        }
        return null;
    }

    /** Lets background work and the main looper run until the condition holds; false on time-out. */
    public static boolean waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms, again about ten simulated seconds. The condition is tested after
        // each idle, so callbacks posted to the main thread have already run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Puts one SMS into the stand-in provider; returns its thread id. type 1 is received, 2 sent. */
    public static long insertSms(String address, String body, long date, int type) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", type);
        values.put("read", 1);
        android.net.Uri uri = app().getContentResolver().insert(android.provider.Telephony.Sms.CONTENT_URI, values);
        try (android.database.Cursor cursor = app().getContentResolver().query(uri, new String[]{"thread_id"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    /** Puts one contact with one number into the stand-in contacts provider. */
    public static void insertContact(String name, String number) {
        android.content.ContentValues values = new android.content.ContentValues();
        // display_name and data1 are the raw column names behind ContactsContract's display name
        // and phone number.
        values.put("display_name", name);
        values.put("data1", number);
        app().getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    /** The fragment that MainActivity2's pager shows as the given page. */
    public static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentActivity activity, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default equals the position, so page 1 is "f1". The result is null if that page has not
        // been created.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The component class is loaded by name, and asSubclass throws ClassCastException if it is
        // not an Activity. setup runs create, start, post-create, resume and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next started activity and starts it. */
    public static Activity follow() throws Exception {
        Intent intent = nextStartedActivity();
        // Null passes straight through when no activity was started within the waiting time.
        return intent == null ? null : start(intent);
    }

    /** Types into the text field of the dialog on screen and presses OK. */
    public static void answerDialog(String text) {
        // Only the latest dialog is used. It must be an AppCompat AlertDialog containing an
        // EditText, or the cast or the field lookup fails.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(text);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first text field inside the view; null when there is none. */
    public static android.widget.EditText editText(android.view.View view) {
        // The search is depth-first in child order, so the first EditText in layout order wins.
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row at the position, the list laid out first so that the row exists. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Measure specs of 0 are UNSPECIFIED; the fixed 1000 by 2000 layout then binds the rows
        // that fit. The position must be one of those rows to have a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the button and chooses the item of the popup menu it opens. */
    public static void pickMenuItem(android.view.View button, int itemId) {
        button.performClick();
        // The shadow records the most recently shown popup, so the click must have opened one. The
        // chosen item is handed directly to the popup's click listener.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
