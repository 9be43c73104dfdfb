/*
 * Pairs a pager with its adapter so both can be passed together; neither can be swapped after
 * construction.
 */
package app.main;

import androidx.viewpager2.widget.ViewPager2;

/** A pager and the adapter of its pages. */
public final class PagerHolder {
    public final PagesAdapter adapter;
    public final ViewPager2 pager;

    public PagerHolder(PagesAdapter adapter, ViewPager2 pager) {
        this.adapter = adapter;
        this.pager = pager;
    }
}
