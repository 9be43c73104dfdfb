package app.blocklist;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.ContactsFragment;

/**
 * Listeners chosen by kind. 6: the Contacts tab's header gets its inflated top padding plus the
 * status bar height.
 */
public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;

    public ViewInsetsListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ContactsFragment fragment = (ContactsFragment) owner;
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        view.setPadding(view.getPaddingLeft(), fragment.getHeaderPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
