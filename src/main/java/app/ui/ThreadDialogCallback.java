/*
 * Blocks every phone number of a conversation's participants on a background thread, then reloads
 * the lists and closes the activity that built the callback. Either constructor copies the
 * participant list when the callback is made, so later changes to the activity's list don't reach
 * the block.
 */
package app.ui;

import com.lordatec.messages.activities.ConversationDetailsActivity;
import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.commons.models.SimpleContact;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.models.RefreshEvent;
import common.ContextExtensions;
import contacts.PhoneNumber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import messaging.BackgroundExecutor;

/**
 * A confirmed thread-screen dialog, by kind. 0: block the participants (names, as the question
 * showed them): each of their numbers goes into the system's blocked numbers, the lists reload
 * and the screen closes. The details screen's block row runs it too.
 */
public final class ThreadDialogCallback implements Function0<Unit> {
    public final int kind;
    public final android.app.Activity activity;
    public final ArrayList<String> names;
    public final ArrayList<SimpleContact> participants;

    public ThreadDialogCallback(int kind, ThreadActivity activity, ArrayList<String> names) {
        this.kind = kind;
        this.activity = activity;
        this.names = names;
        // A new list taken now, so the numbers blocked are those of the participants at this
        // moment.
        this.participants = new ArrayList<>(activity.participants);
    }

    public ThreadDialogCallback(int kind, ConversationDetailsActivity activity, ArrayList<String> names) {
        this.kind = kind;
        this.activity = activity;
        this.names = names;
        this.participants = new ArrayList<>(activity.detailsHolder.participants);
    }

    @Override
    public final Unit invoke() {
        // Returns as soon as the work is queued; blocking, the refresh and closing happen later.
        BackgroundExecutor.execute(() -> {
            try {
                for (SimpleContact participant : participants) {
                    for (PhoneNumber number : participant.getPhoneNumbers()) {
                        // A failure on any number stops the loop. Numbers already added stay
                        // blocked, the error is shown, and the lists are neither reloaded nor is
                        // the screen closed.
                        ContextExtensions.addBlockedNumber(activity, number.value);
                    }
                }
            } catch (Exception e) {
                activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
                return Unit.INSTANCE;
            }
            EventBus.getDefault().post(new RefreshEvent());
            // The result is set before finish, so the caller receives RESULT_OK.
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.runOnUiThread(activity::finish);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
