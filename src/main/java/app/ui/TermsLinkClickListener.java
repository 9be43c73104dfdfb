/*
 * A clickable span on the terms screen's text that starts the privacy policy screen and draws
 * itself as an underlined link.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lordatec.messages.activities.PrivacyPolicyActivity;
import com.lordatec.messages.activities.TermsActivity;

/**
 * The privacy-policy links of the terms screen: kind 0 in the short agreement text, kind 1 in the
 * terms themselves. Both open the policy screen.
 */
public final class TermsLinkClickListener extends ClickableSpan {
    public final TermsActivity activity;
    public final int kind;

    public TermsLinkClickListener(TermsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View widget) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(true);
        paint.setColor(paint.linkColor);
    }
}
