package app.ui;

import com.lordatec.messages.activities.MainActivity;

import app.chat.bind.ConversationAdapter;

/**
 * Deferred action that refreshes MainActivity's empty state from the adapter.
 */
public final class MainEmptyStateAction implements w5.a_2 {
    public final ConversationAdapter adapter;
    public final MainActivity activity;
    public final boolean showPlaceholder;

    public MainEmptyStateAction(boolean showPlaceholder, MainActivity mainActivity, ConversationAdapter adapter) {
        this.showPlaceholder = showPlaceholder;
        this.activity = mainActivity;
        this.adapter = adapter;
    }

    @Override
    public final Object a() {
        // Does nothing when showPlaceholder is true. Otherwise the empty state follows whether
        // adapter.d.f is empty.
        if (!this.showPlaceholder) {
            this.activity.updateEmptyState(this.adapter.d.f.isEmpty());
        }
        return i5.w_2.a;
    }
}
