/*
 * Base class for fragments that hold pages; both fields start null, so code that reads them before
 * they are set must check.
 */
package app.export;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.main.PagesAdapter;

/** A fragment that hosts a pager of pages; both are set once its view exists. */
public class PagerFragment extends Fragment {
    public ViewPager2 pager;
    public PagesAdapter adapter;
}
