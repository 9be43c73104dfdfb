/*
 * Handles two three-argument callbacks. Kind 0 applies a password-protection dialog result to a
 * settings host. Any other kind deletes, recycles or restores messages in a thread screen: it
 * removes them from the activity's list and posts a list update, then changes storage for each
 * message, then refreshes the conversation's last message, and finally moves a thread holding only
 * scheduled messages to a new thread id.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;

import com.lordatec.messages.activities.ThreadActivity;
import com.lordatec.messages.receivers.ScheduledMessageReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.database.ProviderFactory;
import app.database.SettingsAccess;
import app.ui.binding.SettingsBinding;
import media.VideoAttachmentLoader;
import com.lordatec.commons.views.MyMaterialSwitch;

import common.ContextExtensions;
import contacts.ContactClickAction;
import dialogs.ProtectionDialog;
import helpers.UserConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import messages.MessageIdRunnable;
import messages.MessageRepository;
import items.MessageListItem;
import models.PendingMessage;
import androidx.room.util.DBUtil;
import updates.ListUpdateRunnable;

public final class ThreadActionHandler implements Function3 {
    public final int kind;
    public final Object target;

    public ThreadActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = target;
        switch (kind) {
            case 0:
                String hash = (String) p1;
                int protectionType = ((Integer) p2).intValue();
                boolean confirmed = ((Boolean) p3).booleanValue();
                SettingsHost settingsFragment = (SettingsHost) obj;
                Intrinsics.checkNotNullParameter(hash, "hash");
                // Unconfirmed results change nothing. A confirmed result flips protection: the
                // switch and the stored flag both get the opposite of the current flag.
                if (confirmed) {
                    UserConfig appSettings = settingsFragment.getConfig();
                    boolean protectionOn = !appSettings.isAppPasswordProtectionOn();
                    MyMaterialSwitch passwordSwitch = settingsFragment.getPasswordSwitch();
                    passwordSwitch.setChecked(protectionOn);
                    android.content.SharedPreferences.Editor editor = settingsFragment.getConfig().prefs.edit();
                    editor.putBoolean("app_password_protection", protectionOn).apply();
                    android.content.SharedPreferences.Editor editor2 = settingsFragment.getConfig().prefs.edit();
                    // Turning protection off stores an empty hash, so the previous hash is not
                    // kept; turning it on stores the given hash.
                    if (!protectionOn) {
                        hash = "";
                    }
                    editor2.putString("app_password_hash", hash).apply();
                    // The protection type is saved whichever way the flag went.
                    settingsFragment.getConfig().prefs.edit().putInt("app_protection_type", protectionType).apply();
                    // Reads back the flag just written, so the dialog appears only when protection
                    // was turned on; its title resource depends on whether the stored type is 2.
                    if (settingsFragment.getConfig().isAppPasswordProtectionOn()) {
                        new ProtectionDialog((BaseActivity) settingsFragment.requireActivity(), "", settingsFragment.getConfig().getProtectionType() == 2 ? 2131886528 : 2131887050, 2131886982, 0, new ProviderFactory(1), 96);
                    }
                }
                return unit;
            default:
                List messages = (List) p1;
                boolean toRecycleBin = ((Boolean) p2).booleanValue();
                boolean restore = ((Boolean) p3).booleanValue();
                ThreadActivity threadActivity = (ThreadActivity) obj;
                Intrinsics.checkNotNullParameter(messages, "messages");
                // The index is taken before removal so the list update starts where the first
                // removed item was. first() throws on an empty list, and indexOf gives -1 if the
                // item is not in threadItems.
                int firstIndex = threadActivity.threadItems.indexOf(CollectionsKt.first(messages));
                threadActivity.messages.removeAll(CollectionsKt.toSet(messages));
                // threadItems is rebuilt from the pruned messages before the UI update is posted.
                threadActivity.threadItems = threadActivity.getThreadItems();
                threadActivity.runOnUiThread(new ListUpdateRunnable(threadActivity, firstIndex, 1));
                Iterator it = messages.iterator();
                while (it.hasNext()) {
                    MessageListItem messageListItem = (MessageListItem) it.next();
                    long messageId = messageListItem.id;
                    // Scheduled messages are deleted and their broadcast cancelled whatever the
                    // flags say. The request code is the message id cast to int, which drops its
                    // high bits.
                    if (messageListItem.isScheduled) {
                        SettingsAccess.deleteScheduledMessage(threadActivity, messageId);
                        PendingIntent.getBroadcast(threadActivity, (int) messageId, new Intent(threadActivity, ScheduledMessageReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).cancel();
                    } else if (toRecycleBin) {
                        try {
                            MessageRepository repository = SettingsAccess.getMessagesDB(threadActivity);
                            PendingMessage pendingMessage = new PendingMessage(messageId, System.currentTimeMillis());
                            DBUtil.performBlocking(repository.database, false, true, new ContactClickAction(repository, 23, pendingMessage));
                        } catch (Exception e) {
                            ContextExtensions.showError(threadActivity, e);
                        }
                    } else if (restore) {
                        try {
                            MessageRepository repository2 = SettingsAccess.getMessagesDB(threadActivity);
                            MessageIdRunnable task = new MessageIdRunnable(13, messageId);
                            DBUtil.performBlocking(repository2.database, false, true, task);
                        } catch (Exception e) {
                            ContextExtensions.showError(threadActivity, e);
                        }
                    } else {
                        // With neither flag set, the message is deleted permanently, with isMMS
                        // telling the delete which kind of message it is.
                        SettingsAccess.deleteMessage(threadActivity, messageId, messageListItem.isMMS);
                    }
                }
                Set singleton = Collections.singleton(Long.valueOf(threadActivity.threadId));
                Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
                // Runs once after the loop so the conversation's last message reflects every
                // change.
                SettingsAccess.updateLastConversationMessage(threadActivity, singleton);
                // If no messages are left, nothing is moved.
                if (!threadActivity.messages.isEmpty()) {
                    ArrayList arrayList = threadActivity.messages;
                    Object firstUnscheduled;
                    Iterator iterator = arrayList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            firstUnscheduled = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (!((MessageListItem) next).isScheduled) {
                            firstUnscheduled = next;
                            break;
                        }
                    }
                    // Only scheduled messages are left: move them to a new thread id
                    if (firstUnscheduled == null) {
                        // The last remaining message seeds the temporary thread. threadId is then
                        // replaced so later actions in this activity use the new id.
                        MessageListItem lastMessage = (MessageListItem) CollectionsKt.last(threadActivity.messages);
                        long newThreadId = VideoAttachmentLoader.newThreadId();
                        SettingsAccess.createTemporaryThread(threadActivity, lastMessage, newThreadId, threadActivity.conversation);
                        SettingsAccess.updateScheduledMessagesThreadId(threadActivity, threadActivity.messages, newThreadId);
                        threadActivity.threadId = newThreadId;
                    }
                }
                return unit;
        }
    }
}
