/*
 * Handles a permission answer for the given owner. For kind 4 the owner must be a
 * NewConversationActivity. Its subtitle shows only when permission is denied, and its contacts
 * load through ActionRunner kind 14 once granted.
 */
package app.ui;

import com.lordatec.messages.activities.NewConversationActivity;

import app.blocklist.ActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Permission answers chosen by kind. 4: contacts on the new-conversation screen: loads them when
 * granted, otherwise offers to ask again.
 */
public final class ItemStyle implements Function1<Boolean, Unit> {
    public final Object owner;
    public final int kind;

    public ItemStyle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        switch (this.kind) {
            case 4:
                NewConversationActivity activity = (NewConversationActivity) this.owner;
                // Shown when denied and hidden when granted, so the subtitle is visible only while
                // contacts cannot be read.
                com.lordatec.commons.ViewUtils.showIf(activity.getBinding().topBarSubtitleText, !granted);
                if (granted) {
                    new ActionRunner(14, activity).invoke();
                }
                return Unit.INSTANCE;
        }
        // Other kinds leave the owner untouched.
        return Unit.INSTANCE;
    }
}
