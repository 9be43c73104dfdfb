package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the 57 views of one settings layout as passed in. Nothing is looked up or checked here, so
 * a null argument stays null in its field.
 */
public final class SettingsBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final RelativeLayout row1;

    public final MyMaterialSwitch toggle1;

    public final RelativeLayout row2;

    public final RelativeLayout row3;

    public final RelativeLayout row4;

    public final RelativeLayout row5;

    public final MyTextView label1;

    public final MyMaterialSwitch toggle2;

    public final RelativeLayout row6;

    public final MyMaterialSwitch toggle3;

    public final RelativeLayout row7;

    public final RelativeLayout row8;

    public final MyTextView label2;

    public final RelativeLayout row9;

    public final TextView text1;

    public final RelativeLayout row10;

    public final RelativeLayout row11;

    public final MyMaterialSwitch toggle4;

    public final RelativeLayout row12;

    public final MyTextView label3;

    public final RelativeLayout row13;

    public final MyTextView label4;

    public final RelativeLayout row14;

    public final MyTextView label5;

    public final RelativeLayout row15;

    public final MyTextView label6;

    public final RelativeLayout row16;

    public final TextView text2;

    public final MyTextView label7;

    public final RelativeLayout row17;

    /**
     * scrollContent is held separately; getRoot returns rootLayout, not this scroll view.
     */
    public final NestedScrollView scrollContent;

    public final TextView text3;

    public final RelativeLayout row18;

    public final TextView text4;

    public final RelativeLayout row19;

    public final TextView text5;

    public final TextView text6;

    public final MyMaterialSwitch toggle5;

    public final RelativeLayout row20;

    public final MyMaterialSwitch toggle6;

    public final RelativeLayout row21;

    public final MyMaterialSwitch toggle7;

    public final RelativeLayout row22;

    public final MyMaterialSwitch toggle8;

    public final RelativeLayout row23;

    public final RelativeLayout row24;

    public final LinearLayout section;

    public final TextView text7;

    public final ConstraintLayout panel;

    public final MyMaterialSwitch toggle9;

    public final RelativeLayout row25;

    public final MyMaterialSwitch toggle10;

    public final RelativeLayout row26;

    public final MyMaterialSwitch toggle11;

    public final RelativeLayout row27;

    public final TextView text8;

    /**
     * Parameters follow the field order one to one. There are 27 RelativeLayout, 11
     * MyMaterialSwitch, 7 MyTextView and 8 TextView arguments, so swapping two of the same type
     * compiles and only shows up as the wrong view at run time.
     */
    public SettingsBinding(
            CoordinatorLayout rootLayout,
            RelativeLayout row1,
            MyMaterialSwitch toggle1,
            RelativeLayout row2,
            RelativeLayout row3,
            RelativeLayout row4,
            RelativeLayout row5,
            MyTextView label1,
            MyMaterialSwitch toggle2,
            RelativeLayout row6,
            MyMaterialSwitch toggle3,
            RelativeLayout row7,
            RelativeLayout row8,
            MyTextView label2,
            RelativeLayout row9,
            TextView text1,
            RelativeLayout row10,
            RelativeLayout row11,
            MyMaterialSwitch toggle4,
            RelativeLayout row12,
            MyTextView label3,
            RelativeLayout row13,
            MyTextView label4,
            RelativeLayout row14,
            MyTextView label5,
            RelativeLayout row15,
            MyTextView label6,
            RelativeLayout row16,
            TextView text2,
            MyTextView label7,
            RelativeLayout row17,
            NestedScrollView scrollContent,
            TextView text3,
            RelativeLayout row18,
            TextView text4,
            RelativeLayout row19,
            TextView text5,
            TextView text6,
            MyMaterialSwitch toggle5,
            RelativeLayout row20,
            MyMaterialSwitch toggle6,
            RelativeLayout row21,
            MyMaterialSwitch toggle7,
            RelativeLayout row22,
            MyMaterialSwitch toggle8,
            RelativeLayout row23,
            RelativeLayout row24,
            LinearLayout section,
            TextView text7,
            ConstraintLayout panel,
            MyMaterialSwitch toggle9,
            RelativeLayout row25,
            MyMaterialSwitch toggle10,
            RelativeLayout row26,
            MyMaterialSwitch toggle11,
            RelativeLayout row27,
            TextView text8) {
        // The assignments mirror the parameter list. When adding a view, keep both in the same
        // order so positional callers stay aligned.
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.toggle1 = toggle1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.label1 = label1;
        this.toggle2 = toggle2;
        this.row6 = row6;
        this.toggle3 = toggle3;
        this.row7 = row7;
        this.row8 = row8;
        this.label2 = label2;
        this.row9 = row9;
        this.text1 = text1;
        this.row10 = row10;
        this.row11 = row11;
        this.toggle4 = toggle4;
        this.row12 = row12;
        this.label3 = label3;
        this.row13 = row13;
        this.label4 = label4;
        this.row14 = row14;
        this.label5 = label5;
        this.row15 = row15;
        this.label6 = label6;
        this.row16 = row16;
        this.text2 = text2;
        this.label7 = label7;
        this.row17 = row17;
        this.scrollContent = scrollContent;
        this.text3 = text3;
        this.row18 = row18;
        this.text4 = text4;
        this.row19 = row19;
        this.text5 = text5;
        this.text6 = text6;
        this.toggle5 = toggle5;
        this.row20 = row20;
        this.toggle6 = toggle6;
        this.row21 = row21;
        this.toggle7 = toggle7;
        this.row22 = row22;
        this.toggle8 = toggle8;
        this.row23 = row23;
        this.row24 = row24;
        this.section = section;
        this.text7 = text7;
        this.panel = panel;
        this.toggle9 = toggle9;
        this.row25 = row25;
        this.toggle10 = toggle10;
        this.row26 = row26;
        this.toggle11 = toggle11;
        this.row27 = row27;
        this.text8 = text8;
    }

    /**
     * This always returns rootLayout, whatever the other fields hold.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
