/*
 * Orders conversation and message lists, using delegate either as the source of the pinned set or
 * as an inner comparator. Kinds 0, 2, 4 and 6 compare pinned state only, reading the pinned set
 * through an activity context, a HomeFragment's context, MainActivity or
 * RecycleBinConversationsActivity. Kinds 1, 3, 5 and 7 wrap one of those comparators and break
 * ties by date, newest first. Any other kind wraps a generic comparator and breaks ties by
 * MessageListItem id, in ascending order.
 */
package app.ui;

import com.lordatec.messages.activities.MainActivity;
import com.lordatec.messages.activities.RecycleBinConversationsActivity;

import java.util.Comparator;

import common.ContextExtensions;
import models.ConversationItem;
import items.MessageListItem;
import kotlin.comparisons.ComparisonsKt;

public final class MessageComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public MessageComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ConversationItem conversationItem = (ConversationItem) obj2;
                android.content.Context archivedConversationsActivity = (android.content.Context) delegate;
                // Operands are swapped (obj2 first). If obj is pinned and obj2 is not, this is
                // compareValues(false, true) = -1, so pinned items sort first. Thread ids are
                // matched as strings against the pinned set.
                return ComparisonsKt.compareValues(Boolean.valueOf(ContextExtensions.getConfig(archivedConversationsActivity).getPinnedConversations().contains(String.valueOf(conversationItem.threadId))), Boolean.valueOf(ContextExtensions.getConfig(archivedConversationsActivity).getPinnedConversations().contains(String.valueOf(((ConversationItem) obj).threadId))));
            case 1:
                int archivedOrder = ((MessageComparator) delegate).compare(obj, obj2);
                // Ties in pinned state fall back to date with swapped operands: obj dated 200 and
                // obj2 dated 100 give compareValues(100, 200) = -1, so the newer item comes first.
                return archivedOrder == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ConversationItem) obj2).date), Integer.valueOf(((ConversationItem) obj).date)) : archivedOrder;
            case 2:
                ConversationItem conversationItem2 = (ConversationItem) obj2;
                HomeFragment homeFragment = (HomeFragment) delegate;
                // Uses the same pinned-first rule as kind 0, but reads the config through the
                // fragment's requireContext(), which throws if the fragment is not attached.
                return ComparisonsKt.compareValues(Boolean.valueOf(ContextExtensions.getConfig(homeFragment.requireContext()).getPinnedConversations().contains(String.valueOf(conversationItem2.threadId))), Boolean.valueOf(ContextExtensions.getConfig(homeFragment.requireContext()).getPinnedConversations().contains(String.valueOf(((ConversationItem) obj).threadId))));
            case 3:
                int homeOrder = ((MessageComparator) delegate).compare(obj, obj2);
                return homeOrder == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ConversationItem) obj2).date), Integer.valueOf(((ConversationItem) obj).date)) : homeOrder;
            case 4:
                ConversationItem conversationItem3 = (ConversationItem) obj2;
                MainActivity mainActivity = (MainActivity) delegate;
                return ComparisonsKt.compareValues(Boolean.valueOf(ContextExtensions.getConfig(mainActivity).getPinnedConversations().contains(String.valueOf(conversationItem3.threadId))), Boolean.valueOf(ContextExtensions.getConfig(mainActivity).getPinnedConversations().contains(String.valueOf(((ConversationItem) obj).threadId))));
            case 5:
                int mainOrder = ((MessageComparator) delegate).compare(obj, obj2);
                return mainOrder == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ConversationItem) obj2).date), Integer.valueOf(((ConversationItem) obj).date)) : mainOrder;
            case 6:
                ConversationItem conversationItem4 = (ConversationItem) obj2;
                RecycleBinConversationsActivity recycleBinConversationsActivity = (RecycleBinConversationsActivity) delegate;
                return ComparisonsKt.compareValues(Boolean.valueOf(ContextExtensions.getConfig(recycleBinConversationsActivity).getPinnedConversations().contains(String.valueOf(conversationItem4.threadId))), Boolean.valueOf(ContextExtensions.getConfig(recycleBinConversationsActivity).getPinnedConversations().contains(String.valueOf(((ConversationItem) obj).threadId))));
            case 7:
                int recycleBinOrder = ((MessageComparator) delegate).compare(obj, obj2);
                return recycleBinOrder == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ConversationItem) obj2).date), Integer.valueOf(((ConversationItem) obj).date)) : recycleBinOrder;
            default:
                int messageOrder = ((Comparator) delegate).compare(obj, obj2);
                // Ties break on id in natural order, so id 5 sorts before id 9. This is the only
                // kind that casts to MessageListItem rather than ConversationItem.
                return messageOrder == 0 ? ComparisonsKt.compareValues(Long.valueOf(((MessageListItem) obj).id), Long.valueOf(((MessageListItem) obj2).id)) : messageOrder;
        }
    }
}
