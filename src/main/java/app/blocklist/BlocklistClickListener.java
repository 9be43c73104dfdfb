/*
 * Handles the terms screen's accept button. Every kind takes the default branch, which records
 * acceptance in the app preferences, starts the splash activity and closes the terms screen.
 */
package app.blocklist;

import android.content.Intent;
import android.view.View;

import com.lordatec.messages.activities.SplashActivity;
import com.lordatec.messages.activities.TermsActivity;

import common.ContextExtensions;

/** Click listener whose behaviour is picked by kind: 11 accepts the terms and routes on. */
public final class BlocklistClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to TermsActivity on every click, so it must be one.
     */
    public final Object target;

    public BlocklistClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // The splash routes on from here: default SMS app next, then the main screen.
                TermsActivity termsActivity = (TermsActivity) this.target;
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the splash started next already sees the flag.
                ContextExtensions.getConfig(termsActivity).prefs.edit().putBoolean("has_accepted_terms", true).apply();
                termsActivity.startActivity(new Intent(termsActivity, SplashActivity.class));
                // Finishing takes the terms screen off the back stack, so Back from the splash
                // does not return to it.
                termsActivity.finish();
                return;
            }
        }
    }
}
