/*
 * Base activity holding shared colour and layout helpers. The instance helpers pad a scrolling
 * view for system bar insets and raise a toolbar while content is scrolled. onResume repaints the
 * window background unless useCustomColors is set. The static helpers colour a toolbar or a menu
 * for any activity. The helpers only install listeners or set colours; callers choose when to run
 * them.
 */
package app.blocklist;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The commons base activity: custom colours and the content views. The messages activities extend
 * it through app.ui.BaseActivity.
 */
public class AdapterContext extends AppCompatActivity {
    /**
     * When true, onResume leaves the window background alone, so colours set with
     * applyBackgroundColor stay.
     */
    public boolean useCustomColors;

    /**
     * Lets the content draw under transparent system bars: the scrolling view gets the navigation
     * bar's height as bottom padding, and the top bar's when there is no top search menu.
     */
    public void setupMaterialViews(CoordinatorLayout coordinator, View nestedView, boolean useTransparentNavigation, boolean useTopSearchMenu) {
        // The base paddings are read once, outside the listener, so repeated inset passes add to
        // the layout's own padding instead of piling up. A base bottom of 16 plus a 48-pixel
        // navigation bar gives 64 on every pass.
        int basePaddingTop = nestedView.getPaddingTop();
        int basePaddingBottom = nestedView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(coordinator, (view, insets) -> {
            int top = useTopSearchMenu ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int bottom = useTransparentNavigation ? insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom : 0;
            nestedView.setPadding(nestedView.getPaddingLeft(), basePaddingTop + top, nestedView.getPaddingRight(), basePaddingBottom + bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    // The toolbar lifts once the content is scrolled away from its top.
    public void setupScrollListener(View scrollingView, com.google.android.material.appbar.MaterialToolbar toolbar) {
        // canScrollVertically(-1) is true while the view can still scroll up, that is, when it is
        // not at its top. The 8 is in raw pixels.
        scrollingView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> toolbar.setElevation(view.canScrollVertically(-1) ? 8f : 0f));
    }

    // Screens show the saved background colour; the customization screen paints the one being edited.
    @Override
    protected void onResume() {
        super.onResume();
        if (!useCustomColors) {
            getWindow().getDecorView().setBackgroundColor(com.lordatec.commons.ThemeColors.getBackgroundColor(this));
        }
    }

    // Window background and status bar.
    public void applyBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
    }

    // The colour of the app in the recent apps list.
    public void applyPrimaryColor(int color) {
        // OR-ing with 0xFF000000 forces full alpha, because a task description colour must be
        // opaque. For example, 0x803366CC becomes 0xFF3366CC.
        setTaskDescription(new android.app.ActivityManager.TaskDescription(null, null, color | 0xFF000000));
    }

    /**
     * Colours the toolbar and sets its navigation icon, which goes back. With bit 4 of mask set the
     * stored background colour is used instead of the given one.
     */
    public static void setupToolbar(android.app.Activity activity, com.google.android.material.appbar.MaterialToolbar toolbar, messaging.NavIconType navIconType, int color, int mask) {
        if ((mask & 4) != 0) {
            color = com.lordatec.commons.ThemeColors.getBackgroundColor(activity);
        }
        int textColor = com.lordatec.commons.ThemeColors.getTextColor(activity);
        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextColor(textColor);
        // Cross gives the clear icon; every other type gets the back arrow.
        toolbar.setNavigationIcon(navIconType == messaging.NavIconType.Cross ? com.lordatec.messages.R.drawable.abc_ic_clear_material : com.lordatec.messages.R.drawable.abc_ic_ab_back_material);
        android.graphics.drawable.Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            // mutate keeps the tint off other users of the same drawable resource.
            icon.mutate().setTint(textColor);
        }
        // Both icons lead to the activity's back handling.
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    // The toolbar is raised while the list is scrolled away from its top.
    public void setupToolbarScroll(androidx.recyclerview.widget.RecyclerView list, com.google.android.material.appbar.MaterialToolbar toolbar) {
        list.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // The 4 dp are converted with the screen density, so at a density of 2.0 the
                // raised elevation is 8 pixels.
                toolbar.setElevation(recyclerView.canScrollVertically(-1) ? 4 * getResources().getDisplayMetrics().density : 0f);
            }
        });
    }

    // Tints the menu icons.
    public static void updateMenuItemColors(android.app.Activity activity, android.view.Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            android.graphics.drawable.Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // Menu items without an icon are skipped. mutate keeps the tint local to this
                // menu.
                icon.mutate().setTint(color);
            }
        }
    }
}
