/*
 * Holds references to the contacts screen's views, all passed in already resolved, so the code
 * driving the screen reads them as fields instead of looking them up by id. The constructor only
 * stores its arguments and checks nothing, so a null argument stays null in its field. The fields
 * are final, so a binding keeps the same views for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lordatec.commons.views.MyEditText;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import eightbitlab.com.blurview.BlurView;

/** The views of fragment_contacts (search_pill_container is looked up but not kept). */
public final class ContactsBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot.
     */
    public final CoordinatorLayout root;
    public final RelativeLayout content;
    public final FastScrollerView fastScroller;
    public final FastScrollerThumbView fastScrollerThumb;
    public final MyRecyclerView contactsList;
    public final BlurView contactsHeaderView;
    public final MaterialCardView contactsMessage;
    public final ConstraintLayout emptyView;
    public final MyEditText searchEditText;
    public final BlurView searchPillBlur;
    public final ImageView searchPillFadeLeft;
    public final ImageView addContactButton;
    public final MyTextView searchPillLabel1;
    public final MyTextView searchPillLabel2;
    public final LinearLayout searchPillRow;
    public final MyTextView searchPillScroll;
    public final HorizontalScrollView searchPillScrollContainer;
    public final TextView sectionLabel;

    /**
     * Parameter order matches field order. Arguments of the same type, such as the two BlurViews
     * or the four MyTextViews, can be swapped by a caller without a compile error, binding the
     * wrong view to a field.
     */
    public ContactsBinding(CoordinatorLayout root, RelativeLayout content, FastScrollerView fastScroller, FastScrollerThumbView fastScrollerThumb, MyRecyclerView contactsList, BlurView contactsHeaderView, MaterialCardView contactsMessage, ConstraintLayout emptyView, MyEditText searchEditText, BlurView searchPillBlur, ImageView searchPillFadeLeft, ImageView addContactButton, MyTextView searchPillLabel1, MyTextView searchPillLabel2, LinearLayout searchPillRow, MyTextView searchPillScroll, HorizontalScrollView searchPillScrollContainer, TextView sectionLabel) {
        this.root = root;
        this.content = content;
        this.fastScroller = fastScroller;
        this.fastScrollerThumb = fastScrollerThumb;
        this.contactsList = contactsList;
        this.contactsHeaderView = contactsHeaderView;
        this.contactsMessage = contactsMessage;
        this.emptyView = emptyView;
        this.searchEditText = searchEditText;
        this.searchPillBlur = searchPillBlur;
        this.searchPillFadeLeft = searchPillFadeLeft;
        this.addContactButton = addContactButton;
        this.searchPillLabel1 = searchPillLabel1;
        this.searchPillLabel2 = searchPillLabel2;
        this.searchPillRow = searchPillRow;
        this.searchPillScroll = searchPillScroll;
        this.searchPillScrollContainer = searchPillScrollContainer;
        this.sectionLabel = sectionLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
