/*
 * Decides from the stored sideloading status whether to run the sideloading check, show the
 * sideloading dialog or go straight to loading the theme configuration, then shows a layout that
 * must contain an image and a progress bar.
 */
package com.lordatec.messages.activities;

import app.blocklist.ActionRunner;

import dialogs.DeferredAction;
import dialogs.SideloadingDialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import common.ContextExtensions;

import callbacks.SplashCallback;

public final class SplashActivity extends AppCompatActivity {
    public static final int STABILITY;
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // checkSideloadingStatus calls super.onCreate itself, so the activity is initialised
        // before inflation. The layout is set even when the check returns early.
        checkSideloadingStatus(bundle);
        View view = getLayoutInflater().inflate(2131492907, null, false);
        // missingId tracks the view being checked, so the exception names the first required child
        // that is absent.
        int missingId = 2131296860;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296860);
        if (imageView != null) {
            missingId = 2131297181;
            if (((ProgressBar) ViewBindings.findChildViewById(view, 2131297181)) != null) {
                setContentView((ConstraintLayout) view);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the activity is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void checkSideloadingStatus(Bundle bundle) {
        super.onCreate(bundle);
        // Status 0 runs the sideloading check and stops here if it returns true. Status 1 shows
        // the dialog and stops. Any other value, and status 0 when the check returns false, goes
        // on to load the theme configuration.
        if (ContextExtensions.getBaseConfig(this).prefs.getInt("app_sideloading_status", 0) == 0) {
            if (AppUtils.checkAppSideloading(this)) {
                return;
            }
        } else if (ContextExtensions.getBaseConfig(this).prefs.getInt("app_sideloading_status", 0) == 1) {
            new SideloadingDialog(this, new SplashCallback(this, 0));
            return;
        }
        ActionRunner actionRunner = new ActionRunner(1, this);
        com.lordatec.commons.ThemeColors.loadConfig(this, new DeferredAction(this, 4, actionRunner));
    }
}
