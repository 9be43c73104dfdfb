/*
 * Runs a screen that lists conversations and searches SMS bodies. onCreate sets the layout and
 * asks for permissions; once they are answered, onPermissionsReady wires the button, the search
 * field and both lists and loads the conversations. Loading and searching run on a background
 * executor and hand their results back through runOnUiThread, and refresh events from the event
 * bus reload the list.
 */
package com.lordatec.messages.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Telephony;
import android.widget.EditText;

import app.blocklist.ActivityBindingFactory;
import app.blocklist.ActivityRunnable;
import app.chat.bind.ConversationAdapter;
import app.chat.bind.SearchResultAdapter;
import app.models.RefreshEvent;
import app.models.SearchResult;
import app.tasks.ConversationLoader;
import app.ui.BaseActivity;
import app.ui.MainActivityCallback;
import app.ui.MainEmptyStateAction;
import app.ui.MessageComparator;
import app.ui.NewConversationClickListener;
import app.ui.binding.MainBinding;

import com.lordatec.messages.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import messaging.BackgroundExecutor;
import models.ConversationItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import views.ViewFinder;

/** The message search screen: a search bar over the conversations and the search results. */
public final class MainActivity extends BaseActivity {
    /**
     * Created with no thread-safety mode, so it must be read on one thread only; every getBinding
     * call here runs on the UI thread.
     */
    public final Object bindingLazy;
    /**
     * The text of the newest search; a background result is shown only if this still matches when
     * it arrives.
     */
    public String lastSearchedText = "";
    public EventBus eventBus;

    public MainActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 4));
    }

    public final MainBinding getBinding() {
        return (MainBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        handlePermission(13, new MainActivityCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without a bus set, there is nothing to unregister.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    // The required permissions are answered: the new-conversation button, the search field and the
    // conversations.
    public final void onPermissionsReady() {
        getBinding().conversationsFab.setOnClickListener(new NewConversationClickListener(this, 0));
        ViewFinder.onTextChanged((EditText) findViewById(R.id.main_search_field), new MainActivityCallback(this, 6));
        // The adapters are set before loadConversations, which casts the list's adapter when its
        // results arrive.
        getBinding().listView.setAdapter(new ConversationAdapter(this, getBinding().listView, () -> Unit.INSTANCE, new MainActivityCallback(this, 5)));
        getBinding().searchResultsList.setAdapter(new SearchResultAdapter(this, new MainActivityCallback(this, 4)));
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        loadConversations();
    }

    // Pinned conversations first, then the newest.
    public final void loadConversations() {
        BackgroundExecutor.execute(() -> {
            ArrayList<ConversationItem> conversations = ConversationLoader.load(this, "");
            // ArrayList.sort is stable, so items equal under both comparators keep the loader's
            // order.
            conversations.sort(new MessageComparator(5, new MessageComparator(4, this)));
            // The list reaches the adapter on the UI thread, never from the executor.
            runOnUiThread(() -> {
                ConversationAdapter adapter = (ConversationAdapter) getBinding().listView.getAdapter();
                adapter.submitList(conversations, () -> new MainEmptyStateAction(false, this, adapter).invoke());
            });
            return Unit.INSTANCE;
        });
    }

    public final void updateEmptyState(boolean isEmpty) {
        com.lordatec.commons.ViewUtils.showIf(getBinding().noConversationsLabel, isEmpty);
    }

    // Fades the results out, then closes the search.
    public final void hideSearchResults() {
        getBinding().searchHolder.animate().alpha(0f).setDuration(150L).withEndAction(new ActivityRunnable(7, this)).start();
    }

    // Keeps the searched text; the same text is taken again only when forced. Empty text shows the
    // conversations instead of the results.
    public final void searchTextChanged(String text, boolean force) {
        // Example: typing "ab" runs a search; another "ab" event without force returns here, while
        // force repeats the query for the same text.
        if (!force && text.equals(this.lastSearchedText)) {
            return;
        }
        this.lastSearchedText = text;
        boolean searching = text.length() > 0;
        com.lordatec.commons.ViewUtils.showIf(getBinding().searchResultsList, searching);
        com.lordatec.commons.ViewUtils.showIf(getBinding().listView, !searching);
        if (searching) {
            BackgroundExecutor.execute(() -> {
                ArrayList<SearchResult> results = searchMessages(text);
                runOnUiThread(() -> {
                    // If "abc" was typed while the "ab" query ran, this check drops the late "ab"
                    // results instead of letting them replace newer ones.
                    if (text.equals(this.lastSearchedText)) {
                        ((SearchResultAdapter) getBinding().searchResultsList.getAdapter()).setResults(results);
                    }
                });
                return Unit.INSTANCE;
            });
        }
    }

    // The SMS whose text holds the given text, newest first, each with its thread's title.
    public final ArrayList<SearchResult> searchMessages(String text) {
        ArrayList<SearchResult> results = new ArrayList<>();
        String[] projection = {"_id", "thread_id", "address", "body", "date"};
        // The text is bound as an argument and wrapped in % so it may match anywhere in the body.
        String[] selectionArgs = {"%" + text + "%"};
        // Columns are read by position in the projection: 0 id, 1 thread, 2 address, 3 body, 4
        // date; try-with-resources closes the cursor, and a null cursor yields an empty list.
        try (Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, projection, "body LIKE ?", selectionArgs, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String address = cursor.getString(2);
                String title = ConversationLoader.getContactName(this, address == null ? "" : address);
                // The provider's date is in milliseconds, so dividing by 1000 gives seconds:
                // 90,000 becomes 90.
                results.add(new SearchResult(cursor.getLong(1), title, cursor.getLong(0), cursor.getString(3), (int) (cursor.getLong(4) / 1000)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }
}
