/*
 * Supplies ViewPager2 with the main screen's fragments by position. getItemCount fixes the pages
 * at three, so createFragment only sees positions 0 to 2.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The main screen's three pages: contacts, conversations and settings. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new fragment, since the adapter creates and restores them itself.
        // Any position past 1 gives the settings page.
        switch (position) {
            case 0:
                return new ContactsFragment();
            case 1:
                return new HomeFragment();
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
