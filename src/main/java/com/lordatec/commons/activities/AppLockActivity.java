/*
 * Lock screen that asks for a password before letting the user continue. It builds a non-swipeable
 * pager of unlock pages and starts on the page whose index equals the configured protection type.
 * A verified password marks the shared lock state as unlocked, stores the unlock time, returns
 * RESULT_OK and closes. Each resume refreshes the lock state and closes the screen if it is no
 * longer locked. Opening, closing and new intents all replace the window transition, through a
 * helper on API 34 and above or through overridePendingTransition below that.
 */
package com.lordatec.commons.activities;

import adapters.PasswordPagerAdapter;
import base.ActivityAction;
import app.blocklist.ActivityBindingFactory;
import app.ui.BaseActivity;
import callbacks.ActivityCallback;
import common.BackPressCallback;
import app.ui.binding.PagerBinding;
import common.ContextExtensions;
import messaging.BackgroundExecutor;
import helpers.LockState;
import interfaces.PasswordCallback;
import transitions.TransitionHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;


import com.lordatec.commons.ViewUtils;
import com.lordatec.commons.ThemeColors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class AppLockActivity extends BaseActivity implements PasswordCallback {
    public static final int REQUEST_CODE = 0;
    /**
     * A kotlin Lazy stored as Object, so every use casts it to Lazy and then to PagerBinding.
     * LazyThreadSafetyMode.NONE adds no locking, so it is read only from the lifecycle methods on
     * the main thread.
     */
    public final Object binding;

    public AppLockActivity() {
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 0));
    }

    @Override // interfaces.PasswordCallback
    public final void onPasswordVerified(int i, String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        LockState lockState = ContextExtensions.getLockState(this);
        lockState.locked = false;
        long currentTimeMillis = System.currentTimeMillis();
        // Stores wall-clock milliseconds since the epoch; apply() writes asynchronously, so this
        // method does not wait for the disk write.
        lockState.config.prefs.edit().putLong("last_unlock_timestamp_ms", currentTimeMillis).apply();
        // A caller that started this screen for a result sees RESULT_OK only on this path; finish
        // then runs the overridden finish below.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Mode 0 is used for entering and 1 for leaving in finish; older versions use the same two
        // animation resources in both places.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.overrideTransition(this, 0);
        } else {
            overridePendingTransition(2130771996, 2130771997);
        }
        // Runs before super.onCreate, so the theme is set before the content view is inflated.
        applyThemeAndStatusBar();
        super.onCreate(bundle);
        setContentView(((PagerBinding) ((Lazy) this.binding).getValue()).rootLayout);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(1, this));
        Context context = ((PagerBinding) ((Lazy) this.binding).getValue()).rootLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // An empty string is the fallback when no hash has been saved, and the null check covers
        // the platform's nullable return type.
        String passwordHash = ContextExtensions.getConfig(this).prefs.getString("app_password_hash", "");
        Intrinsics.checkNotNull(passwordHash);
        // The last flag is true only when the protection type is 2 and
        // BackgroundExecutor.isFeatureSupported() holds.
        PasswordPagerAdapter passwordPagerAdapter = new PasswordPagerAdapter(context, passwordHash, this, ((PagerBinding) ((Lazy) this.binding).getValue()).pager, new ActivityCallback(21, this), ContextExtensions.isAlternativeUnlockAvailable(this), ContextExtensions.getConfig(this).getProtectionType() == 2 && BackgroundExecutor.isFeatureSupported());
        ViewPager2 viewPager = ((PagerBinding) ((Lazy) this.binding).getValue()).pager;
        viewPager.setAdapter(passwordPagerAdapter);
        // Swiping is off, so pages change only from code. The start page is the protection type used as
        // an index, shown without animation.
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(ContextExtensions.getConfig(this).getProtectionType(), false);
        // The adapter action runs once the pager has been laid out.
        ViewUtils.onGlobalLayout(viewPager, new ActivityAction(passwordPagerAdapter, 0, this));
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        LockState lockState = ContextExtensions.getLockState(this);
        lockState.refresh();
        // Refreshing first means a lock state cleared while this screen was paused closes it on
        // return, without asking for the password again.
        if (lockState.locked) {
            applyThemeAndStatusBar();
            return;
        } else {
            finish();
            return;
        }
    }

    /**
     * Called from both onCreate and onResume, so the theme and colors are applied again on every
     * resume.
     */
    public final void applyThemeAndStatusBar() {
        // One color from ThemeColors.getBackgroundColor goes to both window helpers and the decor background, so every edge
        // matches.
        setTheme(ContextExtensions.getThemeId(this, 0, true, 1));
        int color = ThemeColors.getBackgroundColor(this);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ThemeColors.setStatusBarColor(window, color);
        Window window1 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "getWindow(...)");
        ThemeColors.setNavigationBarColor(window1, color);
        getWindow().getDecorView().setBackgroundColor(color);
    }

    @Override // android.app.Activity
    public final void finish() {
        // super.finish runs before the transition override, and the override uses leaving mode 1.
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.overrideTransition(this, 1);
            return;
        } else {
            overridePendingTransition(2130771996, 2130771997);
            return;
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionHelper.overrideTransition(this, 0);
            return;
        } else {
            overridePendingTransition(2130771996, 2130771997);
            return;
        }
    }
}
