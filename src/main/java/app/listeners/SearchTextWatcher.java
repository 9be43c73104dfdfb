/*
 * Watches the search field and reloads the Home list only when the trimmed query actually changes.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.HomeFragment;

/**
 * Text watchers by kind. 1: the Home tab's search field; the list reloads filtered by the text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Only the finished text matters, so this callback and the next are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        HomeFragment fragment = (HomeFragment) owner;
        String query = s.toString().trim();
        // Trimmed text is compared, so typing a trailing space, as in "ann" becoming "ann ",
        // triggers no reload.
        if (query.equals(fragment.searchQuery)) {
            return;
        }
        // Stored on the fragment before the reload, because ConversationLoader takes its search
        // text from that field.
        fragment.searchQuery = query;
        fragment.loadCachedConversations();
    }
}
