package app.blocklist;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lordatec.commons.activities.CustomizationActivity;

import app.ui.ContactsFragment;

/**
 * Toolbar menu and window insets listener that branches on kind. 0 is the customization screen's
 * menu: Save stores the colours. 6 gives the Contacts tab's header its inflated top padding plus
 * the status bar height.
 */
public final class ViewInsetsListener implements Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener {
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

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ContactsFragment fragment = (ContactsFragment) this.target;
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        view.setPadding(view.getPaddingLeft(), fragment.getHeaderPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
