package com.lordatec.messages;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.G_2;

import app.util.AppRegistry;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.KeywordStore;

import crashlytics.CrashlyticsComponent;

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
            synchronized (AppRegistry.lock) {
                apps = new ArrayList<>(AppRegistry.instances.values());
            }
            if (!apps.isEmpty()) {
                AppRegistry registry = AppRegistry.getDefault();
                registry.ensureInitialized();
                Log.d(tag, "Firebase initialized successfully: " + registry.name);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                Log.d(tag, "Firebase Analytics initialized");
                CrashlyticsComponent crashlytics = (CrashlyticsComponent) AppRegistry.getDefault().getComponent(CrashlyticsComponent.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.initialize();
                Log.d(tag, "Firebase Crashlytics initialized");
                i0_2 measurement = analytics.a;
                measurement.getClass();
                measurement.b(new p0_2(measurement, null, "app_started", null, false));
                Log.d(tag, "Firebase Analytics event logged: app_started");
            } else {
                Log.e(tag, "Firebase initialization failed: No FirebaseApp found");
            }
        } catch (Exception e) {
            Log.e(tag, "Error initializing Firebase", e);
        }

        if (KeywordStore.getPrefs(this).prefs.getBoolean("use_english", false)) {
            ArrayList pending = BackgroundExecutor.pending;
        }

        if (initEnabled) {
            G_2.w.t.a(KeywordStore.getObserver(this));
        }
    }
}
