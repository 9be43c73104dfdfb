/*
 * Routes ViewPager2 page events by kind. Only onPageSelected acts for kinds 0 and 1, and the two
 * scroll methods react to kind 3 alone. The fan-out kind delivers each event to the child
 * callbacks in list order. It reads the list with a size taken before the loop, so callbacks must
 * not be added or removed while an event is being delivered.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.SectionBinding;
import com.google.android.material.button.MaterialButton;
import com.lordatec.messages.R;
import com.lordatec.messages.activities.MainActivity2;
import com.lordatec.messages.activities.OnboardingActivity;
import com.lordatec.messages.views.OnboardingIndicatorView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * One callback whose behaviour is picked by kind, with target cast to match it. Kind 0 expects a
 * MainActivity2, kind 1 an OnboardingActivity, and kind 3 an ArrayList of OnPageChangeCallback
 * callbacks that each event is passed on to.
 */
public final class DispatchingCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-argument form builds the fan-out variant with an empty list of initial capacity 3, so
     * an event reaches nothing until children are added to target.
     */
    public DispatchingCallback() {
        this.kind = 3;
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 fall out of this switch, so their targets never see scroll state changes.
        switch (kind) {
            case 3:
                try {
                    ArrayList callbacks = (ArrayList) target;
                    // The size is read once, so every child that is in the list when dispatch
                    // starts gets the event, in list order.
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // The concurrent-modification failure becomes an IllegalStateException that
                    // names the unsupported operation and keeps the original exception as its
                    // cause.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        // As with scroll state changes, only kind 3 passes scroll offsets on, and every other kind
        // drops them.
        switch (kind) {
            case 3:
                try {
                    ArrayList callbacks = (ArrayList) target;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int tabId;
        int index = 0;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity2 mainActivity = (MainActivity2) target;
                // Position 0 selects contacts and 2 selects settings; 1 and any other
                // position select home.
                if (position == 0) {
                    tabId = R.id.tab_contacts;
                } else if (position != 1) {
                    // For example, position 2 gives tab_settings, while position 3 or any larger
                    // position falls through to tab_home.
                    tabId = position == 2 ? R.id.tab_settings : R.id.tab_home;
                } else {
                    tabId = R.id.tab_home;
                }
                mainActivity.selectTab(tabId);
                return;
            case 1:
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                SectionBinding sectionBinding = onboardingActivity.binding;
                // binding and pages are late-initialised properties of OnboardingActivity, so an
                // event that arrives before they are assigned throws
                // UninitializedPropertyAccessException naming the property.
                if (sectionBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((OnboardingIndicatorView) sectionBinding.second).setCurrentPosition(position);
                List list = onboardingActivity.pages;
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pages");
                    throw null;
                }
                // Only the last page shows Done. With 4 pages, position 3 gives Done and positions
                // 0 to 2 give Next.
                if (position == list.size() - 1) {
                    SectionBinding sectionBinding2 = onboardingActivity.binding;
                    if (sectionBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) sectionBinding2.first).setText(onboardingActivity.getString(R.string.action_done));
                    return;
                }
                SectionBinding sectionBinding3 = onboardingActivity.binding;
                if (sectionBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) sectionBinding3.first).setText(onboardingActivity.getString(R.string.action_next));
                return;
            // Unlike onPageScrollStateChanged and onPageScrolled, any kind other than 0 to 2 is treated here as a callback list.
            default:
                try {
                    // Each child must be a ViewPager2.OnPageChangeCallback, because the cast below
                    // fails for anything else.
                    ArrayList callbacks = (ArrayList) target;
                    int size = callbacks.size();
                    while (index < size) {
                        Object callback = callbacks.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) callback).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }
}
