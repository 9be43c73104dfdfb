/*
 * Runs a fragment's follow-up step after background work, picked by kind; any kind but 28 just
 * returns Unit.
 */
package app.common;

import android.app.Activity;

import app.export.ImportFragment;

import com.lordatec.messages.R;

import common.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of a fragment's background work, chosen by kind. 28: the import sheet shows how
 * the import went and closes.
 */
public final class FragmentCallback implements Function1 {
    public final int kind;
    public final Object fragment;

    public FragmentCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 28:
                {
                    ImportFragment importFragment = (ImportFragment) this.fragment;
                    // Here the result is the number of imported entries.
                    int imported = (Integer) obj;
                    Activity activity = importFragment.getActivity();
                    // A fragment no longer attached has no activity, so nothing is shown or
                    // dismissed.
                    if (activity != null) {
                        // The result arrives from background work, so the toast and dismissal move
                        // to the UI thread.
                        activity.runOnUiThread(() -> {
                            // A count of 0 shows the no-entries message; any positive count shows
                            // the success one.
                            ContextExtensions.showToast(activity, imported > 0 ? R.string.importing_successful : R.string.no_entries_for_importing, 0);
                            // dismissAllowingStateLoss still closes the sheet if the activity has
                            // already saved its state.
                            importFragment.dismissAllowingStateLoss();
                        });
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
