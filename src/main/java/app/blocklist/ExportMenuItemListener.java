/*
 * Handles the import and export items of the blocklist popup menus for two screens. Kind 0 means
 * the blocked numbers screen, and any other kind means the blocked keywords screen. The stored
 * host is cast to the matching activity, so the kind must agree with the host's real class or the
 * cast throws. Export opens a BlocklistDialog seeded with the last saved export path and a
 * callback for the chosen file, and import starts the activity's import launcher. Both return true
 * once the item is recognised, and false for any other item.
 */
package app.blocklist;

import app.database.SettingsAccess;

import app.ui.ActionModeCallback;

import android.content.ActivityNotFoundException;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import dialogs.BlocklistDialog;

import extensions.ContextHelper;

public final class ExportMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AdapterContext host;
    public final int kind;

    public ExportMenuItemListener(AdapterContext adapterContext, int kind) {
        this.kind = kind;
        this.host = adapterContext;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        AdapterContext adapterContext = this.host;
        switch (kind) {
            case 0:
                ManageBlockedNumbersActivity manageBlockedNumbersActivity = (ManageBlockedNumbersActivity) adapterContext;
                int itemId = menuItem.getItemId();
                if (itemId == 2131296733) {
                    // An empty string is the fallback when no export path has been saved yet.
                    String lastNumbersPath = ContextHelper.getBaseConfig(manageBlockedNumbersActivity).prefs.getString("last_blocked_numbers_export_path", "");
                    // Action 3 of the callback receives the chosen file and starts the export
                    // launcher with the file's name.
                    BlockedListCallback blockedListCallback = new BlockedListCallback(manageBlockedNumbersActivity, 3);
                    new BlocklistDialog(manageBlockedNumbersActivity, lastNumbersPath, blockedListCallback);
                    return true;
                } else if (itemId != 2131296863) {
                    return false;
                } else {
                    // Launch failures are caught and shown as a toast, and the item still counts
                    // as handled.
                    try {
                        manageBlockedNumbersActivity.importLauncher.launch(manageBlockedNumbersActivity.importMimeType);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        ContextHelper.toast(manageBlockedNumbersActivity, 2131887258, 1);
                        return true;
                    } catch (Exception e) {
                        ContextHelper.showErrorToast(manageBlockedNumbersActivity, e);
                        return true;
                    }
                }
            default:
                ManageBlockedKeywordsActivity manageBlockedKeywordsActivity = (ManageBlockedKeywordsActivity) adapterContext;
                int itemId2 = menuItem.getItemId();
                if (itemId2 == 2131296726) {
                    String lastKeywordsPath = SettingsAccess.from(manageBlockedKeywordsActivity).prefs.getString("last_blocked_keyword_export_path", "");
                    ActionModeCallback actionModeCallback = new ActionModeCallback(manageBlockedKeywordsActivity, 1);
                    new BlocklistDialog(manageBlockedKeywordsActivity, lastKeywordsPath, actionModeCallback);
                    return true;
                } else if (itemId2 != 2131296862) {
                    return false;
                } else {
                    try {
                        // Keyword import always asks for plain text, whereas the numbers branch
                        // uses the MIME type held by its activity.
                        manageBlockedKeywordsActivity.importLauncher.launch("text/plain");
                        return true;
                    } catch (ActivityNotFoundException e) {
                        ContextHelper.toast(manageBlockedKeywordsActivity, 2131887258, 1);
                        return true;
                    } catch (Exception e2) {
                        ContextHelper.showErrorToast(manageBlockedKeywordsActivity, e2);
                        return true;
                    }
                }
        }
    }
}
