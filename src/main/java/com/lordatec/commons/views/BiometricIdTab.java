/*
 * Shows the system biometric prompt over the activity that promptHost returns and reports a
 * successful recognition to the PasswordCallback given in initTab. initTab must run before the
 * button is pressed or the tab becomes visible, since both paths reach showPrompt, which reads
 * promptHost and callback. The prompt opens on visibility only when showPromptWhenVisible is set,
 * and that field starts false.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lordatec.messages.R;

import interfaces.PasswordCallback;
import interfaces.SecurityTab;
import kotlin.jvm.functions.Function0;

/**
 * Unlocks through the system's biometric prompt, opened by the tab's button or, when asked for,
 * as soon as the tab shows. A recognised finger or face passes with an empty hash.
 */
public class BiometricIdTab extends ConstraintLayout implements SecurityTab {
    public PasswordCallback callback;
    public Function0<?> promptHost;
    public boolean showPromptWhenVisible;

    public BiometricIdTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initTab(String requiredHash, PasswordCallback callback, ViewPager2 pager, Function0<?> promptHost) {
        this.callback = callback;
        this.promptHost = promptHost;
        findViewById(R.id.open_biometric_prompt).setOnClickListener(view -> showPrompt());
    }

    @Override
    public void visibilityChanged(boolean visible) {
        if (visible && showPromptWhenVisible) {
            showPrompt();
        }
    }

    public final void showPrompt() {
        // promptHost must yield a FragmentActivity; anything else fails the cast.
        FragmentActivity activity = (FragmentActivity) promptHost.invoke();
        // The main executor delivers the result on the UI thread; only success is overridden, so
        // errors, cancels and failed attempts report nothing to the callback.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                callback.onPasswordVerified(BIOMETRIC, "");
            }
        });
        // A negative button text is set because the builder refuses to build without one when
        // device credentials are not allowed.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.authentication_required))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .build());
    }
}
