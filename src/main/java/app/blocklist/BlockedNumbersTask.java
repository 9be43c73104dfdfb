/*
 * Hands a list of blocked numbers to the blocked-numbers screen's list view. The work is posted to
 * the UI thread, so invoke may be called from any thread. An existing BlockedNumbersAdapter is
 * reused, and only its numbers are replaced.
 */
package app.blocklist;

import com.lordatec.commons.activities.ManageBlockedNumbersActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 3: shows the blocked numbers in the screen's list, making its adapter the first time. */
public final class BlockedNumbersTask implements Function0<Object> {
    /**
     * Passed straight to setNumbers, not copied here.
     */
    public final List list;
    public final int kind;
    public final ManageBlockedNumbersActivity activity;

    public BlockedNumbersTask(List list, int kind, ManageBlockedNumbersActivity activity) {
        this.list = list;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // View changes must be made on the UI thread, so both the adapter check and the update are
        // posted there.
        activity.runOnUiThread(() -> {
            // instanceof is also false for a null adapter, so the first call creates one, and an
            // adapter of another type is replaced.
            if (!(activity.getBinding().blockedNumbersList.getAdapter() instanceof BlockedNumbersAdapter)) {
                activity.getBinding().blockedNumbersList.setAdapter(new BlockedNumbersAdapter(activity));
            }
            ((BlockedNumbersAdapter) activity.getBinding().blockedNumbersList.getAdapter()).setNumbers(list);
        });
        return Unit.INSTANCE;
    }
}
