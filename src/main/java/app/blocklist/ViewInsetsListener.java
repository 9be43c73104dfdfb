package app.blocklist;

import android.app.role.RoleManager;
import android.provider.Telephony;

import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import app.ui.HomeFragment;
import messaging.BackgroundExecutor;

/**
 * Listeners chosen by kind. 7: the answer to the Home tab's SMS role (or default SMS app) request:
 * granted goes on to the permissions, refused finishes the host activity.
 */
public final class ViewInsetsListener implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ViewInsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) owner;
        boolean isDefault;
        if (BackgroundExecutor.isQPlus()) {
            RoleManager roleManager = fragment.requireContext().getSystemService(RoleManager.class);
            isDefault = roleManager != null && RoleHelper.isRoleHeld(roleManager);
        } else {
            isDefault = Objects.equals(Telephony.Sms.getDefaultSmsPackage(fragment.requireContext()), fragment.requireContext().getPackageName());
        }
        if (isDefault) {
            fragment.checkPermissions();
        } else {
            fragment.requireActivity().finish();
        }
    }
}
