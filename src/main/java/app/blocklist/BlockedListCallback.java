/*
 * Runs one of five follow-up actions for the blocked numbers screen, chosen by the action code set
 * at construction. Each action takes the single value passed to invoke, and every branch returns
 * Unit. Code 0 opens the edit dialog for an entry, 1 bulk-deletes entries, 2 copies a number, 3
 * starts the export picker for a chosen file, and any other code shows a result toast. Every
 * branch works on the one activity held in the field, reading its view model, launchers and
 * edited-entry field.
 */
package app.blocklist;

import android.content.ActivityNotFoundException;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import dialogs.BlocklistDialog;

import extensions.ContextHelper;

import messaging.OperationResult;

import models.BlockedNumber;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockedListCallback implements Function1 {
    public final ManageBlockedNumbersActivity activity;
    /**
     * Selects the branch in invoke. Any value other than 0 to 3 falls through to the result toast
     * branch.
     */
    public final int action;

    public BlockedListCallback(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int action) {
        this.action = action;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (action) {
            case 0:
                // Any argument that is not a BlockedNumber, including null, becomes null here.
                // That null is both stored as the edited entry and handed to the dialog.
                BlockedNumber blockedNumber = obj instanceof BlockedNumber ? (BlockedNumber) obj : null;
                manageBlockedNumbersActivity.editedBlockedNumber = blockedNumber;
                new BlocklistDialog(manageBlockedNumbersActivity, blockedNumber, new BlockedNumbersSupplier(manageBlockedNumbersActivity, 1));
                return Unit.INSTANCE;
            case 1:
                // The argument is a set of entry ids. Stored entries whose id is in the set are
                // gathered in a first pass and deleted by their number in a second. A null or
                // empty stored list skips both the deletion and the refresh.
                Set set = (Set) obj;
                kotlin.Lazy viewModelLazy = manageBlockedNumbersActivity.viewModelLazy;
                java.util.List blockedNumbers = (java.util.List) ((ManageBlockedNumbersActivity.BlockedNumbersViewModel) viewModelLazy.getValue()).blockedNumbers.getValue();
                if (blockedNumbers != null && !blockedNumbers.isEmpty()) {
                    ArrayList selected = new ArrayList();
                    Iterator it = blockedNumbers.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (set.contains(((BlockedNumber) next).id)) {
                            selected.add(next);
                        }
                    }
                    Iterator selectedIt = selected.iterator();
                    while (selectedIt.hasNext()) {
                        ContextHelper.deleteBlockedNumber(manageBlockedNumbersActivity, ((BlockedNumber) selectedIt.next()).number);
                    }
                    ((ManageBlockedNumbersActivity.BlockedNumbersViewModel) viewModelLazy.getValue()).refresh();
                }
                return Unit.INSTANCE;
            case 2:
                BlockedNumber selectedNumber = (BlockedNumber) obj;
                ContextHelper.copyToClipboard(manageBlockedNumbersActivity, selectedNumber.number);
                return Unit.INSTANCE;
            case 3:
                File file = (File) obj;
                try {
                    String name = file.getName();
                    // Only the file's name reaches the export launcher, and its parent path is
                    // dropped. If no activity can handle the request, a toast with a fixed message
                    // is shown; any other failure is shown as an error toast.
                    manageBlockedNumbersActivity.exportLauncher.launch(name);
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException ex) {
                    ContextHelper.toast(manageBlockedNumbersActivity, 2131887258, 1);
                    return Unit.INSTANCE;
                } catch (Exception ex) {
                    ContextHelper.showErrorToast(manageBlockedNumbersActivity, ex);
                    return Unit.INSTANCE;
                }
            default:
                OperationResult result = (OperationResult) obj;
                int ordinal = result.ordinal();
                // Ordinal 1 of the result selects one message, and every other ordinal, including
                // 0, selects the other.
                ContextHelper.toast(manageBlockedNumbersActivity, ordinal != 1 ? 2131886441 : 2131886443, 0);
                return Unit.INSTANCE;
        }
    }
}
