package app.blocklist;

import android.os.Bundle;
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
    public boolean useCustomColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the content draw under transparent system bars: the scrolling view gets the navigation
     * bar's height as bottom padding, and the top bar's when there is no top search menu.
     */
    public void setupMaterialViews(CoordinatorLayout coordinator, View nestedView, boolean useTransparentNavigation, boolean useTopSearchMenu) {
        int basePaddingTop = nestedView.getPaddingTop();
        int basePaddingBottom = nestedView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(coordinator, (view, insets) -> {
            int top = useTopSearchMenu ? 0 : insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            int bottom = useTransparentNavigation ? insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom : 0;
            nestedView.setPadding(nestedView.getPaddingLeft(), basePaddingTop + top, nestedView.getPaddingRight(), basePaddingBottom + bottom);
            return insets;
        });
    }
}
