/*
 * Holds a panel of eight option rows inside a ConstraintLayout, each row a LinearLayout paired
 * with an AppCompatTextView label. The constructor stores each reference as given. getRoot returns
 * rootLayout, which here takes the place of the field other bindings call root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreadOptionsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout row1;

    public final AppCompatTextView label1;

    public final LinearLayout row2;

    public final AppCompatTextView label2;

    public final LinearLayout row3;

    public final AppCompatTextView label3;

    public final LinearLayout row4;

    public final AppCompatTextView label4;

    public final LinearLayout row5;

    public final AppCompatTextView label5;

    public final LinearLayout row6;

    public final AppCompatTextView label6;

    public final LinearLayout row7;

    public final AppCompatTextView label7;

    public final LinearLayout row8;

    public final AppCompatTextView label8;

    /**
     * Rows and labels alternate: row1, label1, row2, label2 and so on up to 8. The types catch a
     * row passed where a label belongs, but not row3 passed as row2, which would make row2 refer
     * to the panel's third line.
     */
    public ThreadOptionsBinding(
            ConstraintLayout rootLayout,
            LinearLayout row1,
            AppCompatTextView label1,
            LinearLayout row2,
            AppCompatTextView label2,
            LinearLayout row3,
            AppCompatTextView label3,
            LinearLayout row4,
            AppCompatTextView label4,
            LinearLayout row5,
            AppCompatTextView label5,
            LinearLayout row6,
            AppCompatTextView label6,
            LinearLayout row7,
            AppCompatTextView label7,
            LinearLayout row8,
            AppCompatTextView label8) {
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.label1 = label1;
        this.row2 = row2;
        this.label2 = label2;
        this.row3 = row3;
        this.label3 = label3;
        this.row4 = row4;
        this.label4 = label4;
        this.row5 = row5;
        this.label5 = label5;
        this.row6 = row6;
        this.label6 = label6;
        this.row7 = row7;
        this.label7 = label7;
        this.row8 = row8;
        this.label8 = label8;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
