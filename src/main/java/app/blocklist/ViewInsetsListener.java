/*
 * One object serves three listener interfaces. The host must register it only in the role that
 * matches its kind, because each branch casts target to the type that kind expects. Menu clicks
 * return true only for the item they handle, so other items fall through to default handling.
 * Inset handling changes only the view's top padding and returns the insets unconsumed.
 */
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
import com.lordatec.messages.R;
import com.lordatec.messages.activities.ArchivedConversationsActivity;
import com.lordatec.messages.activities.RecycleBinConversationsActivity;

import java.util.Objects;

import app.ui.ArchivedConversationsTask;
import app.ui.ContactsFragment;
import app.ui.HomeFragment;
import components.ConfirmationDialog;
import messaging.BackgroundExecutor;

/**
 * Toolbar menu, window insets and activity result listener that branches on kind. 0 is the
 * customization screen's menu: Save stores the colours. 5 is the archived screen's menu: deleting
 * every archived conversation, once confirmed. 8 is the recycle bin's: emptying it, once confirmed. 6 gives the Contacts tab's header its
 * inflated top padding plus the status bar height. 7 is the answer to the Home tab's SMS role (or
 * default SMS app) request: granted goes on to the permissions, refused finishes the host activity.
 */
public final class ViewInsetsListener implements Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener, ActivityResultCallback {
    public final int kind;
    /**
     * Its type depends on kind: CustomizationActivity, ArchivedConversationsActivity,
     * RecycleBinConversationsActivity, ThreadCustomizationActivity, ContactsFragment or
     * HomeFragment.
     */
    public final Object target;

    public ViewInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                // The item id is compared with a numeric literal, not a resource constant; any
                // other item returns false.
                if (item.getItemId() == 2131297255) {
                    ((CustomizationActivity) this.target).saveColors();
                    return true;
                }
                return false;
            case 5:
                if (item.getItemId() == R.id.empty_archive) {
                    ArchivedConversationsActivity activity = (ArchivedConversationsActivity) this.target;
                    // Nothing is deleted until the user confirms. ArchivedConversationsTask kind 1
                    // is handed over as the confirm action, and the title is the menu label plus a
                    // question mark.
                    new ConfirmationDialog(activity, activity.getString(R.string.empty_archive) + "?", 0, 0, 0, new ArchivedConversationsTask(activity, 1), 124);
                    return true;
                }
                return false;
            case 8:
                if (item.getItemId() == R.id.empty_recycle_bin) {
                    RecycleBinConversationsActivity activity = (RecycleBinConversationsActivity) this.target;
                    // emptyRecycleBin is passed as a method reference and runs only when the user
                    // confirms.
                    new ConfirmationDialog(activity, activity.getString(R.string.empty_recycle_bin) + "?", 0, 0, 0, activity::emptyRecycleBin, 124);
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the status bar's top inset is used; for example, a 56 px base padding and a 24 px
        // status bar give 80 px.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Every kind except 12 falls through to the Contacts tab branch, so target must be a
        // ContactsFragment there.
        if (this.kind == 12) {
            // The thread customization content: its own top padding plus the status bar.
            view.setPadding(view.getPaddingLeft(), ((com.lordatec.messages.activities.ThreadCustomizationActivity) this.target).topPadding + top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        }
        ContactsFragment fragment = (ContactsFragment) this.target;
        // Same rule here: the fragment's stored header padding keeps repeated inset passes from
        // adding up.
        view.setPadding(view.getPaddingLeft(), fragment.getHeaderPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = (HomeFragment) this.target;
        boolean isDefault;
        // RoleManager needs API 29; older versions compare the system default SMS package with
        // this app's.
        if (BackgroundExecutor.isQPlus()) {
            RoleManager roleManager = fragment.requireContext().getSystemService(RoleManager.class);
            // A missing RoleManager counts as not default.
            isDefault = roleManager != null && RoleHelper.isRoleHeld(roleManager);
        } else {
            // Objects.equals handles a null default package, which counts as not default.
            isDefault = Objects.equals(Telephony.Sms.getDefaultSmsPackage(fragment.requireContext()), fragment.requireContext().getPackageName());
        }
        if (isDefault) {
            fragment.checkPermissions();
        } else {
            // Refusal closes the whole host activity, not only the fragment.
            fragment.requireActivity().finish();
        }
    }
}
