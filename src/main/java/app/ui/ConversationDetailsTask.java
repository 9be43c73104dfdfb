/*
 * Fills the conversation details screen in two steps. Kind 2 loads the participants of
 * activity.threadId, stores them in activity.detailsHolder and posts a kind 0 instance to the UI
 * thread. That instance reads the holder and binds the title, the single number, the participant
 * list and the block and delete rows. Kind 2 must run first, since the default branch reads
 * detailsHolder without a check.
 */
package app.ui;

import android.text.TextUtils;

import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.R;
import com.lordatec.messages.activities.ConversationDetailsActivity;

import app.chat.bind.ContactsAdapter;
import common.ContextExtensions;
import components.ConfirmationDialog;
import contacts.ContactHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.DetailsHolder;

/**
 * The details screen's background work. Kind 2 reads the thread's numbers from its messages and
 * the contact name of each; any other kind shows what was read: the names as the title, and each
 * participant with name and number. The block and delete rows then do what the thread menu's do.
 */
public final class ConversationDetailsTask implements Function0<Unit> {
    public final ConversationDetailsActivity activity;
    public final int kind;

    public ConversationDetailsTask(ConversationDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 2: {
                ArrayList<SimpleContact> participants = ContextExtensions.loadThreadItems(activity, activity.threadId, null);
                activity.detailsHolder = new DetailsHolder(activity.threadId, participants);
                // A fresh task of kind 0 is created for the UI thread, so the view work runs only
                // after detailsHolder is set.
                activity.runOnUiThread(() -> new ConversationDetailsTask(activity, 0).invoke());
                return Unit.INSTANCE;
            }
            default: {
                ArrayList<SimpleContact> participants = activity.detailsHolder.participants;
                ArrayList<String> names = ContactHelper.getNames(participants);
                activity.getBinding().titleText.setText(TextUtils.join(", ", names));
                // One participant shows the first of its phone numbers, and that participant is
                // expected to have at least one. With two or more participants, or none, the line
                // is emptied.
                activity.getBinding().conversationNumber.setText(participants.size() == 1 ? participants.get(0).getPhoneNumbers().get(0).value : "");
                // The click callback only returns Unit, so tapping a participant row has no
                // effect.
                activity.getBinding().participantsList.setAdapter(new ContactsAdapter(activity, participants, activity.getBinding().participantsList, contact -> Unit.INSTANCE));
                // The joined names fill the block_confirmation format, for example "Anna, Ben" for
                // two participants.
                String blockQuestion = String.format(activity.getString(R.string.block_confirmation), TextUtils.join(", ", names));
                // The listener captures names as read now, and ThreadDialogCallback kind 0 is
                // given that same list.
                activity.getBinding().blockText.setOnClickListener(view -> new ConfirmationDialog(activity, blockQuestion, 0, 0, 0, new ThreadDialogCallback(0, activity, names), 124));
                // The delete dialog gets an empty message string and the
                // delete_whole_conversation_confirmation resource instead, with ThreadTask kind 5
                // as its callback.
                activity.getBinding().deleteText.setOnClickListener(view -> new ConfirmationDialog(activity, "", R.string.delete_whole_conversation_confirmation, 0, 0, new ThreadTask(activity, 5), 124));
                return Unit.INSTANCE;
            }
        }
    }
}
