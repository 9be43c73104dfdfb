/*
 * Supplies the three security pages of a ViewPager2. Each page's layout is picked from its
 * position, and its root view is the SecurityTab itself. Binding hands the tab the required hash,
 * the result callback, the pager and the prompt host. Bound tabs are remembered by position so
 * that updateVisibleTab can later tell each one whether the pager is showing it.
 */
package adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lordatec.commons.views.BiometricIdTab;
import com.lordatec.messages.R;

import interfaces.PasswordCallback;
import interfaces.SecurityTab;
import kotlin.jvm.functions.Function0;

/**
 * The pages of the password pager, one per protection type: PIN, pattern, and the biometric tab
 * (BiometricIdTab where strong biometrics are available, else FingerprintTab).
 */
public final class PasswordPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String requiredHash;
    public final PasswordCallback callback;
    public final ViewPager2 pager;
    public final Function0<?> promptHost;
    public final boolean showBiometricIdTab;
    public final boolean showBiometricPrompt;
    public final SparseArray<SecurityTab> tabs = new SparseArray<>();

    public PasswordPagerAdapter(Context context, String requiredHash, PasswordCallback callback, ViewPager2 pager, Function0<?> promptHost, boolean showBiometricIdTab, boolean showBiometricPrompt) {
        this.context = context;
        this.requiredHash = requiredHash;
        this.callback = callback;
        this.pager = pager;
        this.promptHost = promptHost;
        this.showBiometricIdTab = showBiometricIdTab;
        this.showBiometricPrompt = showBiometricPrompt;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each page its own layout, and keeps a holder
        // made for one page from being reused for another.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than PIN and PATTERN gets a biometric layout, and showBiometricIdTab
        // picks which of the two.
        int layout = viewType == SecurityTab.PIN ? R.layout.tab_pin : viewType == SecurityTab.PATTERN ? R.layout.tab_pattern : showBiometricIdTab ? R.layout.tab_biometric_id : R.layout.tab_fingerprint;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inflated layout's root must implement SecurityTab, or this cast throws.
        SecurityTab tab = (SecurityTab) holder.itemView;
        tab.initTab(requiredHash, callback, pager, promptHost);
        if (tab instanceof BiometricIdTab) {
            ((BiometricIdTab) tab).showPromptWhenVisible = showBiometricPrompt;
        }
        // A rebind at the same position replaces the stored tab. updateVisibleTab only reaches
        // pages that have been bound so far.
        tabs.put(position, tab);
    }

    // Tells each bound tab whether it is the one the pager shows now.
    public void updateVisibleTab() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).visibilityChanged(tabs.keyAt(i) == pager.getCurrentItem());
        }
    }
}
