/*
 * Refreshes a thread screen's adapter with the activity's current item list, then scrolls the
 * messages list toward a stored position, clamped to the last row.
 */
package updates;

import com.lordatec.messages.activities.ThreadActivity;

/** Runs on a thread screen's UI thread, by kind. 1: after a deletion, shows its rows again where the first deleted one was (-1: where the list is). */
public final class ListUpdateRunnable implements Runnable {
    public final ThreadActivity activity;
    public final int position;
    public final int kind;

    public ListUpdateRunnable(ThreadActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.threadAdapter.updateItems(activity.threadItems);
        // A negative position leaves the scroll alone, and an empty list has no row to reach. The
        // clamp stops a stale position from overshooting: position 7 with 5 items scrolls to 4.
        if (position >= 0 && !activity.threadItems.isEmpty()) {
            activity.getBinding().messagesList.scrollToPosition(Math.min(position, activity.threadItems.size() - 1));
        }
    }
}
