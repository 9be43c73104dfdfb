/*
 * Holds one TextView, which getRoot returns for every kind value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {

    /**
     * Stored as given with no range check; getRoot returns label whatever its value.
     */
    public final int kind;

    public final TextView label;

    public LabelBinding(TextView label, TextView secondLabel, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return label;
        }
        return label;
    }
}
