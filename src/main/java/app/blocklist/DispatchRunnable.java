/*
 * Runs one of many small jobs chosen by kind against a target, which each case casts to the type
 * it expects. Each instance is therefore a posted or scheduled callback for a single task. The
 * jobs include preselecting a customization theme and passing a snapshot of a marked map to a
 * writer. Others route the splash screen to the next activity, step spring animations for one
 * frame and schedule the next frame, build an emoji typeface, and forward to view and lifecycle
 * helpers. A kind paired with a target of another type fails with ClassCastException when run.
 */
package app.blocklist;

import app.database.SettingsAccess;

import app.export.ExportHelper;
import app.export.ExportView;

import app.ui.binding.FingerprintBinding;
import app.ui.binding.FrameGridBinding;
import app.ui.binding.SectionBinding;

import common.ContextExtensions;

import kotlin.jvm.internal.Intrinsics;

import media.VideoAttachmentLoader;

import messaging.BackgroundExecutor;

import models.ThemeOption;

import android.animation.ValueAnimator;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.Telephony;
import android.view.Choreographer;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.lordatec.commons.activities.CustomizationActivity;
import com.lordatec.commons.views.FingerprintTab;
import com.lordatec.commons.views.MySearchMenu;
import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.OnboardingActivity;
import com.lordatec.messages.activities.SetDefaultSmsActivity;
import com.lordatec.messages.activities.SplashActivity;
import com.lordatec.messages.activities.TermsActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the case in run; kind 21 runs loadEmojiTypeface.
     */
    public final int kind;
    /**
     * Each case casts this to its own type, so it must match kind.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Builds the emoji typeface and metadata from the fetched font and reports the result to the loader callback.
    private final void loadEmojiTypeface() {
        f0.q_2 loader = (f0.q_2) this.target;
        // When the field that is later read as the callback is null, no font work starts.
        synchronized (loader.r) {
            if (loader.v == null) {
                return;
            }
        }
        Throwable failure;
        // The two labeled blocks route errors. Leaving build means a trace section may still be
        // open, so that section is ended before the error counts as a failure. Leaving outer goes
        // straight to reporting the failure.
        outer: {
            Throwable buildFailure;
            build: {
                Q.h_2 font;
                Context context;
                Q.h_2[] fonts;
                try {
                    font = loader.c();
                    int status = font.f;
                    if (status == 2) {
                        synchronized (loader.r) {
                        }
                    }
                    // Only status 0 continues; any other status, including 2, becomes a
                    // RuntimeException that ends in the failure report.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    try {
                        int traceInit = P.g_2.a;
                        // Each later path out of this block ends the trace sections it opened
                        // before it reports, so begin and end calls stay paired across the nested
                        // handlers.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        a3.f_2 fontHelper = loader.q;
                        context = loader.o;
                        fontHelper.getClass();
                        fonts = new Q.h_2[]{font};
                        com.bumptech.glide.c_2 typefaceImpl = K.e_2.a_3;
                        ContextExtensions.beginSection("TypefaceCompat.createFromFontInfo");
                    } catch (Throwable th) {
                        buildFailure = th;
                        break build;
                    }
                } catch (Throwable th) {
                    failure = th;
                    break outer;
                }
                Typeface typeface;
                try {
                    // If creating the typeface throws, its section is ended before the rethrow,
                    // and the build handler then ends the outer one.
                    typeface = K.e_2.a_3.g(context, fonts, 0);
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                        throw th;
                    } catch (Throwable th2) {
                        buildFailure = th2;
                        break build;
                    }
                }
                D4.d_2 metadataRepo;
                try {
                    Trace.endSection();
                    MappedByteBuffer buffer = com.bumptech.glide.d_2.A(loader.o, font.a);
                    // A missing font buffer or a null typeface is treated as a failure before any
                    // metadata is built.
                    if (buffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new D4.d_2(typeface, com.bumptech.glide.e_2.v(buffer));
                    } catch (Throwable th) {
                        int traceInit = P.g_2.a;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                } catch (Throwable th) {
                    buildFailure = th;
                    break build;
                }
                try {
                    Trace.endSection();
                    // The result is delivered under the same lock used by the first check; if the
                    // field is null by then, the metadata is dropped.
                    synchronized (loader.r) {
                        com.bumptech.glide.c_2 callback = loader.v;
                        if (callback != null) {
                            callback.t(metadataRepo);
                        }
                    }
                    // a() is called on both the success path and the failure path.
                    loader.a();
                    return;
                } catch (Throwable th) {
                    failure = th;
                    break outer;
                }
            }
            try {
                int traceInit = P.g_2.a;
                Trace.endSection();
                throw buildFailure;
            } catch (Throwable th) {
                failure = th;
            }
        }
        // Every error, from fetching through delivery, ends here and is passed to the callback's r
        // method while the lock is held.
        synchronized (loader.r) {
            com.bumptech.glide.c_2 callback = loader.v;
            if (callback != null) {
                callback.r(failure);
            }
        }
        loader.a();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Register the light and dark themes and preselect the one matching the current colors
                    CustomizationActivity customizationActivity = (CustomizationActivity) this.target;
                    LinkedHashMap themes = customizationActivity.themeNames;
                    themes.put(1, new ThemeOption(2131886341, 2131100990, 2131100988));
                    themes.put(0, new ThemeOption(2131886662, 2131100992, 2131100991));
                    Resources resources = customizationActivity.getResources();
                    // Theme 1 is the default when nothing matches. The loop keeps the last
                    // matching entry in the map's iteration order.
                    int selectedId = 1;
                    for (Map.Entry entry : (Set<Map.Entry>) themes.entrySet()) {
                        int intValue = ((Number) entry.getKey()).intValue();
                        ThemeOption themeOption = (ThemeOption) entry.getValue();
                        // A theme matches only when its text color, its background color and one
                        // fixed primary color resource all equal the activity's current colors.
                        if (customizationActivity.textColor == resources.getColor(themeOption.textColorId) && customizationActivity.backgroundColor == resources.getColor(themeOption.backgroundColorId) && customizationActivity.primaryColor == resources.getColor(2131099701)) {
                            selectedId = intValue;
                        }
                    }
                    customizationActivity.selectedThemeId = selectedId;
                    customizationActivity.getBinding().themeLabel.setText(customizationActivity.getSelectedThemeName());
                    customizationActivity.getBinding().themeHolder.setOnClickListener(new ViewClickListener(1, customizationActivity));
                    return;
                }
            case 1:
                {
                    D3.p_2 metadata = (D3.p_2) this.target;
                    ((AtomicReference) metadata.c).set(null);
                    Map map = null;
                    // Only a marked reference gives a snapshot. The map is copied into an
                    // unmodifiable map under its holder's lock, and the mark is reset while the
                    // outer lock is still held. The same contents are therefore passed on once,
                    // unless something marks the reference again.
                    synchronized (metadata) {
                        if (((AtomicMarkableReference) metadata.b_2).isMarked()) {
                            D3.d_2 keys = (D3.d_2) ((AtomicMarkableReference) metadata.b_2).getReference();
                            synchronized (keys) {
                                map = Collections.unmodifiableMap(new HashMap(keys.a));
                            }
                            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) metadata.b_2;
                            atomicMarkableReference.set((D3.d_2) atomicMarkableReference.getReference(), false);
                        }
                    }
                    // The writer call runs outside both locks and works on the copy.
                    if (map != null) {
                        H3.c_2 writer = (H3.c_2) metadata.d;
                        ((D3.g_2) writer.p).h((String) writer.o, map, metadata.a);
                        return;
                    }
                    return;
                }
            case 2:
                com.bumptech.glide.c_2.d((RelativeLayout) this.target);
                return;
            case 3:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 4:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 5:
                {
                    FingerprintTab fingerprintTab = (FingerprintTab) this.target;
                    fingerprintTab.checkFingerprints();
                    return;
                }
            case 6:
                MySearchMenu.requestSearchFocus((MySearchMenu) this.target);
                return;
            case 7:
                {
                    MainActivity mainActivity = (MainActivity) this.target;
                    RelativeLayout searchHolder = mainActivity.getBinding().searchHolder;
                    com.bumptech.glide.c_2.c(searchHolder);
                    // The search is cleared by passing empty text with the flag set to true.
                    mainActivity.searchTextChanged("", true);
                    return;
                }
            case 8:
                {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    Intent intent;
                    // The checks run in order: onboarding not seen, then terms not accepted, then
                    // default-SMS status. The first unmet check picks the screen, and only the
                    // default SMS app reaches MainActivity2.
                    if (!SettingsAccess.getConfig(splashActivity).prefs.getBoolean("has_seen_onboarding", false)) {
                        intent = new Intent(splashActivity, OnboardingActivity.class);
                    } else if (!SettingsAccess.getConfig(splashActivity).prefs.getBoolean("has_accepted_terms", false)) {
                        intent = new Intent(splashActivity, TermsActivity.class);
                    } else {
                        boolean isDefaultSmsApp;
                        // When isQPlus reports true, the role must be both available and held, and
                        // a missing RoleManager counts as not default. Otherwise the default SMS
                        // package is compared with this package.
                        if (BackgroundExecutor.isQPlus()) {
                            RoleManager roleManager = splashActivity.getSystemService(RoleManager.class);
                            isDefaultSmsApp = roleManager != null && SmsRoleHelper.isRoleAvailable(roleManager) && SmsRoleHelper.isRoleHeld(roleManager);
                        } else {
                            isDefaultSmsApp = Intrinsics.areEqual(Telephony.Sms.getDefaultSmsPackage(splashActivity), splashActivity.getPackageName());
                        }
                        intent = !isDefaultSmsApp ? new Intent(splashActivity, SetDefaultSmsActivity.class) : new Intent(splashActivity, MainActivity2.class);
                    }
                    splashActivity.startActivity(intent);
                    // Finishing removes the splash screen, so going back does not return to it.
                    splashActivity.finish();
                    return;
                }
            case 9:
                {
                    B4.m_2 adapter = (M4.t_2) this.target;
                    // Playback is stopped before the adapter's s method runs.
                    VideoAttachmentLoader.stopPlayback();
                    adapter.s();
                    return;
                }
            case 10:
                ((FrameGridBinding) this.target).list.setVisibility(4);
                return;
            case 11:
                ((ExportView) this.target).refresh();
                return;
            case 12:
                ((LinearProgressIndicator) ((FingerprintBinding) ((ExportHelper) this.target).quinary).subtitleView).d();
                return;
            case 13:
                ((E4.g_2) this.target).a();
                return;
            case 14:
                {
                    AppCompatTextView fileSize = (AppCompatTextView) ((SectionBinding) this.target).fileSize;
                    com.bumptech.glide.c_2.c(fileSize);
                    return;
                }
            case 15:
                {
                    X1.k_2 work = (X1.k_2) this.target;
                    Z1.c_2 executor = work.d;
                    ViewInsetsListener viewInsetsListener = new ViewInsetsListener(19, work);
                    ((Y1.h_2) executor).x(viewInsetsListener);
                    return;
                }
            case 16:
                {
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                    LifecycleRegistry registry = owner.t;
                    // PAUSE is sent when p is zero, and q is set at that point. STOP also needs o
                    // to be zero and q to be set, so it only goes out once q has been set the way
                    // the PAUSE branch sets it.
                    if (owner.p == 0) {
                        owner.q = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.m_2.ON_PAUSE);
                    }
                    if (owner.o == 0 && owner.q) {
                        registry.handleLifecycleEvent(androidx.lifecycle.m_2.ON_STOP);
                        owner.r = true;
                    }
                    return;
                }
            case 17:
                {
                    E2.h_2 tracker = (E2.h_2) this.target;
                    // The pending flag c is cleared first. While dragHelper.f() reports true, the
                    // tracker runs again with target b; otherwise a sheet whose h is 2 is moved to
                    // b.
                    tracker.c = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.e;
                    Y.d_2 dragHelper = sideSheetBehavior.i;
                    if (dragHelper != null && dragHelper.f()) {
                        tracker.a(tracker.b);
                    } else if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(tracker.b);
                    }
                    return;
                }
            case 18:
                {
                    c.i executor = (c.i) this.target;
                    Runnable runnable = executor.p;
                    // The stored runnable runs at most once, because the field is cleared after it
                    // completes.
                    if (runnable != null) {
                        runnable.run();
                        executor.p = null;
                    }
                    return;
                }
            case 19:
                c.l_2.a((c.l_2) this.target);
                return;
            case 20:
                {
                    e0.c_2 handler = (e0.c_2) ((e0.c_2) this.target).c.p;
                    // Both clocks are uptimeMillis. frameTime is what the animations record, and
                    // currentTime decides whether a delayed start is due.
                    long frameTime = SystemClock.uptimeMillis();
                    ArrayList animations = handler.b;
                    long currentTime = SystemClock.uptimeMillis();
                    // The loop walks by index because finished animations are set to null in place
                    // rather than removed, which keeps the indices valid during the pass.
                    for (int i = 0; i < animations.size(); i++) {
                        e0.e_2 animation = (e0.e_2) animations.get(i);
                        if (animation != null) {
                            u.j delayedStartTimes = handler.a;
                            Long startTime = (Long) delayedStartTimes.get(animation);
                            // An animation whose delayed start time is now or later is skipped
                            // this frame. Once the start is due, its entry is removed.
                            if (startTime != null) {
                                if (startTime >= currentTime) {
                                    continue;
                                }
                                delayedStartTimes.remove(animation);
                            }
                            long lastFrameTime = animation.g;
                            // A zero last-frame time marks the first frame. The time is stored and
                            // the current value applied without a step.
                            if (lastFrameTime == 0L) {
                                animation.g = frameTime;
                                animation.c(animation.b);
                            } else {
                                animation.g = frameTime;
                                float durationScale = e0.e_2.b().g;
                                // Elapsed time is divided by the duration scale, e.g. 16 ms at
                                // scale 0.5 gives a 32 ms step. A zero scale uses the largest int
                                // value as the step instead of dividing by zero.
                                long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                                int done;
                                // When m is set, the animation jumps to any pending final
                                // position, drops its velocity to zero and counts as done.
                                if (animation.m) {
                                    float pendingPosition = animation.l;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.k.i = pendingPosition;
                                        animation.l = Float.MAX_VALUE;
                                    }
                                    animation.b = (float) animation.k.i;
                                    animation.a = 0.0F;
                                    animation.m = false;
                                    done = 1;
                                } else {
                                    // A pending final position l is applied halfway through the
                                    // step. The spring moves for half the elapsed time toward the
                                    // old target, then the target is replaced and the second half
                                    // is stepped, e.g. 32 ms becomes two 16 ms steps.
                                    if (animation.l != Float.MAX_VALUE) {
                                        e0.f_2 spring = animation.k;
                                        double value = animation.b;
                                        double velocity = animation.a;
                                        long halfDelta = deltaTime / 2L;
                                        H2.f_2 massState = spring.c(value, velocity, halfDelta);
                                        e0.f_2 updatedSpring = animation.k;
                                        updatedSpring.i = animation.l;
                                        animation.l = Float.MAX_VALUE;
                                        H2.f_2 updatedState = updatedSpring.c(massState.a, massState.b, halfDelta);
                                        animation.b = updatedState.a;
                                        animation.a = updatedState.b;
                                    } else {
                                        H2.f_2 massState = animation.k.c(animation.b, animation.a, deltaTime);
                                        animation.b = massState.a;
                                        animation.a = massState.b;
                                    }
                                    // The value is clamped to the float range before the rest
                                    // test.
                                    float position = animation.b = Math.min(animation.b = Math.max(animation.b, -3.4028235E38F), Float.MAX_VALUE);
                                    float velocity = animation.a;
                                    e0.f_2 spring = animation.k;
                                    spring.getClass();
                                    // The animation is done only when |velocity| is below spring.e
                                    // and its distance to the target is below spring.d. It then
                                    // snaps to the target with zero velocity.
                                    if (!(Math.abs(velocity) < spring.e) || !(Math.abs(position - (float) spring.i) < spring.d)) {
                                        done = 0;
                                    } else {
                                        animation.b = (float) animation.k.i;
                                        animation.a = 0.0F;
                                        done = 1;
                                    }
                                }
                                // The value is clamped again and passed to c whether or not the
                                // animation finished.
                                animation.c(animation.b = Math.max(animation.b = Math.min(animation.b, Float.MAX_VALUE), -3.4028235E38F));
                                // A finished animation is taken out of the delayed map and its
                                // slot in the list is set to null. Setting f then asks for
                                // compaction after the pass.
                                if (done != 0) {
                                    ArrayList endListeners = animation.i;
                                    animation.f = false;
                                    e0.c_2 animationHandler = e0.e_2.b();
                                    animationHandler.a.remove(animation);
                                    ArrayList callbacks = animationHandler.b;
                                    int indexOf = callbacks.indexOf(animation);
                                    if (indexOf >= 0) {
                                        callbacks.set(indexOf, null);
                                        animationHandler.f = true;
                                    }
                                    animation.g = 0L;
                                    animation.c = false;
                                    for (int j = 0; j < endListeners.size(); j++) {
                                        if (endListeners.get(j) != null) {
                                            endListeners.get(j).getClass();
                                            throw new ClassCastException();
                                        }
                                    }
                                    // Null listener slots are removed from back to front, so a
                                    // removal never shifts an index not yet visited.
                                    for (int j = endListeners.size() - 1; j >= 0; j--) {
                                        if (endListeners.get(j) == null) {
                                            endListeners.remove(j);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Null slots are compacted only after the pass. When the list becomes empty on
                    // API 33 or later, the duration-scale listener is unregistered and its holder
                    // is cleared.
                    if (handler.f) {
                        for (int i = animations.size() - 1; i >= 0; i--) {
                            if (animations.get(i) == null) {
                                animations.remove(i);
                            }
                        }
                        if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            V0.c_2 scaleListenerHolder = handler.h;
                            ValueAnimator.unregisterDurationScaleChangeListener((e0.a_2) scaleListenerHolder.p);
                            scaleListenerHolder.p = null;
                        }
                        handler.f = false;
                    }
                    // A new frame callback is posted only while animations remain, so the loop
                    // stops once every animation has finished.
                    if (animations.size() > 0) {
                        V0.c_2 scheduler = handler.e;
                        DispatchRunnable frameRunnable = handler.d;
                        ((Choreographer) scheduler.p).postFrameCallback(new e0.b(frameRunnable));
                    }
                    return;
                }
            case 21:
                loadEmojiTypeface();
                return;
            case 22:
                ((f3.c_2) this.target).t(true);
                return;
            case 23:
                {
                    f3.i delegate = (f3.i) this.target;
                    boolean popupShowing = delegate.h.isPopupShowing();
                    // The popup's showing state is passed to t and also stored in m.
                    delegate.t(popupShowing);
                    delegate.m = popupShowing;
                    return;
                }
            case 24:
                ((TextInputLayout) this.target).s.requestLayout();
                return;
            case 25:
                {
                    k0.u_2 fragment = (k0.u_2) this.target;
                    // The stored r is passed to L and then cleared, so it is handed over only
                    // once.
                    fragment.c0.t.L(fragment.r);
                    fragment.r = null;
                    return;
                }
            default:
                {
                    FastScrollerView fastScrollerView = (FastScrollerView) this.target;
                    RecyclerView recyclerView = fastScrollerView.y;
                    // A missing RecyclerView fails here with NullPointerException.
                    Intrinsics.checkNotNull(recyclerView);
                    // The indicators are refreshed only when the RecyclerView's F flag is set and
                    // an adapter is attached. The view's own F flag is reset in either case.
                    if (recyclerView.F && recyclerView.getAdapter() != null) {
                        fastScrollerView.f();
                    }
                    fastScrollerView.F = false;
                    return;
                }
        }
    }
}
