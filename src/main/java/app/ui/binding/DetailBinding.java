/*
 * Holds the child views of one detail screen, built by either of two constructors. One takes a
 * PinTab root whose children are mostly MyTextView, and the other takes a ConstraintLayout root
 * with specific widget types. The kind field records which constructor ran, and getRoot uses it to
 * pick the cast. Fields are typed View or Object where the two constructors store different types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.commons.views.MyEditText;
import com.lordatec.commons.views.MyTextView;
import com.lordatec.commons.views.PinTab;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

    // 1 when built around a PinTab root, 0 otherwise
    public final int kind;

    /**
     * This field also holds the PinTab root, which compiles only because PinTab is a
     * ConstraintLayout subclass.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Typed View rather than BlurView because the PinTab constructor stores a MyTextView here;
     * check kind before casting.
     */
    public final View blurView;

    public final View header;

    public final View scrollView;

    public final ImageView avatar;

    public final MyTextView nameText;

    public final View panel;

    public final View icon1;

    public final View icon2;

    public final View recycler;

    public final MyTextView subtitle;

    public final View footer;

    public final View divider;

    public final View icon3;

    /**
     * A MyTextView in one form and a MyEditText in the other, both usable as TextView.
     */
    public final TextView inputField;

    /**
     * Typed Object because it holds a MyTextView in the PinTab form and a ThreadOptionsBinding in
     * the other.
     */
    public final Object content;

    public DetailBinding(
            PinTab rootLayout,
            MyTextView nameText,
            MyTextView subtitle,
            MyTextView content,
            MyTextView blurView,
            MyTextView header,
            MyTextView scrollView,
            MyTextView icon1,
            MyTextView icon2,
            MyTextView footer,
            MyTextView icon3,
            MyTextView panel,
            MyTextView recycler,
            PinTab divider,
            MyTextView inputField,
            ImageView avatar) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.subtitle = subtitle;
        this.content = content;
        this.blurView = blurView;
        this.header = header;
        this.scrollView = scrollView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.footer = footer;
        this.icon3 = icon3;
        this.panel = panel;
        this.recycler = recycler;
        // divider gets a PinTab here but a TextView from the other constructor.
        this.divider = divider;
        this.inputField = inputField;
        this.avatar = avatar;
    }

    public DetailBinding(
            ConstraintLayout rootLayout,
            ThreadOptionsBinding content,
            BlurView blurView,
            View header,
            ScrollView scrollView,
            ImageView avatar,
            MyTextView nameText,
            RelativeLayout panel,
            ImageView icon1,
            ImageView icon2,
            RecyclerView recycler,
            MyTextView subtitle,
            ImageView footer,
            TextView divider,
            ImageView icon3,
            MyEditText inputField) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.content = content;
        this.blurView = blurView;
        this.header = header;
        this.scrollView = scrollView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.panel = panel;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.recycler = recycler;
        this.subtitle = subtitle;
        this.footer = footer;
        this.divider = divider;
        this.icon3 = icon3;
        this.inputField = inputField;
    }

    @Override
    public final View getRoot() {
        // Only the constructors set kind, so any value other than 0 means the PinTab constructor
        // ran and the cast below holds.
        switch (kind) {
            case 0:
                return rootLayout;
        }
        return ((PinTab) rootLayout);
    }
}
