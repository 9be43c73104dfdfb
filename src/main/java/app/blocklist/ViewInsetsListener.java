package app.blocklist;

import android.app.role.RoleManager;
import android.provider.Telephony;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lordatec.commons.activities.CustomizationActivity;

import java.util.Objects;

import app.ui.ContactsFragment;
import app.ui.HomeFragment;
import messaging.BackgroundExecutor;

/**
 * Toolbar menu, window insets and activity result listener that branches on kind. 0 is the
 * customization screen's menu: Save stores the colours. 6 gives the Contacts tab's header its
 * inflated top padding plus the status bar height. 7 is the answer to the Home tab's SMS role (or
 * default SMS app) request: granted goes on to the permissions, refused finishes the host activity.
 */
public final class ViewInsetsListener implements Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener, ActivityResultCallback {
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
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        if (this.kind == 12) {
            // The thread customization content: its own top padding plus the status bar.
            view.setPadding(view.getPaddingLeft(), ((com.lordatec.messages.activities.ThreadCustomizationActivity) this.target).topPadding + top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        }
        ContactsFragment fragment = (ContactsFragment) this.target;
        view.setPadding(view.getPaddingLeft(), fragment.getHeaderPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    @Override
    public final void onActivityResult(Object result) {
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
