/*
 * Holds a root view and a TextView. The int kind is stored here, but no code in this class reads
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout that is one TextView (the dialog title). */
public final class TextViewBinding implements ViewBinding {
    public final View root;
    public final TextView textView;
    public final int kind;

    public TextViewBinding(View root, TextView textView, int kind) {
        this.root = root;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
