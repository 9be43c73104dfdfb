package com.lordatec.messages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import common.KeywordStore;

import java.time.Duration;

import stubs.contacts.ContactsProvider;
import stubs.telephony.TelephonyProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part under Robolectric: stand-in providers, the SMS role, and following started activities. */
public final class AppHost {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return KeywordStore.getConfig(app()).prefs;
    }

    /** Registers the stand-ins for the system's SMS and contacts providers. */
    public static void registerStandIns() {
        Robolectric.setupContentProvider(TelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(TelephonyProvider.class, "mms-sms");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
    }

    public static void offerSmsRole() {
        shadowOf(app().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
    }

    public static void holdSmsRole() {
        offerSmsRole();
        shadowOf(app().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    /**
     * Lets background work and the main looper run until the app starts one of its own activities;
     * null when none comes. Intents for the system (role requests and the like) are passed over.
     */
    public static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next started activity and starts it. */
    public static Activity follow() throws Exception {
        Intent intent = nextStartedActivity();
        return intent == null ? null : start(intent);
    }
}
