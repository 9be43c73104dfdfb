// Stand-in under the short name that the app's inlined view-binding code calls on about 300 lines:
// it hands on to androidx.viewbinding.ViewBindings.findChildViewById.
package l2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    public static View m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
