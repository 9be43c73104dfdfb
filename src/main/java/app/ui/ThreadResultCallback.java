/*
 * Saves a dialog's text result as the open conversation's title. The write to the conversations
 * database runs off the UI thread. Only if it succeeds does a RefreshEvent go out on the default
 * EventBus and the activity reload its title on the UI thread. If it fails, the error is shown on
 * the UI thread and nothing is refreshed.
 */
package app.ui;


import com.lordatec.messages.activities.ThreadActivity;

import org.greenrobot.eventbus.EventBus;

import app.models.RefreshEvent;
import common.ContextExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.BackgroundExecutor;

/**
 * A thread-screen dialog's result, by kind. 4: the rename dialog's new title: stored as the
 * conversation's custom title (an empty one brings back the contact's name or number), shown in
 * the top bar, and the lists reload.
 */
public final class ThreadResultCallback implements Function1<Object, Unit> {
    public final ThreadActivity activity;
    public final int kind;

    public ThreadResultCallback(ThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        // The cast runs on the caller's thread, so a result that is not a String throws here,
        // before any background work is queued.
        String title = (String) result;
        // The thread id is read once now, so the background write targets the conversation that
        // was open when the result arrived.
        long threadId = activity.threadId;
        BackgroundExecutor.execute(() -> {
            try {
                ContextExtensions.getConversationsDB(activity).setTitle(threadId, title);
            } catch (Exception e) {
                activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
                return Unit.INSTANCE;
            }
            EventBus.getDefault().post(new RefreshEvent());
            activity.runOnUiThread(activity::loadTitle);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
