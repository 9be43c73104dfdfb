/*
 * Shows HTML terms text with a tappable, highlighted link to the detailed privacy policy, an
 * agreement sentence whose "privacy policy" phrase is also tappable, and an accept button. The
 * layout is inflated by hand, and each required child is checked before the binding is built. The
 * first missing child ends onCreate with an exception naming it.
 */
package com.lordatec.messages.activities;

import app.ui.BaseActivity;
import app.ui.TermsLinkClickListener;

import app.ui.binding.SectionBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.lordatec.commons.ThemeColors;
import com.google.android.material.button.MaterialButton;

import app.blocklist.BlocklistClickListener;

public final class TermsActivity extends BaseActivity {
    public static final int STABILITY;
    public SectionBinding binding;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492908, null, false);
        // missingId starts at the button and is moved to whichever later check fails, so the
        // message names the first absent view.
        int missingId = 2131296443;
        MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296443);
        if (acceptButton != null) {
            if (((NestedScrollView) ViewBindings.findChildViewById(view, 2131297271)) != null) {
                TextView termsText = (TextView) ViewBindings.findChildViewById(view, 2131297513);
                if (termsText != null) {
                    TextView privacyText = (TextView) ViewBindings.findChildViewById(view, 2131297523);
                    if (privacyText != null) {
                        if (((TextView) ViewBindings.findChildViewById(view, 2131297524)) != null) {
                            // The scroll view and the last TextView are only checked for presence
                            // and are not passed to the binding.
                            this.binding = new SectionBinding((ConstraintLayout) view, acceptButton, termsText, privacyText, 1);
                            setContentView((ConstraintLayout) view);
                            String termsOfUse = getString(2131887268);
                            // Flag 63 is Html.FROM_HTML_MODE_COMPACT. The result is copied into a
                            // SpannableString because a Spanned cannot take new spans.
                            Spanned spannedFromHtml = Html.fromHtml(termsOfUse, 63);
                            SpannableString spannableString = new SpannableString(spannedFromHtml);
                            String plainText = spannableString.toString();
                            // The search is case-sensitive and runs on the parsed plain text, so
                            // its offsets line up with the spannable. When the phrase is absent,
                            // the text is shown with no link.
                            int linkStart = kotlin.text.StringsKt.indexOf(plainText, "Click here to view detailed privacy policy", 0, false);
                            if (linkStart != -1) {
                                // 42 is the length of the link text
                                int linkEnd = linkStart + 42;
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The click span and the
                                // background span cover the same range.
                                spannableString.setSpan(new TermsLinkClickListener(this, 1), linkStart, linkEnd, 33);
                                // #33FFFFFF is white at alpha 0x33, roughly 20 percent opacity.
                                int color = Color.parseColor("#33FFFFFF");
                                spannableString.setSpan(new BackgroundColorSpan(color), linkStart, linkEnd, 33);
                            }
                            ((TextView) this.binding.second).setText(spannableString);
                            ((TextView) this.binding.second).setMovementMethod(LinkMovementMethod.getInstance());
                            ((TextView) this.binding.second).setHighlightColor(0);
                            // As with the terms text, LinkMovementMethod lets taps reach the click
                            // span, and highlight color 0 stops the selection flash on tap.
                            String agreement = getString(2131887266);
                            SpannableString agreementText = new SpannableString(agreement);
                            // Unlike the terms, this string is not parsed as HTML, and the search
                            // ignores case, so "Privacy Policy" also matches. 14 is the length of
                            // "privacy policy".
                            int policyStart = kotlin.text.StringsKt.indexOf(agreement, "privacy policy", 0, true);
                            if (policyStart != -1) {
                                int policyEnd = policyStart + 14;
                                agreementText.setSpan(new TermsLinkClickListener(this, 0), policyStart, policyEnd, 33);
                                int color2 = Color.parseColor("#33FFFFFF");
                                agreementText.setSpan(new BackgroundColorSpan(color2), policyStart, policyEnd, 33);
                            }
                            ((TextView) this.binding.third).setText(agreementText);
                            ((TextView) this.binding.third).setMovementMethod(LinkMovementMethod.getInstance());
                            ((TextView) this.binding.third).setHighlightColor(0);
                            ((MaterialButton) this.binding.first).setOnClickListener(new BlocklistClickListener(11, this));
                            // Returning here skips the exception below, which is reached only when
                            // a required view is missing.
                            return;
                        }
                        missingId = 2131297524;
                    } else {
                        missingId = 2131297523;
                    }
                } else {
                    missingId = 2131297513;
                }
            } else {
                missingId = 2131297271;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status bar is recolored on each resume so it follows the current background color.
        updateStatusBarColor(ThemeColors.getBackgroundColor(this));
    }
}
