/*
 * Click callback for a conversation list: invoke casts the clicked item, puts its thread id and
 * title into an intent for ThreadActivity, and starts that intent from the held activity.
 */
package action;

import android.app.Activity;
import android.content.Intent;

import com.lordatec.messages.activities.ThreadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.ConversationItem;

/**
 * A tapped conversation in a list, by kind. 18: the archived list opens its thread. 19: the
 * recycle bin opens its thread's deleted messages.
 */
public final class DatabaseAction implements Function1<Object, Unit> {
    public final int kind;
    public final Activity activity;

    public DatabaseAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // obj must be a ConversationItem, or the cast throws.
        ConversationItem conversation = (ConversationItem) obj;
        Intent intent = new Intent(activity, ThreadActivity.class);
        intent.putExtra("thread_id", conversation.threadId);
        intent.putExtra("thread_title", conversation.title);
        // Any kind other than 19 sends false, so the thread opens normally.
        intent.putExtra("is_recycle_bin", kind == 19);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
