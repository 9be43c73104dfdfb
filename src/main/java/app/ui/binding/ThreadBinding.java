/*
 * Bundles the message thread screen's views for direct field access: the address box, the options
 * bar, the message list with its fast scroller, the blur background and the attachment panel. Most
 * fields are stored exactly as passed in. The three attachment fields are instead derived in the
 * constructor from imageScrollView, so that view must already hold its children when the binding
 * is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lordatec.commons.views.MyAutoCompleteTextView;
import com.lordatec.commons.views.MyFloatingActionButton;
import com.lordatec.commons.views.MyRecyclerView;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class ThreadBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final MyAutoCompleteTextView newConversationAddress;

    public final ImageView autoComplete;

    public final ImageView autoReply;

    /**
     * Typed as DetailBinding rather than as a view; topBar below is likewise a ScrollRadioBinding,
     * not a view.
     */
    public final DetailBinding detailsLayout;

    public final MyFloatingActionButton scrollDownButton;

    public final LinearLayout imageScrollView;

    public final ScrollRadioBinding topBar;

    public final RelativeLayout threadOptions;

    public final ImageView threadName;

    public final ImageView threadNameConfirmButton;

    public final TextView contactName;

    public final FrameLayout threadNameBlurEdit;

    public final CoordinatorLayout threadHolder;

    public final ConstraintLayout threadMessageLayout;

    public final RecyclerViewFastScroller threadFastScroller;

    public final MyRecyclerView messagesList;

    public final ImageView triangleImage;

    public final ConstraintLayout useSpamDetectorHolder;

    public final BlurView threadBlurBackground;

    // The attachment panel (the selected attachment's holder) and the name the file is sent under.
    public final LinearLayout thumbnailHolder;

    public final ImageView attachmentThumbnail;

    public final EditText attachmentName;

    /**
     * Every argument is stored without checks except imageScrollView, which is dereferenced below;
     * passing null for it throws NullPointerException.
     */
    public ThreadBinding(
            CoordinatorLayout root,
            MyAutoCompleteTextView newConversationAddress,
            ImageView autoComplete,
            ImageView autoReply,
            DetailBinding detailsLayout,
            MyFloatingActionButton scrollDownButton,
            LinearLayout imageScrollView,
            ScrollRadioBinding topBar,
            RelativeLayout threadOptions,
            ImageView threadName,
            ImageView threadNameConfirmButton,
            TextView contactName,
            FrameLayout threadNameBlurEdit,
            CoordinatorLayout threadHolder,
            ConstraintLayout threadMessageLayout,
            RecyclerViewFastScroller threadFastScroller,
            MyRecyclerView messagesList,
            ImageView triangleImage,
            ConstraintLayout useSpamDetectorHolder,
            BlurView threadBlurBackground) {
        this.root = root;
        this.newConversationAddress = newConversationAddress;
        this.autoComplete = autoComplete;
        this.autoReply = autoReply;
        this.detailsLayout = detailsLayout;
        this.scrollDownButton = scrollDownButton;
        this.imageScrollView = imageScrollView;
        this.topBar = topBar;
        this.threadOptions = threadOptions;
        this.threadName = threadName;
        this.threadNameConfirmButton = threadNameConfirmButton;
        this.contactName = contactName;
        this.threadNameBlurEdit = threadNameBlurEdit;
        this.threadHolder = threadHolder;
        this.threadMessageLayout = threadMessageLayout;
        this.threadFastScroller = threadFastScroller;
        this.messagesList = messagesList;
        this.triangleImage = triangleImage;
        this.useSpamDetectorHolder = useSpamDetectorHolder;
        this.threadBlurBackground = threadBlurBackground;
        // Not a separate view: thumbnailHolder is the same object as imageScrollView, so changing
        // the visibility or contents of one changes the other.
        this.thumbnailHolder = imageScrollView;
        // Looked up only once, at construction, among imageScrollView and its descendants.
        // findViewById gives null when no view carries the id, and a view added under that id
        // later is not picked up.
        this.attachmentThumbnail = imageScrollView.findViewById(com.lordatec.messages.R.id.attachment_thumbnail);
        this.attachmentName = imageScrollView.findViewById(com.lordatec.messages.R.id.attachment_name);
    }

    @Override
    public final View getRoot() {
        // Returns root, not the inner threadHolder coordinator.
        return root;
    }
}
