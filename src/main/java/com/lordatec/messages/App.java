/*
 * Runs once when the process starts. It confirms Firebase is set up, gets Analytics and
 * Crashlytics, and logs an app_started event. It then attaches a process-wide lifecycle observer.
 * Any Firebase failure is only logged, so startup always goes on to the observer registration.
 */
package com.lordatec.messages;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.ContextExtensions;

import java.util.ArrayList;

import messaging.BackgroundExecutor;

public final class App extends Application {
    public final boolean initEnabled = true;

    @Override
    public final void onCreate() {
        super.onCreate();
        String tag = "MyDemoMsgApplication";
        try {
            ArrayList apps;
            // The list is empty when no FirebaseApp has been set up for this context, which sends
            // control to the error log instead of getInstance().
            apps = new ArrayList<>(FirebaseApp.getApps(this));
            if (!apps.isEmpty()) {
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                Log.d(tag, "Firebase initialized successfully: " + firebaseApp.getName());
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                Log.d(tag, "Firebase Analytics initialized");
                FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                // A missing Crashlytics component throws here, before logEvent, so app_started is
                // then never logged; the catch below turns the exception into a log line.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                Log.d(tag, "Firebase Crashlytics initialized");
                analytics.logEvent("app_started", null);
                Log.d(tag, "Firebase Analytics event logged: app_started");
            } else {
                Log.e(tag, "Firebase initialization failed: No FirebaseApp found");
            }
        } catch (Exception e) {
            Log.e(tag, "Error initializing Firebase", e);
        }

        if (ContextExtensions.getPrefs(this).prefs.getBoolean("use_english", false)) {
            ArrayList pending = BackgroundExecutor.pending;
        }

        // initEnabled is always true, so the observer is added to the process lifecycle on every
        // start and follows process-level events rather than one activity.
        if (initEnabled) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(ContextExtensions.getObserver(this));
        }
    }
}
