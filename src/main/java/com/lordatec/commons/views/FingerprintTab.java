/*
 * Checks again, each time the tab becomes visible, whether a biometric can be used, dims and
 * disables the tab when not, and lets the parent open the prompt on showing only while one can.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;

/** The biometric tab where only fingerprints are offered; without one enrolled it shows disabled. */
public class FingerprintTab extends BiometricIdTab {
    public FingerprintTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasFingerprints;

    // The tab works only while a fingerprint is enrolled; without one it is shown disabled.
    public final void checkFingerprints() {
        androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(getContext());
        // BIOMETRIC_SUCCESS means hardware is present and at least one biometric of the weak class
        // or stronger is enrolled; any other answer disables the tab.
        this.hasFingerprints = manager.canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
        setEnabled(this.hasFingerprints);
        setAlpha(this.hasFingerprints ? 1.0f : 0.5f);
    }

    @Override
    public void visibilityChanged(boolean visible) {
        if (visible) {
            checkFingerprints();
        }
        super.visibilityChanged(visible && hasFingerprints);
    }
}
