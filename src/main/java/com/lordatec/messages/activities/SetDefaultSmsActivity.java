/*
 * Asks the system to make this app the default SMS app and moves on to MainActivity2 once it is.
 * The check runs in onResume and again when the request's result comes back. The screen therefore
 * closes both after the system dialog and after the setting is changed elsewhere and the user
 * returns. When BackgroundExecutor.isQPlus holds, the SMS role is checked through RoleManager.
 * Otherwise the platform's default SMS package is compared with this app's package.
 */
package com.lordatec.messages.activities;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.blocklist.RoleHelper;
import app.ui.BaseActivity;

import com.lordatec.messages.R;

import messaging.BackgroundExecutor;

/** Asks to become the default SMS app, and opens the main screen once the app is. */
public final class SetDefaultSmsActivity extends BaseActivity {
    /**
     * Registered in a field initializer, before the activity starts, as the result API requires.
     * The result itself is ignored, and the default state is checked again instead.
     */
    public final ActivityResultLauncher<Intent> roleRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> openMainIfDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_default_sms);
        findViewById(R.id.set_default_sms_button).setOnClickListener(v -> requestSmsRole());
    }

    @Override
    public final void onResume() {
        super.onResume();
        openMainIfDefault();
    }

    public final boolean isDefaultSmsApp() {
        if (BackgroundExecutor.isQPlus()) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            // A missing RoleManager or an unavailable role counts as not being the default.
            return roleManager != null && RoleHelper.isRoleAvailable(roleManager) && RoleHelper.isRoleHeld(roleManager);
        }
        return getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this));
    }

    public final void requestSmsRole() {
        RoleManager roleManager = getSystemService(RoleManager.class);
        // Without the role it falls back to the change-default intent naming this package. Both
        // requests use the same launcher, so both end in openMainIfDefault.
        if (roleManager != null && RoleHelper.isRoleAvailable(roleManager)) {
            roleRequestLauncher.launch(RoleHelper.createRequestRoleIntent(roleManager));
        } else {
            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
            roleRequestLauncher.launch(intent);
        }
    }

    public final void openMainIfDefault() {
        if (isDefaultSmsApp()) {
            startActivity(new Intent(this, MainActivity2.class));
            // Finished, so Back from the main screen does not land here again.
            finish();
        }
    }
}
