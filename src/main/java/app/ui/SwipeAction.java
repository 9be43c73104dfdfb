/*
 * Runs one conversation-list swipe action on the ConversationItem it receives, chosen by the kind
 * fixed at construction. Pins are kept in the app's preferences, and read state in the system SMS
 * provider.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.provider.Telephony;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

import app.models.RefreshEvent;
import common.ContextExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.ConversationItem;

/**
 * The conversation list's swipe actions, by kind. 0: pin or unpin the conversation. 1: mark its
 * messages read, or unread when they are read. 2: reload the lists.
 */
public final class SwipeAction implements Function1<Object, Unit> {
    public final BaseActivity activity;
    public final int kind;

    public SwipeAction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The cast comes before the switch, so every kind, even the refresh, needs a
        // ConversationItem argument.
        ConversationItem conversation = (ConversationItem) obj;
        switch (kind) {
            case 0:
                SharedPreferences prefs = ContextExtensions.getConfig(activity).prefs;
                // Edits a new HashSet built from the pinned ids, then stores the whole set.
                // Example: with pinned {"5"} and thread 5, remove succeeds and the set becomes
                // empty (unpin); with thread 7, remove fails and 7 is added, giving {"5", "7"}.
                Set<String> pinned = new HashSet<>(ContextExtensions.getConfig(activity).getPinnedConversations());
                String threadId = String.valueOf(conversation.threadId);
                if (!pinned.remove(threadId)) {
                    pinned.add(threadId);
                }
                prefs.edit().putStringSet("pinned_conversations", pinned).apply();
                return Unit.INSTANCE;
            case 1:
                ContentValues values = new ContentValues();
                // The value is the opposite of the item's current flag and is applied to every SMS
                // row of the thread, e.g. a read conversation gets read = 0.
                values.put("read", conversation.read ? 0 : 1);
                activity.getContentResolver().update(Telephony.Sms.CONTENT_URI, values, "thread_id = ?", new String[]{String.valueOf(conversation.threadId)});
                return Unit.INSTANCE;
            default:
                EventBus.getDefault().post(new RefreshEvent());
                return Unit.INSTANCE;
        }
    }
}
