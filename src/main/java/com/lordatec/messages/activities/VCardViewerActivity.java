/*
 * Shows a contact card passed as a Uri in the vcard extra. The card is loaded on a background
 * thread with a VCardActionHandler callback, and the toolbar menu handler is bound to the same
 * Uri.
 */
package com.lordatec.messages.activities;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.VCardLoader;
import app.blocklist.AdapterContext;

import messaging.BackgroundExecutor;
import messaging.NavIconType;

import app.ui.VCardActionHandler;
import app.ui.BaseActivity;
import app.ui.VCardMenuListener;

import app.ui.binding.VCardViewerBinding;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class VCardViewerActivity extends BaseActivity {
    public static final int STABILITY;
    /**
     * The lazy is created at field initialisation but builds the binding only on the first
     * getBinding call, which is the setContentView in onCreate.
     */
    public final Object bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 12));

    static {
        STABILITY = 0;
    }

    public final VCardViewerBinding getBinding() {
        return (VCardViewerBinding) ((Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.isMaterialActivity = true;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        setupMaterialViews(getBinding().vcardCoordinator, getBinding().vcardList, true, false);
        setupScrollListener(getBinding().vcardList, getBinding().vcardToolbar);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("vcard");
        // A missing extra, or one that is not a Uri, becomes null. In that case nothing is loaded
        // and the toolbar menu gets no handler.
        Uri uri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
        if (uri != null) {
            getBinding().vcardToolbar.setOnMenuItemClickListener(new VCardMenuListener(this, 1, uri));
            VCardActionHandler loadCallback = new VCardActionHandler(this, 0);
            BackgroundExecutor.runInBackground(new VCardLoader(this, uri, loadCallback, 12));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Toolbar navigation is set up on every resume rather than once in onCreate.
        AdapterContext.setupToolbar(this, getBinding().vcardToolbar, NavIconType.Arrow, 0, 12);
    }
}
