package app.blocklist;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lordatec.commons.activities.CustomizationActivity;

/**
 * Toolbar menu and window insets listener that branches on kind. 0 is the customization screen's
 * menu: Save stores the colours.
 */
public final class ViewInsetsListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public ViewInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                if (item.getItemId() == 2131297255) {
                    ((CustomizationActivity) this.target).saveColors();
                    return true;
                }
                return false;
        }
        return false;
    }
}
