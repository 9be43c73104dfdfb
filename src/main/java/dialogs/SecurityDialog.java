/*
 * Inflates a pager of password tabs, ties it to a tab strip with fixed titles and shows it with
 * only a Cancel button. The adapter gets this object as its PasswordCallback, so a verified
 * password comes back through onPasswordVerified. That method closes the dialog and reports the
 * hash and type. Cancel reports an empty hash, type 0 and false instead.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import adapters.PasswordPagerAdapter;
import callbacks.ActivityCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lordatec.messages.R;

import common.ContextExtensions;
import interfaces.PasswordCallback;
import kotlin.jvm.functions.Function3;

/**
 * Sets the app password (PIN, pattern or biometrics, one tab each; type -1) or, given the stored
 * hash and its type, asks for it with only that tab. The callback gets the hash, the type, and whether a
 * password was given (false when the dialog is cancelled).
 */
public final class SecurityDialog implements PasswordCallback {
    public final Function3<? super String, ? super Integer, ? super Boolean, ?> callback;
    public final AlertDialog dialog;

    public SecurityDialog(Activity activity, String requiredHash, int type, Function3<? super String, ? super Integer, ? super Boolean, ?> callback) {
        this.callback = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_security, null);
        ViewPager2 pager = view.findViewById(R.id.dialog_tab_view_pager);
        TabLayout tabs = view.findViewById(R.id.dialog_tab_layout);
        PasswordPagerAdapter adapter = new PasswordPagerAdapter(activity, requiredHash, this, pager, new ActivityCallback(21, activity), ContextExtensions.isAlternativeUnlockAvailable(activity), false);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Calls updateVisibleTab on every page change, including the programmatic jump to
                // the requested type below, because the callback is registered before that jump.
                adapter.updateVisibleTab();
            }
        });
        // Titles are indexed by page position, so page 0 is PIN, 1 is pattern and 2 is biometrics.
        // A type value therefore doubles as a page index.
        int[] titles = {R.string.pin, R.string.pattern, R.string.biometrics};
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(titles[position])).attach();
        // For a given type such as 1, the pager jumps to the pattern page without animation,
        // swiping is disabled and the tabs are hidden, so only that method can be used.
        if (type >= 0) {
            pager.setCurrentItem(type, false);
            pager.setUserInputEnabled(false);
            tabs.setVisibility(View.GONE);
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, (d, which) -> callback.invoke("", 0, false))
                .create();
        dialog.show();
    }

    @Override
    public void onPasswordVerified(int type, String hash) {
        dialog.dismiss();
        callback.invoke(hash, type, true);
    }
}
