/*
 * Holds the conversation details screen's views, passed in already found, so the screen's code
 * reaches each one by field. The constructor stores its twenty arguments in order and validates
 * none of them, and getRoot hands back rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class ConversationDetailsBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final MyTextView blockText;

    /**
     * Typed as a CoordinatorLayout rather than a toolbar class, so toolbar-specific calls need a
     * cast.
     */
    public final CoordinatorLayout toolbar;

    public final LinearLayout holder;

    public final NestedScrollView scrollView;

    public final ConstraintLayout contentRoot;

    public final MyTextView titleText;

    public final MyMaterialSwitch conversationSwitch;

    public final MyTextView manageBlockedKeywordsButton;

    public final RelativeLayout manageBlockedKeywordsLayout;

    public final MyTextView deleteText;

    /**
     * conversationNumber is a plain TextView, while conversationAddress is an ImageView.
     */
    public final TextView conversationNumber;

    public final ImageView conversationAddress;

    /**
     * The binding sets no adapter or layout manager on this list.
     */
    public final MyRecyclerView participantsList;

    public final MyTextView addParticipantsButton;

    public final ImageView leaveIcon;

    public final ImageView imageCancel;

    public final ImageView imageDone;

    public final TextView participantsCancelButton;

    public final TextView participantsDoneButton;

    /**
     * Several parameters share a type: two CoordinatorLayouts, five MyTextViews, four ImageViews
     * and three TextViews. A caller that swaps two of them still compiles and binds the wrong
     * view.
     */
    public ConversationDetailsBinding(
            CoordinatorLayout rootLayout,
            MyTextView blockText,
            CoordinatorLayout toolbar,
            LinearLayout holder,
            NestedScrollView scrollView,
            ConstraintLayout contentRoot,
            MyTextView titleText,
            MyMaterialSwitch conversationSwitch,
            MyTextView manageBlockedKeywordsButton,
            RelativeLayout manageBlockedKeywordsLayout,
            MyTextView deleteText,
            TextView conversationNumber,
            ImageView conversationAddress,
            MyRecyclerView participantsList,
            MyTextView addParticipantsButton,
            ImageView leaveIcon,
            ImageView imageCancel,
            ImageView imageDone,
            TextView participantsCancelButton,
            TextView participantsDoneButton) {
        this.rootLayout = rootLayout;
        this.blockText = blockText;
        this.toolbar = toolbar;
        this.holder = holder;
        this.scrollView = scrollView;
        this.contentRoot = contentRoot;
        this.titleText = titleText;
        this.conversationSwitch = conversationSwitch;
        this.manageBlockedKeywordsButton = manageBlockedKeywordsButton;
        this.manageBlockedKeywordsLayout = manageBlockedKeywordsLayout;
        this.deleteText = deleteText;
        this.conversationNumber = conversationNumber;
        this.conversationAddress = conversationAddress;
        this.participantsList = participantsList;
        this.addParticipantsButton = addParticipantsButton;
        this.leaveIcon = leaveIcon;
        this.imageCancel = imageCancel;
        this.imageDone = imageDone;
        this.participantsCancelButton = participantsCancelButton;
        this.participantsDoneButton = participantsDoneButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
