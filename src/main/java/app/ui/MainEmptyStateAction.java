package app.ui;

import com.lordatec.messages.activities.MainActivity;

import app.chat.bind.ConversationAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action that refreshes MainActivity's empty state from the adapter.
 */
public final class MainEmptyStateAction implements Function0 {
    public final ConversationAdapter adapter;
    public final MainActivity activity;
    public final boolean showPlaceholder;

    public MainEmptyStateAction(boolean showPlaceholder, MainActivity mainActivity, ConversationAdapter adapter) {
        this.showPlaceholder = showPlaceholder;
        this.activity = mainActivity;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Does nothing when showPlaceholder is true. Otherwise the empty state follows whether
        // the adapter's current list is empty.
        if (!this.showPlaceholder) {
            this.activity.updateEmptyState(this.adapter.getCurrentList().isEmpty());
        }
        return Unit.INSTANCE;
    }
}
