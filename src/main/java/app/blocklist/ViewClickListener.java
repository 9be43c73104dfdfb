/*
 * Kind 1 builds a single-choice dialog from the customization activity's themeNames map. The same
 * object then acts as that dialog's click listener. ids is the state shared by both steps: it
 * fixes the order of theme ids when the dialog is built, and the tapped row index is mapped back
 * through it.
 */
package app.blocklist;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lordatec.commons.activities.CustomizationActivity;

import java.util.ArrayList;

import models.ThemeOption;

/**
 * Click listener that branches on kind. 1 opens the theme chooser of the customization screen; the
 * chosen theme id goes to ThemeCallback kind 2.
 */
public final class ViewClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Row i of the dialog stands for ids.get(i); refilled on every button click.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                {
                    CustomizationActivity activity = (CustomizationActivity) this.target;
                    // Cleared first so repeated clicks do not append a second copy of the ids and
                    // shift every index.
                    this.ids.clear();
                    // Names are built in the same key order, so dialog rows and ids line up.
                    this.ids.addAll(activity.themeNames.keySet());
                    String[] names = new String[this.ids.size()];
                    for (int i = 0; i < names.length; i++) {
                        ThemeOption theme = activity.themeNames.get(this.ids.get(i));
                        names[i] = activity.getString(theme.stringResId);
                    }
                    // A checked index of -1, from a selected theme missing from the map, leaves no
                    // row checked.
                    new AlertDialog.Builder(activity)
                            .setSingleChoiceItems(names, this.ids.indexOf(activity.selectedThemeId), this)
                            .show();
                    return;
                }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, then the chosen id goes to ThemeCallback kind 2; for example, a tap on
        // row 2 passes ids.get(2).
        dialog.dismiss();
        new ThemeCallback((CustomizationActivity) this.target, 2).invoke(this.ids.get(which));
    }
}
