package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The app's view lookups: a child by id, or null when the layout lacks it. */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findOptionalView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static String getText(android.widget.EditText editText) {
        return editText.getText().toString().trim();
    }
}
