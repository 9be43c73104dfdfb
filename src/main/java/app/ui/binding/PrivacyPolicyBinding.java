/*
 * Holds a screen's views, a coordinator layout, a toolbar and a web view, so they can be reached
 * as fields. The constructor only stores the references it is given. root and coordinator share a
 * type and may or may not be one view; getRoot always returns root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class PrivacyPolicyBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final CoordinatorLayout coordinator;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    public PrivacyPolicyBinding(
            CoordinatorLayout root,
            CoordinatorLayout coordinator,
            MaterialToolbar toolbar,
            WebView webView) {
        this.root = root;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
