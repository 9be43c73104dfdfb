/*
 * Holds the flow the PIN and pattern tabs share: a subclass turns its input into a string and
 * calls submit, which hashes it and either checks it or runs the two-step set-up. initTab must
 * come first, as it stores the hash, the callback and the pager and sets the first-entry title;
 * subclasses supply the type, the title view and both title strings.
 */
package com.lordatec.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import common.ContextExtensions;
import interfaces.PasswordCallback;
import interfaces.SecurityTab;
import kotlin.jvm.functions.Function0;

/**
 * The PIN and pattern tabs' common part. On the lock an entry is checked against the stored hash;
 * when a new password is set, it is asked twice and the two entries must match.
 */
public abstract class PasswordTab extends ConstraintLayout implements SecurityTab {
    public String requiredHash = "";
    /**
     * The hash of the first entry while a new password is being set; it is empty until then and
     * again after a mismatch.
     */
    public String firstHash = "";
    public PasswordCallback callback;
    public ViewPager2 pager;

    public PasswordTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getType();

    public abstract TextView getTitleView();

    // The title asking for the first entry, or for the repeated one.
    public abstract int getTitleId(boolean repeat);

    @Override
    public void initTab(String requiredHash, PasswordCallback callback, ViewPager2 pager, Function0<?> promptHost) {
        this.requiredHash = requiredHash;
        this.callback = callback;
        this.pager = pager;
        getTitleView().setText(getTitleId(false));
    }

    @Override
    public void visibilityChanged(boolean visible) {
    }

    public final void submit(String password, int wrongMessageId) {
        String hash = SecurityTab.hash(password);
        // Example of set-up: entering 1234 stores its hash and asks for a repeat; 1243 next clears
        // the stored hash, restores the first title and shows the mismatch toast, while 1234
        // instead reports the hash to the callback.
        if (!requiredHash.isEmpty()) {
            if (hash.equals(requiredHash)) {
                callback.onPasswordVerified(getType(), hash);
            } else {
                ContextExtensions.showToast(getContext(), wrongMessageId, 0);
            }
        } else if (firstHash.isEmpty()) {
            firstHash = hash;
            getTitleView().setText(getTitleId(true));
        } else if (hash.equals(firstHash)) {
            callback.onPasswordVerified(getType(), hash);
        } else {
            firstHash = "";
            getTitleView().setText(getTitleId(false));
            ContextExtensions.showToast(getContext(), com.lordatec.messages.R.string.passwords_do_not_match, 0);
        }
    }
}
