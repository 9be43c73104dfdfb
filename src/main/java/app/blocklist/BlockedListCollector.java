/*
 * Reacts to values emitted by flows for the blocked numbers screen, with the action code picking
 * how each value is handled. Code 0 takes the current list of entries and sets which of the list,
 * the empty state and the default-app prompt are visible, then hands a copy of the list to a
 * background task. Code 1 and any other code push a boolean setting into the matching switch.
 * Switch updates set the activity's isUpdatingSwitches flag around setChecked, so the click
 * handler can tell a sync from a user tap. Every branch returns Unit without suspending.
 */
package app.blocklist;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import extensions.ContextHelper;

import messaging.BackgroundExecutor;

import models.BlockedNumber;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class BlockedListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final ManageBlockedNumbersActivity activity;
    public final int action;

    public BlockedListCollector(ManageBlockedNumbersActivity manageBlockedNumbersActivity, int action) {
        this.action = action;
        this.activity = manageBlockedNumbersActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ManageBlockedNumbersActivity manageBlockedNumbersActivity = this.activity;
        switch (this.action) {
            case 0:
                List blockedNumbers = (List) obj;
                if (blockedNumbers == null) {
                    // A null list only hides the list view and leaves the placeholders as they
                    // were.
                    com.lordatec.commons.ViewUtils.hide(manageBlockedNumbersActivity.getBinding().blockedNumbersList);
                } else {
                    if (!blockedNumbers.isEmpty()) {
                        Iterator it = blockedNumbers.iterator();
                        while (it.hasNext()) {
                            // a wildcard entry needs the default app role
                            if (((BlockedNumber) it.next()).number.contains("*")) {
                                manageBlockedNumbersActivity.requestDefaultApp();
                                // One wildcard entry is enough, so the scan stops at the first
                                // match and the default app is requested at most once per
                                // emission.
                                break;
                            }
                        }
                    }
                    // Visibility follows from two inputs. If the numbers cannot be managed, only
                    // the default-app placeholder and its action show. If they can, an empty list
                    // shows the empty placeholder and its action, and a non-empty list shows the
                    // list. For example, canManage true with three entries shows the list and
                    // hides all four placeholders.
                    boolean canManage = ContextHelper.canManageBlockedNumbers(manageBlockedNumbersActivity);
                    boolean showDefaultAppPlaceholder = !canManage;
                    com.lordatec.commons.ViewUtils.showIf(manageBlockedNumbersActivity.getBinding().defaultAppPlaceholder, showDefaultAppPlaceholder);
                    com.lordatec.commons.ViewUtils.showIf(manageBlockedNumbersActivity.getBinding().defaultAppAction, showDefaultAppPlaceholder);
                    com.lordatec.commons.ViewUtils.showIf(manageBlockedNumbersActivity.getBinding().emptyPlaceholder, canManage && blockedNumbers.isEmpty());
                    com.lordatec.commons.ViewUtils.showIf(manageBlockedNumbersActivity.getBinding().emptyPlaceholderAction, canManage && blockedNumbers.isEmpty());
                    boolean showList = canManage && !blockedNumbers.isEmpty();
                    com.lordatec.commons.ViewUtils.showIf(manageBlockedNumbersActivity.getBinding().blockedNumbersList, showList);
                    if (canManage) {
                        // The task gets its own copy, so later structural changes to the emitted
                        // list do not reach it. It only runs when the numbers can be managed.
                        List list = new java.util.ArrayList(blockedNumbers);
                        BackgroundExecutor.execute(new BlockedNumbersTask(list, 3, manageBlockedNumbersActivity));
                    }
                }
                return unit;
            case 1:
                boolean blockUnknown = ((Boolean) obj).booleanValue();
                // setChecked is only called when the value differs, so repeated emissions of the
                // same value do nothing.
                if (manageBlockedNumbersActivity.getBinding().blockUnknown.isChecked() != blockUnknown) {
                    // keeps the click handler from writing the value back
                    manageBlockedNumbersActivity.isUpdatingSwitches = true;
                    manageBlockedNumbersActivity.getBinding().blockUnknown.setChecked(blockUnknown);
                    manageBlockedNumbersActivity.isUpdatingSwitches = false;
                }
                return unit;
            default:
                boolean blockHidden = ((Boolean) obj).booleanValue();
                if (manageBlockedNumbersActivity.getBinding().blockHidden.isChecked() != blockHidden) {
                    manageBlockedNumbersActivity.isUpdatingSwitches = true;
                    manageBlockedNumbersActivity.getBinding().blockHidden.setChecked(blockHidden);
                    manageBlockedNumbersActivity.isUpdatingSwitches = false;
                }
                return unit;
        }
    }
}
