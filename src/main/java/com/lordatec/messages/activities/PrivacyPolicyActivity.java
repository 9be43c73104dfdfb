/*
 * Shows the privacy policy as HTML from a string resource in a WebView, under a toolbar whose back
 * arrow closes the screen.
 */
package com.lordatec.messages.activities;

import android.os.Bundle;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.AdapterContext;
import app.ui.BaseActivity;
import app.ui.binding.PrivacyPolicyBinding;

import com.lordatec.messages.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import messaging.NavIconType;

/** The privacy policy, shown in a web view from the app's own text. */
public final class PrivacyPolicyActivity extends BaseActivity {
    public final Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 7));

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        getBinding().toolbar.setTitle(R.string.privacy_policy);
        AdapterContext.setupToolbar(this, getBinding().toolbar, NavIconType.Arrow, 0, 12);
        // Set after setupToolbar, so it replaces any navigation listener that call may have set.
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());
        // The page comes from a resource string, not a URL. A null base URL makes the page's
        // origin about:blank.
        getBinding().webView.loadDataWithBaseURL(null, getString(R.string.privacy_policy_html), "text/html", "UTF-8", null);
    }
}
