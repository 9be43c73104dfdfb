/*
 * Builds conversation lists by reading threads from the Telephony provider and joining them with
 * the app's own state: archived thread ids, recycled message ids and custom titles. invoke loads
 * the Home list with the fragment's current search text and posts the result to the UI thread. On
 * the UI thread it first checks that the fragment is still attached and has a binding.
 * readConversations makes the provider queries, load filters its Home list by text, and
 * getThreadNumber and getThreadTitle give each row its number and its fallback title.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import app.database.ConversationsDao;
import app.ui.HomeFragment;
import common.ContextExtensions;
import contacts.ContactHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import models.ConversationItem;

/**
 * Background loads by kind. 1: the Home tab's conversations from the Telephony provider
 * (readConversations), filtered by the search text; then shown on the UI thread. After the first load has_loaded_conversations is stored.
 */
public final class ConversationLoader implements Function0<Unit> {
    public final HomeFragment fragment;
    public final boolean firstLoad;
    public final int kind;

    public ConversationLoader(HomeFragment fragment, boolean firstLoad, int kind) {
        this.fragment = fragment;
        this.firstLoad = firstLoad;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Either is null once the fragment is detached, and then no load is done.
        Context context = fragment.getContext();
        FragmentActivity activity = fragment.getActivity();
        if (context == null || activity == null) {
            return Unit.INSTANCE;
        }
        // The search text is read once here, so typing during a load only affects the next load.
        ArrayList<ConversationItem> conversations = load(context, fragment.searchQuery);
        activity.runOnUiThread(() -> {
            // The fragment may have been removed, or its view destroyed, while loading; the result
            // is then dropped.
            if (!fragment.isAdded() || fragment.binding == null) {
                return;
            }
            fragment.isFirstLoad = false;
            if (firstLoad) {
                // Written only when this loader was created for the first load; apply stores the
                // flag without blocking the UI thread.
                ContextExtensions.getConfig(context).prefs.edit().putBoolean("has_loaded_conversations", true).apply();
            }
            fragment.setupConversations(conversations, false);
        });
        return Unit.INSTANCE;
    }

    // The conversations whose title, last message or number holds the search text; all when it is empty.
    public static ArrayList<ConversationItem> load(Context context, String search) {
        // Only the query is lowered here; title and snippet are lowered per row, so "ANN" matches
        // "Anna". The number is compared as it is.
        String query = search.toLowerCase(Locale.ROOT);
        ArrayList<ConversationItem> conversations = new ArrayList<>();
        // List 1 is the Home list, so archived threads and threads wholly in the recycle bin never
        // appear in search results.
        for (ConversationItem conversation : readConversations(context, 1)) {
            // An empty query short-circuits the test and keeps every row; readConversations passes
            // an empty string in place of a null snippet.
            if (query.isEmpty() || conversation.title.toLowerCase(Locale.ROOT).contains(query) || conversation.snippet.toLowerCase(Locale.ROOT).contains(query) || conversation.phoneNumber.contains(query)) {
                conversations.add(conversation);
            }
        }
        return conversations;
    }

    /**
     * The conversations of a list, newest first, each titled with its custom title, else its
     * participants' contact names or numbers. list 1: Home, those neither archived nor wholly in the
     * recycle bin; 2: the archived ones; 3: those with messages in the recycle bin.
     */
    public static ArrayList<ConversationItem> readConversations(Context context, int list) {
        ArrayList<ConversationItem> conversations = new ArrayList<>();
        ConversationsDao dao = ContextExtensions.getConversationsDB(context);
        // Both id sets are read once per call, so checking each thread is a hash lookup rather
        // than a query.
        HashSet<Long> archived = dao.getArchivedIds();
        HashSet<Long> recycled = dao.getRecycledIds();
        // simple=true asks the provider for the compact thread list, which carries each thread's
        // snippet and message count.
        Uri uri = Uri.parse(Telephony.Threads.CONTENT_URI + "?simple=true");
        String[] projection = {"_id", "date", "snippet", "read", "message_count"};
        // Threads without messages are excluded and date DESC puts the newest first;
        // try-with-resources closes the cursor even when a row throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, "message_count > 0", null, "date DESC")) {
            // A null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                long threadId = cursor.getLong(0);
                // Counts how many of this thread's SMS ids are in the recycle bin.
                int inBin = 0;
                // Its SMS and MMS; only SMS go to the recycle bin.
                int total = cursor.getInt(4);
                // One extra query per thread lists only its SMS ids, so MMS messages never add to
                // inBin and a thread with any MMS keeps inBin below total.
                try (Cursor messages = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, null)) {
                    while (messages != null && messages.moveToNext()) {
                        inBin += recycled.contains(messages.getLong(0)) ? 1 : 0;
                    }
                }
                // For list 3, any recycled message is enough to show the thread. Otherwise the
                // thread needs at least one message outside the bin, and its archived state must
                // match the list: with total 5 and inBin 2 it shows in Home if not archived and in
                // list 2 if archived; with inBin 5 it shows in neither.
                boolean shown = list == 3 ? inBin > 0 : inBin < total && archived.contains(threadId) == (list == 2);
                if (!shown) {
                    continue;
                }
                String snippet = cursor.getString(2);
                // The number and the title each cost more queries, made only for threads that
                // passed the filter.
                String number = getThreadNumber(context, threadId);
                String title = dao.getTitle(threadId);
                // A custom title from the database wins; only without one are the participants'
                // names built.
                if (title == null) {
                    title = getThreadTitle(context, threadId);
                }
                // date is divided by 1000 and cast to int, so 2500 ms becomes 2 s; read is true
                // for any nonzero value.
                conversations.add(new ConversationItem(threadId, title, snippet == null ? "" : snippet, (int) (cursor.getLong(1) / 1000), cursor.getInt(3) != 0, number));
            }
        } catch (Exception e) {
            // A failure part way through keeps the rows already added and returns them; the stack
            // trace is only printed.
            e.printStackTrace();
        }
        return conversations;
    }

    // The thread's participants as the details screen names them: each one's contact name, else
    // number, joined by ", "; empty for a thread without messages.
    public static String getThreadTitle(Context context, long threadId) {
        // The thread's items are loaded, turned into one name per participant and joined with ",
        // ".
        return String.join(", ", ContactHelper.getNames(ContextExtensions.loadThreadItems(context, threadId, null)));
    }

    // The address of the thread's newest SMS, else its MMS participants joined by "|" as the app's
    // group record joins them.
    public static String getThreadNumber(Context context, long threadId) {
        String[] selectionArgs = {String.valueOf(threadId)};
        // Newest first, so moveToFirst lands on the latest SMS.
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"address"}, "thread_id = ?", selectionArgs, "date DESC")) {
            // A thread with no SMS, or whose newest SMS has a null address, falls through to its
            // MMS participants.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a failed query; for an MMS-only thread with participants a and b the
        // result is "a|b".
        return String.join("|", ContextExtensions.getMmsAddresses(context, threadId));
    }

    // The contact name saved for the number, or the number itself.
    public static String getContactName(Context context, String number) {
        // An empty number is returned as it is, with no lookup.
        if (number.isEmpty()) {
            return number;
        }
        // The number is URI-encoded so characters such as + and spaces stay inside one path
        // segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first match's display name is used.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
        }
        // Reached when no contact matches, the name is null or the lookup throws; the exception is
        // dropped.
        return number;
    }
}
