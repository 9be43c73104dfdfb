/*
 * Holds the views of a screen that lists vCard entries: a MyRecyclerView, a MaterialToolbar and a
 * coordinator layout. The constructor stores each reference as given. getRoot returns root, which
 * is a separate field from vcardCoordinator though both may point at one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordatec.commons.views.MyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class VCardViewerBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final MyRecyclerView vcardList;

    public final MaterialToolbar vcardToolbar;

    public final CoordinatorLayout vcardCoordinator;

    public VCardViewerBinding(
            CoordinatorLayout root,
            MyRecyclerView vcardList,
            MaterialToolbar vcardToolbar,
            CoordinatorLayout vcardCoordinator) {
        this.root = root;
        this.vcardList = vcardList;
        this.vcardToolbar = vcardToolbar;
        this.vcardCoordinator = vcardCoordinator;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
