/*
 * Holds the new-conversation screen's views as final fields, set from constructor arguments with
 * no checks. Its code can then reach the number input, the contact list, the letter scroller and
 * the top bar pieces directly. getRoot returns root.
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

import com.google.android.material.card.MaterialCardView;
import com.lordatec.commons.views.MyEditText;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class NewConversationBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ImageView backButton;

    /**
     * The letter scroller and its thumb are separate views; the binding does not link them to each
     * other or to contactsList.
     */
    public final FastScrollerView letterFastscroller;

    public final FastScrollerThumbView letterFastscrollerThumb;

    public final MyRecyclerView contactsList;

    public final BlurView blurLayout;

    public final MaterialCardView topBarCard;

    /**
     * A MyEditText, the only text input held here.
     */
    public final MyEditText numberInput;

    public final BlurView topBarBlurLayout;

    public final ImageView topBarButton;

    /**
     * topBar is a RelativeLayout, while topBarButtons is a ConstraintLayout and topBarCard a
     * MaterialCardView: three separate containers.
     */
    public final RelativeLayout topBar;

    public final ImageView topBarSearchButton;

    public final ConstraintLayout topBarButtons;

    public final MyTextView topBarText;

    public final MyTextView topBarSubtitleText;

    /**
     * A plain LinearLayout; the binding adds no children to it.
     */
    public final LinearLayout selectedChipGroup;

    public final MyTextView selectedContactsChipsText;

    public final HorizontalScrollView chipsHorizontalScrollView;

    public final TextView sectionTitleText;

    /**
     * The nineteen arguments include three ImageViews, three MyTextViews and two BlurViews, and
     * they must come in this order. A swap compiles and binds the wrong view.
     */
    public NewConversationBinding(
            CoordinatorLayout root,
            ImageView backButton,
            FastScrollerView letterFastscroller,
            FastScrollerThumbView letterFastscrollerThumb,
            MyRecyclerView contactsList,
            BlurView blurLayout,
            MaterialCardView topBarCard,
            MyEditText numberInput,
            BlurView topBarBlurLayout,
            ImageView topBarButton,
            RelativeLayout topBar,
            ImageView topBarSearchButton,
            ConstraintLayout topBarButtons,
            MyTextView topBarText,
            MyTextView topBarSubtitleText,
            LinearLayout selectedChipGroup,
            MyTextView selectedContactsChipsText,
            HorizontalScrollView chipsHorizontalScrollView,
            TextView sectionTitleText) {
        this.root = root;
        this.backButton = backButton;
        this.letterFastscroller = letterFastscroller;
        this.letterFastscrollerThumb = letterFastscrollerThumb;
        this.contactsList = contactsList;
        this.blurLayout = blurLayout;
        this.topBarCard = topBarCard;
        this.numberInput = numberInput;
        this.topBarBlurLayout = topBarBlurLayout;
        this.topBarButton = topBarButton;
        this.topBar = topBar;
        this.topBarSearchButton = topBarSearchButton;
        this.topBarButtons = topBarButtons;
        this.topBarText = topBarText;
        this.topBarSubtitleText = topBarSubtitleText;
        this.selectedChipGroup = selectedChipGroup;
        this.selectedContactsChipsText = selectedContactsChipsText;
        this.chipsHorizontalScrollView = chipsHorizontalScrollView;
        this.sectionTitleText = sectionTitleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
