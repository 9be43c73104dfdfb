/*
 * Does the recycle-bin work for a settings row. Kind 0 empties the bin, then every kind counts the
 * remaining items and writes the count into emptyRecycleBinSize on the UI thread.
 */
package app.ui;

import android.app.Activity;

import com.lordatec.messages.R;

import app.ui.binding.MainSettingsBinding;
import common.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background work of the settings screen's or tab's recycle-bin row: 0 empties the bin, 1 counts
 * what it holds; the row then shows the count.
 */
public final class SettingsCallback implements Function0<Unit> {
    public final Activity activity;
    public final MainSettingsBinding binding;
    public final int kind;

    public SettingsCallback(Activity activity, MainSettingsBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 0) {
            ContextExtensions.emptyRecycleBin(activity);
        }
        // Counted after any emptying, so kind 0 reports what remains after the empty.
        int count = ContextExtensions.getRecycleBinItemCount(activity);
        // The count both picks the plural form and fills its placeholder, so 3 gives the quantity
        // string for 3 with 3 in it.
        activity.runOnUiThread(() -> binding.emptyRecycleBinSize.setText(activity.getResources().getQuantityString(R.plurals.recycle_bin_items, count, count)));
        return Unit.INSTANCE;
    }
}
