/*
 * Lists the items' titles as single-choice options and preselects the one whose id matches
 * checkedItemId.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import items.PhoneNumberItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A single-choice list; picking an item closes the dialog and hands its value to the callback. */
public final class RadioItemsDialog {
    public final AlertDialog dialog;

    public RadioItemsDialog(Activity activity, ArrayList<PhoneNumberItem> items, int checkedItemId, Function1<Object, ?> callback) {
        String[] titles = new String[items.size()];
        // Stays -1 when no id matches, which shows the list with nothing checked. If several items
        // match, the last one is checked.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).title;
            if (items.get(i).id == checkedItemId) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(activity).setSingleChoiceItems(titles, checked, (d, which) -> {
            // The callback gets the picked item's value, not its id or title, and runs before the
            // dialog closes.
            callback.invoke(items.get(which).value);
            d.dismiss();
        }).create();
        dialog.show();
    }
}
