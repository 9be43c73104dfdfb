/*
 * Runs one of four settings-screen UI tasks on a SettingsFragment, chosen by kind. Kind 0 fills
 * the settingsEmptyRecycleBinSize label from itemCount using a plural resource. Kind 1 calls
 * adjustScrollContentMargin, and kind 2 shows a toast. Any other kind pushes scrollContent down by
 * the panel's measured height, retrying by posting kind 1 while the panel is unmeasured and
 * counting attempts in the fragment's marginRetryCount.
 */
package app.ui;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.SettingsBinding;
import common.ContextExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;

    public TaskRunnable(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                SettingsFragment currentFragment = fragment;
                // These checks skip the update when the fragment is detached or its binding is
                // null; the default kind has no such guard and throws from checkNotNull instead.
                if (currentFragment.isAdded()) {
                    SettingsBinding settingsBinding = currentFragment.binding;
                    if (settingsBinding != null) {
                        TextView textView = settingsBinding.settingsEmptyRecycleBinSize;
                        Resources resources = currentFragment.getResources();
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = Integer.valueOf(currentFragment.itemCount);
                        // itemCount is both the quantity that selects the plural form and the
                        // value formatted into it, so a count of 1 and a count of 3 can pick
                        // different wordings.
                        String quantityString = resources.getQuantityString(2131755022, currentFragment.itemCount, formatArgs);
                        textView.setText(quantityString);
                    }
                }
                return;
            case 1:
                fragment.adjustScrollContentMargin();
                return;
            case 2:
                SettingsFragment settingsFragment = this.fragment;
                if (settingsFragment.isAdded() && settingsFragment.binding != null) {
                    // Kind 2 is guarded the same way as kind 0, so no toast appears once the
                    // fragment's view is gone.
                    ContextExtensions.toast(0, settingsFragment.requireContext(), "\u0110\u00e3 ghi xong 100 tin nh\u1eafn m\u1eabu");
                }
                return;
            default:
                SettingsFragment hostFragment = fragment;
                SettingsBinding settingsBinding2 = hostFragment.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                int height = settingsBinding2.panel.getHeight();
                if (height <= 0) {
                    // The panel is not laid out yet: retry a few times
                    int retries = hostFragment.marginRetryCount;
                    // Allows at most five retries, 50 ms apart, after which the margin stays as it
                    // was. The count lives on the fragment and is cleared only after a successful
                    // measure, so a run that exhausted it leaves none for later calls.
                    if (retries < 5) {
                        hostFragment.marginRetryCount = retries + 1;
                        SettingsBinding settingsBinding3 = hostFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding3);
                        // The retry posts kind 1, so it passes through adjustScrollContentMargin
                        // rather than coming straight back to this branch.
                        settingsBinding3.panel.postDelayed(new TaskRunnable(hostFragment, 1), 50L);
                        return;
                    }
                    return;
                }
                SettingsBinding settingsBinding4 = hostFragment.binding;
                Intrinsics.checkNotNull(settingsBinding4);
                ViewGroup.LayoutParams layoutParams = settingsBinding4.scrollContent.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginParams != null) {
                    // The content's top margin becomes the panel height, e.g. a 120 px panel gives
                    // a 120 px topMargin.
                    marginParams.topMargin = height;
                    SettingsBinding settingsBinding5 = hostFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding5);
                    settingsBinding5.scrollContent.setLayoutParams(marginParams);
                }
                // Reset after any successful measure, even when the params are not
                // MarginLayoutParams, so the next adjustment gets a full set of retries.
                hostFragment.marginRetryCount = 0;
                return;
        }
    }
}
