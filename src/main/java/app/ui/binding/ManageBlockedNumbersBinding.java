/*
 * Finds the blocked-numbers screen's views itself. inflate builds the layout, and the constructor
 * resolves each view by id once and keeps it in a final field. The other bindings here receive
 * their views ready-made, but this one does its own lookups. A missing id therefore shows up as a
 * null field rather than as a bad constructor argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;
import com.lordatec.messages.R;

/** The views of the blocked-numbers screen (activity_manage_blocked_numbers). */
public final class ManageBlockedNumbersBinding implements ViewBinding {
    public final CoordinatorLayout rootHolder;
    public final LinearLayout contentHolder;
    public final LinearLayout header;
    public final ImageView backButton;
    public final ImageView addButton;
    public final ImageView menuButton;
    public final RelativeLayout blockUnknownHolder;
    public final MyMaterialSwitch blockUnknown;
    public final RelativeLayout blockHiddenHolder;
    public final MyMaterialSwitch blockHidden;
    public final MyTextView defaultAppPlaceholder;
    public final MyTextView defaultAppAction;
    public final MyTextView emptyPlaceholder;
    public final MyTextView emptyPlaceholderAction;
    public final MyRecyclerView blockedNumbersList;

    public ManageBlockedNumbersBinding(View root) {
        // Throws ClassCastException if the root passed in is not a CoordinatorLayout.
        rootHolder = (CoordinatorLayout) root;
        // findViewById searches the root and its whole subtree and returns null for an absent id.
        // The result is cast to each field's type, so a view of another class at that id throws
        // ClassCastException.
        contentHolder = root.findViewById(R.id.block_numbers_content);
        header = root.findViewById(R.id.block_numbers_header);
        backButton = root.findViewById(R.id.block_numbers_back);
        addButton = root.findViewById(R.id.block_numbers_add);
        menuButton = root.findViewById(R.id.block_numbers_menu);
        blockUnknownHolder = root.findViewById(R.id.block_unknown_holder);
        blockUnknown = root.findViewById(R.id.block_unknown);
        blockHiddenHolder = root.findViewById(R.id.block_hidden_holder);
        blockHidden = root.findViewById(R.id.block_hidden);
        defaultAppPlaceholder = root.findViewById(R.id.blocked_numbers_default_app_placeholder);
        defaultAppAction = root.findViewById(R.id.blocked_numbers_default_app_action);
        emptyPlaceholder = root.findViewById(R.id.blocked_numbers_empty_placeholder);
        emptyPlaceholderAction = root.findViewById(R.id.blocked_numbers_empty_action);
        blockedNumbersList = root.findViewById(R.id.blocked_numbers_list);
    }

    public static ManageBlockedNumbersBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the root comes back unattached and the
        // caller must add it to a window or a parent.
        return new ManageBlockedNumbersBinding(inflater.inflate(R.layout.activity_manage_blocked_numbers, null, false));
    }

    @Override
    public View getRoot() {
        return rootHolder;
    }
}
