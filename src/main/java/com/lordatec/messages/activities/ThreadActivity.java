package com.lordatec.messages.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.blocklist.ActivityBindingFactory;
import app.chat.bind.ThreadAdapter;
import app.models.RefreshEvent;
import app.ui.BaseActivity;
import app.ui.ScrollHandler;
import app.ui.ThreadInsetsCallback;
import app.ui.binding.ThreadBinding;
import common.KeywordStore;
import items.CaptionListItem;
import items.ListItem;
import items.MessageListItem;
import items.ProgressListItem;
import items.TimestampListItem;
import items.ToggleListItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import messaging.BackgroundExecutor;
import messaging.MessagingRepository;

/**
 * One conversation: its SMS from the Telephony provider, oldest first, with a date row wherever
 * more than five minutes pass, and a text field that sends an SMS to the thread's numbers.
 * Opened with thread_id, thread_title, thread_text (put in the text field), thread_number (one
 * number, or a JSON list of several; without it the numbers come from the messages) and
 * searched_message_id (the message scrolled to).
 */
public final class ThreadActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static final long DATE_ROW_GAP = 5 * 60 * 1000L;

    public final Object bindingLazy;
    public long threadId;
    public long searchedMessageId;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<MessageListItem> messages = new ArrayList<>();
    public ArrayList<ListItem> threadItems = new ArrayList<>();
    public ThreadAdapter threadAdapter;
    // Rows from the end within which the list counts as scrolled down.
    public int scrollDownThreshold = 1;

    public ThreadActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 10));
    }

    public final ThreadBinding getBinding() {
        return (ThreadBinding) ((Lazy) bindingLazy).getValue();
    }

    public final ThreadAdapter getThreadAdapter() {
        return threadAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        int backgroundColor = com.bumptech.glide.d_2.r(this);
        getBinding().root.setBackgroundColor(backgroundColor);
        getBinding().detailsLayout.rootLayout.setBackgroundColor(backgroundColor);
        getBinding().topBar.getRoot().setBackgroundColor(backgroundColor);
        updateStatusBarColor(backgroundColor);

        threadId = getIntent().getLongExtra("thread_id", 0L);
        searchedMessageId = getIntent().getLongExtra("searched_message_id", 0L);
        String number = getIntent().getStringExtra("thread_number");
        if (number != null && number.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(number);
                for (int i = 0; i < array.length(); i++) {
                    numbers.add(array.getString(i));
                }
            } catch (Exception e) {
                KeywordStore.showError(this, e);
            }
        } else if (number != null && !number.isEmpty()) {
            numbers.add(number);
        }
        String title = getIntent().getStringExtra("thread_title");
        ((TextView) getBinding().topBar.secondView).setText(title != null ? title : String.join(", ", numbers));
        String text = getIntent().getStringExtra("thread_text");
        if (text != null) {
            getBinding().detailsLayout.inputField.setText(text);
        }

        threadAdapter = new ThreadAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        getBinding().messagesList.setLayoutManager(layoutManager);
        getBinding().messagesList.setAdapter(threadAdapter);
        getBinding().messagesList.addOnScrollListener(new ScrollHandler(0, this));
        getBinding().scrollDownButton.setOnClickListener(view -> scrollToBottom());
        ((View) getBinding().detailsLayout.icon3).setOnClickListener(view -> sendMessage());
        ViewCompat.setWindowInsetsAnimationCallback(getBinding().root, new ThreadInsetsCallback(this));
        loadMessages();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // A send, or SmsManager's report on one, changed the rows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        loadMessages();
    }

    // Reads the thread's SMS in the background and shows them.
    public final void loadMessages() {
        BackgroundExecutor.execute(() -> {
            ArrayList<MessageListItem> loaded = new ArrayList<>();
            LinkedHashSet<String> addresses = new LinkedHashSet<>();
            String[] projection = {"_id", "body", "type", "status", "address", "date"};
            try (Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, projection, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date ASC, _id ASC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String body = cursor.getString(1);
                    String address = cursor.getString(4);
                    if (address != null) {
                        for (String part : address.split("\\|")) {
                            addresses.add(part);
                        }
                    }
                    loaded.add(new MessageListItem(cursor.getLong(0), body == null ? "" : body, cursor.getInt(2), cursor.getInt(3), address, cursor.getLong(5), false, false, null));
                }
            } catch (Exception e) {
                runOnUiThread(() -> KeywordStore.showError(this, e));
            }
            runOnUiThread(() -> {
                if (numbers.isEmpty()) {
                    numbers.addAll(addresses);
                }
                messages = loaded;
                threadItems = getThreadItems();
                threadAdapter.updateItems(threadItems);
                showSearchedMessage();
            });
            return Unit.INSTANCE;
        });
    }

    // The rows for messages: a date row before each message that comes more than five minutes
    // after the one before it, an error row under each failed one, and the state of the last one.
    public final ArrayList<ListItem> getThreadItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        long previousDate = 0L;
        for (MessageListItem message : messages) {
            if (items.isEmpty() || message.date - previousDate > DATE_ROW_GAP) {
                items.add(new TimestampListItem(message.date / 1000L, ""));
            }
            previousDate = message.date;
            items.add(message);
            if (message.type == Telephony.Sms.MESSAGE_TYPE_FAILED) {
                items.add(new CaptionListItem());
            }
        }
        if (!messages.isEmpty()) {
            MessageListItem last = messages.get(messages.size() - 1);
            if (last.type == Telephony.Sms.MESSAGE_TYPE_OUTBOX || last.type == Telephony.Sms.MESSAGE_TYPE_QUEUED) {
                items.add(new ProgressListItem());
            } else if (last.type == Telephony.Sms.MESSAGE_TYPE_SENT) {
                items.add(new ToggleListItem(last.status == Telephony.Sms.STATUS_COMPLETE));
            }
        }
        return items;
    }

    // On the first load the searched message is scrolled to and highlighted; otherwise the list
    // shows its end.
    public final void showSearchedMessage() {
        int position = -1;
        if (searchedMessageId != 0L) {
            for (int i = 0; i < threadItems.size(); i++) {
                ListItem item = threadItems.get(i);
                if (item instanceof MessageListItem && ((MessageListItem) item).id == searchedMessageId) {
                    ((MessageListItem) item).highlighted = true;
                    position = i;
                }
            }
            searchedMessageId = 0L;
        }
        if (position >= 0) {
            getBinding().messagesList.scrollToPosition(position);
        } else {
            scrollToBottom();
        }
    }

    public final void scrollToBottom() {
        if (threadAdapter.getItemCount() > 0) {
            getBinding().messagesList.scrollToPosition(threadAdapter.getItemCount() - 1);
        }
    }

    // Sends the typed text as an SMS to the thread's numbers; an empty text is not sent.
    public final void sendMessage() {
        String text = getBinding().detailsLayout.inputField.getText().toString();
        if (text.trim().isEmpty() || numbers.isEmpty()) {
            return;
        }
        getBinding().detailsLayout.inputField.setText("");
        LinkedHashSet<String> addresses = new LinkedHashSet<>(numbers);
        boolean unicode = !KeywordStore.getConfig(this).prefs.getBoolean("use_simple_characters", false);
        // The SIM chosen for SMS in the system settings; -1 (none) leaves the choice to the platform.
        int subscriptionId = SmsManager.getDefaultSmsSubscriptionId();
        BackgroundExecutor.execute(() -> {
            try {
                new MessagingRepository(getApplicationContext()).sendSmsToRecipients(text, addresses, subscriptionId, unicode, null);
            } catch (Exception e) {
                runOnUiThread(() -> KeywordStore.showError(this, e));
            }
            if (threadId == 0L) {
                try {
                    threadId = Telephony.Threads.getOrCreateThreadId(this, addresses);
                } catch (Exception e) {
                    runOnUiThread(() -> KeywordStore.showError(this, e));
                }
            }
            loadMessages();
            return Unit.INSTANCE;
        });
    }

    // After the keyboard opens or closes, a list that was at its end stays there.
    public final void onInsetsAnimationEnd() {
        if (getBinding().scrollDownButton.getVisibility() != View.VISIBLE) {
            scrollToBottom();
        }
    }
}
