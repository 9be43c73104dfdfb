/*
 * Carries out one menu action on a conversation, chosen by kind, against the conversations
 * database and the system telephony provider. The thread id and the recycle-bin flag are copied
 * from the activity when the task is built, so later changes on the activity do not reach a queued
 * task. The delete and restore kinds, when invoked on the main thread, queue this same task on
 * BackgroundExecutor and run the switch there. Any exception stops the task before the
 * RefreshEvent is posted and before the screen closes.
 */
package app.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.Telephony;

import com.lordatec.messages.activities.ConversationDetailsActivity;
import com.lordatec.messages.activities.ThreadActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.database.ConversationsDao;
import app.models.RefreshEvent;
import common.ContextExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import messaging.BackgroundExecutor;

/**
 * The thread menu's work on the open conversation, by kind, off the UI thread. 3: unarchive it.
 * 5: delete it (confirmed): into the recycle bin when that setting is on, else from the provider
 * (and from a conversation already in the bin, for good). 6: restore it from the recycle bin
 * (confirmed). 8: archive it. 9: mark it unread. The lists reload; except after unarchiving, the
 * screen closes. The details screen's delete row runs kind 5 too.
 */
public final class ThreadTask implements Function0<Unit> {
    public final android.app.Activity activity;
    public final long threadId;
    public final boolean isRecycleBin;
    public final int kind;

    public ThreadTask(ThreadActivity activity, int kind) {
        this.activity = activity;
        this.threadId = activity.threadId;
        this.isRecycleBin = activity.isRecycleBin;
        this.kind = kind;
    }

    /**
     * The details screen is treated as never being the recycle bin, so delete from here takes the
     * bin path whenever the bin setting is on.
     */
    public ThreadTask(ConversationDetailsActivity activity, int kind) {
        this.activity = activity;
        this.threadId = activity.threadId;
        this.isRecycleBin = false;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Only kinds 5 and 6 change threads; the other kinds run on whatever thread calls invoke.
        if ((kind == 5 || kind == 6) && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            // Confirmed in a dialog, on the UI thread.
            BackgroundExecutor.execute(this);
            return Unit.INSTANCE;
        }
        ConversationsDao dao = ContextExtensions.getConversationsDB(activity);
        try {
            switch (kind) {
                case 3:
                    dao.setArchived(threadId, false);
                    ((ThreadActivity) activity).isArchived = false;
                    break;
                case 5:
                    // Example: with the bin enabled and the thread opened from the normal list,
                    // every message gets the same now timestamp. When it is opened from inside the
                    // bin, the else branch clears the bin entries and deletes the thread from the
                    // provider for good.
                    if (ContextExtensions.getConfig(activity).isRecycleBinEnabled() && !isRecycleBin) {
                        long now = System.currentTimeMillis();
                        for (long messageId : getMessageIds()) {
                            dao.moveToRecycleBin(messageId, now);
                        }
                    } else {
                        for (long messageId : getMessageIds()) {
                            dao.removeFromRecycleBin(messageId);
                        }
                        activity.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId), null, null);
                    }
                    break;
                case 6:
                    for (long messageId : getMessageIds()) {
                        dao.removeFromRecycleBin(messageId);
                    }
                    break;
                case 8:
                    dao.setArchived(threadId, true);
                    break;
                // Every kind not listed above ends up here and sets read to 0 on all of the
                // thread's SMS rows.
                default:
                    ContentValues values = new ContentValues();
                    values.put("read", 0);
                    activity.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "thread_id = ?", new String[]{String.valueOf(threadId)});
                    break;
            }
        } catch (Exception e) {
            activity.runOnUiThread(() -> ContextExtensions.showError(activity, e));
            return Unit.INSTANCE;
        }
        EventBus.getDefault().post(new RefreshEvent());
        // Unarchiving leaves the screen open. Every other successful kind reports RESULT_OK and
        // then closes the activity on the UI thread.
        if (kind != 3) {
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.runOnUiThread(activity::finish);
        }
        return Unit.INSTANCE;
    }

    // The ids of the thread's messages.
    public final ArrayList<Long> getMessageIds() {
        ArrayList<Long> ids = new ArrayList<>();
        // Only the SMS table is queried, so MMS ids are not collected. A null cursor gives an
        // empty list, and try-with-resources closes the cursor.
        try (Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
