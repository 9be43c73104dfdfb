package app.blocklist;

import android.app.role.RoleManager;
import android.provider.Telephony;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.lordatec.commons.activities.CustomizationActivity;

import java.util.Objects;

import app.ui.HomeFragment;
import messaging.BackgroundExecutor;

/**
 * Toolbar menu, activity result and window insets listener that branches on kind. 0 is the
 * customization screen's menu: Save stores the colours. 7: the answer to the Home tab's SMS role (or
 * default SMS app) request: granted goes on to the permissions, refused finishes the host activity.
 */
public final class ViewInsetsListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ViewInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                if (item.getItemId() == 2131297255) {
                    ((CustomizationActivity) this.target).saveColors();
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) this.target;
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
