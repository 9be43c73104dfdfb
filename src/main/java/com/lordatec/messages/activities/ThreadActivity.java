/*
 * Drives one conversation screen. onCreate reads the intent extras, sets up the list, send button
 * and attachment panel, registers for RefreshEvent and starts loadTitle and loadMessages. Both
 * loads run on BackgroundExecutor and hand their results to the UI thread. loadMessages merges
 * provider SMS (kept or skipped by the recycled ids), pending messages and MMS, sorts them by date
 * and turns them into rows with getThreadItems. Each send, and each RefreshEvent, ends in
 * loadMessages, so the list is rebuilt from scratch every time rather than patched.
 */
package com.lordatec.messages.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.klinker.android.send_message.Settings;
import com.lordatec.messages.models.Attachment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Comparator;
import java.util.LinkedHashSet;

import mime.MimeTypes;
import app.blocklist.ActivityBindingFactory;
import app.chat.bind.ThreadAdapter;
import app.tasks.ConversationLoader;
import app.models.RefreshEvent;
import app.ui.BaseActivity;
import app.ui.ScrollHandler;
import app.ui.ThreadInsetsCallback;
import app.export.DateTimePicker;
import app.ui.DateTimeListener;
import app.ui.ThreadMenuListener;
import app.ui.binding.ThreadBinding;
import com.lordatec.commons.models.SimpleContact;
import com.lordatec.messages.R;
import common.ContextExtensions;
import helpers.MessagingUtils;
import helpers.UserConfig;
import items.CaptionListItem;
import items.ListItem;
import items.MessageAttachment;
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
import models.ThreadDetails;
import senders.MessageSender;

/**
 * One conversation: its SMS from the Telephony provider, oldest first, with a date row wherever
 * more than five minutes pass, and a text field that sends an SMS to the thread's numbers.
 * Opened with thread_id, thread_title, thread_text (put in the text field), thread_number (one
 * number, or a JSON list of several; without it the numbers come from the messages) and
 * searched_message_id (the message scrolled to). A file picked for the attachment panel, a long text
 * with "send long messages as MMS" or several numbers with "group messages as MMS" go as an MMS.
 * A long press on send schedules the text; scheduled messages show with their time. The top bar
 * opens the thread menu. Opened with is_recycle_bin, it shows the thread's deleted messages.
 */
public final class ThreadActivity extends BaseActivity {
    /**
     * Five minutes in milliseconds, the unit of message dates: 300000. Two messages 4 minutes
     * apart share a date row, while 6 minutes apart start a new one.
     */
    public static final long DATE_ROW_GAP = 5 * 60 * 1000L;
    /**
     * Request code that ties onActivityResult to the picker started in prepareAttachment.
     */
    public static final int PICK_ATTACHMENT = 1002;

    public final Object bindingLazy;
    /**
     * 0 when the intent has no thread_id. After the first send, sendMessage then asks the provider
     * for the thread of the numbers.
     */
    public long threadId;
    /**
     * Cleared by showSearchedMessage after the first load, so later reloads scroll to the end
     * instead.
     */
    public long searchedMessageId;
    /**
     * Filled from thread_number in onCreate, or else from the addresses found by a load.
     * sendMessage sends nothing while it is empty.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    /**
     * All loaded messages, sorted by date. Replaced whole on each load, on the UI thread.
     */
    public ArrayList<MessageListItem> messages = new ArrayList<>();
    /**
     * The rows handed to the adapter, derived from messages by getThreadItems.
     */
    public ArrayList<ListItem> threadItems = new ArrayList<>();
    public ThreadAdapter threadAdapter;
    // Rows from the end within which the list counts as scrolled down.
    public int scrollDownThreshold = 1;
    // The thread's numbers as contacts (named when saved), for the menu.
    public ArrayList<SimpleContact> participants = new ArrayList<>();
    /**
     * Set on the UI thread when loadTitle finishes; null until then.
     */
    public ThreadDetails threadDetails;
    // The app's row for the thread (its custom title), or null.
    public com.lordatec.messages.models.Conversation conversation;
    /**
     * Written on the background thread in loadTitle and read by showMenu. It stays false until
     * that read is done.
     */
    public boolean isArchived;
    // Opened from the recycle bin (is_recycle_bin): it shows the thread's deleted messages.
    public boolean isRecycleBin;
    // The file picked for the next message; null when none.
    public Attachment attachment;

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
        int backgroundColor = com.lordatec.commons.ThemeColors.getBackgroundColor(this);
        getBinding().root.setBackgroundColor(backgroundColor);
        getBinding().detailsLayout.rootLayout.setBackgroundColor(backgroundColor);
        getBinding().topBar.getRoot().setBackgroundColor(backgroundColor);
        updateStatusBarColor(backgroundColor);

        // Missing extras default to 0, 0 and false.
        threadId = getIntent().getLongExtra("thread_id", 0L);
        searchedMessageId = getIntent().getLongExtra("searched_message_id", 0L);
        isRecycleBin = getIntent().getBooleanExtra("is_recycle_bin", false);
        String number = getIntent().getStringExtra("thread_number");
        // A value starting with "[" is parsed as a JSON array, so ["+15550100","+15550101"] gives
        // two numbers. On a parse error the error is shown, and any numbers read before it stay.
        if (number != null && number.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(number);
                for (int i = 0; i < array.length(); i++) {
                    numbers.add(array.getString(i));
                }
            } catch (Exception e) {
                ContextExtensions.showError(this, e);
            }
        } else if (number != null && !number.isEmpty()) {
            // An empty string adds no number.
            numbers.add(number);
        }
        // A provisional title until loadTitle replaces it: the given title, else the numbers
        // joined by ", ".
        String title = getIntent().getStringExtra("thread_title");
        ((TextView) getBinding().topBar.secondView).setText(title != null ? title : String.join(", ", numbers));
        String text = getIntent().getStringExtra("thread_text");
        if (text != null) {
            getBinding().detailsLayout.inputField.setText(text);
        }

        threadAdapter = new ThreadAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks from the end, so a short thread sits at the bottom next to the input.
        layoutManager.setStackFromEnd(true);
        getBinding().messagesList.setLayoutManager(layoutManager);
        getBinding().messagesList.setAdapter(threadAdapter);
        getBinding().messagesList.addOnScrollListener(new ScrollHandler(0, this));
        getBinding().scrollDownButton.setOnClickListener(view -> scrollToBottom());
        ((View) getBinding().detailsLayout.icon3).setOnClickListener(view -> sendMessage());
        // A long press on send schedules the typed text instead.
        ((View) getBinding().detailsLayout.icon3).setOnLongClickListener(view -> {
            new DateTimePicker(this, null, new DateTimeListener(this));
            return true;
        });
        ViewCompat.setWindowInsetsAnimationCallback(getBinding().root, new ThreadInsetsCallback(this));
        getBinding().topBar.firstView.setOnClickListener(view -> showMenu());
        loadTitle();
        getBinding().attachmentThumbnail.setOnClickListener(view -> prepareAttachment());
        // Registered before the first load. onDestroy unregisters it before calling
        // super.onDestroy.
        EventBus.getDefault().register(this);
        loadMessages();
    }

    // The thread menu, from the top bar; the archive, unarchive and restore items as the thread's
    // state allows.
    public final void showMenu() {
        PopupMenu menu = new PopupMenu(this, getBinding().topBar.firstView);
        menu.inflate(R.menu.menu_thread);
        // Archive and unarchive follow isArchived, so before loadTitle sets it the menu offers
        // Archive. In the recycle bin neither shows, and only Restore does.
        menu.getMenu().findItem(R.id.archive).setVisible(!isArchived && !isRecycleBin);
        menu.getMenu().findItem(R.id.unarchive).setVisible(isArchived && !isRecycleBin);
        menu.getMenu().findItem(R.id.restore).setVisible(isRecycleBin);
        menu.setOnMenuItemClickListener(new ThreadMenuListener(this));
        menu.show();
    }

    // The title: the conversation's custom title, else its participants' names as Home shows them,
    // else the one it was opened with, else its numbers; and whether it is archived.
    public final void loadTitle() {
        // Read on the UI thread; the background task only uses the captured value.
        String opened = getIntent().getStringExtra("thread_title");
        BackgroundExecutor.execute(() -> {
            String custom = null;
            String names = "";
            try {
                com.lordatec.messages.models.Conversation row = ContextExtensions.getConversationsDB(this).getConversation(threadId);
                custom = row == null ? null : row.title;
                names = ConversationLoader.getThreadTitle(this, threadId);
                // isArchived and conversation are set off the UI thread, and showMenu reads them
                // later.
                isArchived = ContextExtensions.getConversationsDB(this).getArchivedIds().contains(threadId);
                conversation = row;
            } catch (Exception e) {
                runOnUiThread(() -> ContextExtensions.showError(this, e));
            }
            // With no custom title, no names and thread_title "Ann", the title is "Ann"; with
            // neither, numbers ["1","2"] give "1, 2". If the database read fails, custom stays
            // null and names stays empty, so the fallbacks apply.
            String title = custom != null ? custom : !names.isEmpty() ? names : opened != null ? opened : String.join(", ", numbers);
            runOnUiThread(() -> {
                threadDetails = new ThreadDetails(threadId, title);
                ((TextView) getBinding().topBar.secondView).setText(title);
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        loadMessages();
    }

    // Empties the attachment panel and opens the system's content picker; the file comes back in
    // onActivityResult.
    public final void prepareAttachment() {
        // Clearing first means that cancelling the picker leaves no attachment.
        attachment = null;
        getBinding().attachmentName.setText("");
        getBinding().attachmentThumbnail.setImageDrawable(null);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // When no app handles GET_CONTENT, the exception is shown rather than thrown.
            startActivityForResult(intent, PICK_ATTACHMENT);
        } catch (ActivityNotFoundException e) {
            ContextExtensions.showError(this, e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a uri goes on; a cancel changes nothing more.
        if (requestCode == PICK_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Read on the UI thread and captured. Reading and shrinking the file happen in the
            // background.
            long sizeLimit = ContextExtensions.getConfig(this).getMmsFileSizeLimit();
            BackgroundExecutor.execute(() -> {
                try {
                    Attachment picked = fitToSizeLimit(readAttachment(uri), sizeLimit);
                    runOnUiThread(() -> showAttachment(picked));
                } catch (Exception e) {
                    runOnUiThread(() -> ContextExtensions.showError(this, e));
                }
                return Unit.INSTANCE;
            });
        }
    }

    // The picked file's type and name: the provider's, else from the file name.
    public final Attachment readAttachment(Uri uri) {
        // The last path segment is the fallback name when the provider gives no display name or
        // the query fails. Failures are ignored.
        String filename = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                filename = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // An empty name is used when neither source gives one.
        filename = filename == null ? "" : filename;
        String mimetype = getContentResolver().getType(uri);
        // The resolver's type wins; without it, the type is guessed from the file name.
        return new Attachment(uri, mimetype == null ? MimeTypes.getMimeType(filename) : mimetype, filename);
    }

    // An image larger than the MMS size limit setting (-1: none) is scaled down and stored again as
    // a JPEG in the cache until it fits; other files are sent as they are.
    public final Attachment fitToSizeLimit(Attachment picked, long sizeLimit) throws Exception {
        // A limit of 0 or less, such as -1, and any non-image return the picked file without
        // reading it.
        if (sizeLimit <= 0 || !MimeTypes.isImage(picked.mimetype)) {
            return picked;
        }
        byte[] bytes;
        try (InputStream input = getContentResolver().openInputStream(picked.uri)) {
            bytes = MessagingUtils.readStreamBytes(input);
        }
        // Decoded only when too large. A file within the limit, or bytes that fail to decode,
        // return the original unchanged.
        Bitmap bitmap = bytes.length <= sizeLimit ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return picked;
        }
        // Each pass scales both sides to 3/4 (about 56% of the pixels) and recompresses as JPEG at
        // quality 85 until the bytes fit. For example, 4000x3000 becomes 3000x2250, then
        // 2250x1687, with integer division rounding down. The 1-pixel floor ends the loop even if
        // the limit is never met, so the result can still be larger than the limit.
        while (bytes.length > sizeLimit && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
            bytes = output.toByteArray();
        }
        // Named by the current time in milliseconds, in the cache directory. The new uri, the JPEG
        // type and the final size replace the picked ones, while the name stays.
        File file = new File(getCacheDir(), "attachment-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        }
        return new Attachment(Uri.fromFile(file), "image/jpeg", picked.filename, bitmap.getWidth(), bitmap.getHeight());
    }

    // Shows the picked file in the attachment panel: its picture for an image, and its name.
    public final void showAttachment(Attachment picked) {
        attachment = picked;
        getBinding().attachmentName.setText(picked.filename);
        // Non-images show only their name; the thumbnail stays empty because prepareAttachment
        // cleared it.
        if (MimeTypes.isImage(picked.mimetype)) {
            Glide.with(this).load(picked.uri).into(getBinding().attachmentThumbnail);
        }
        getBinding().thumbnailHolder.setVisibility(View.VISIBLE);
    }

    // Reads the thread's SMS in the background and shows them.
    public final void loadMessages() {
        BackgroundExecutor.execute(() -> {
            ArrayList<MessageListItem> loaded = new ArrayList<>();
            LinkedHashSet<String> addresses = new LinkedHashSet<>();
            // The column order fixes the indexes used below: 0 id, 1 body, 2 type, 3 status, 4
            // address, 5 date.
            String[] projection = {"_id", "body", "type", "status", "address", "date"};
            // Messages with the same date are ordered by id.
            try (Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, projection, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date ASC, _id ASC")) {
                HashSet<Long> recycled = ContextExtensions.getConversationsDB(this).getRecycledIds();
                while (cursor != null && cursor.moveToNext()) {
                    // Keeps a message only when its recycled state matches the mode. The normal
                    // view skips recycled ids, and the recycle bin view keeps only them.
                    if (recycled.contains(cursor.getLong(0)) != isRecycleBin) {
                        continue;
                    }
                    String body = cursor.getString(1);
                    String address = cursor.getString(4);
                    if (address != null) {
                        // An address holding several numbers split by "|" adds each of them. The
                        // LinkedHashSet keeps first-seen order and drops repeats, so "111|222"
                        // followed by "222" gives 111, 222.
                        for (String part : address.split("\\|")) {
                            addresses.add(part);
                        }
                    }
                    // A null body becomes an empty string.
                    loaded.add(new MessageListItem(cursor.getLong(0), body == null ? "" : body, cursor.getInt(2), cursor.getInt(3), address, cursor.getLong(5), false, false, null));
                }
            } catch (Exception e) {
                runOnUiThread(() -> ContextExtensions.showError(this, e));
            }
            // A separate try, so a failed SMS query still lets pending messages and MMS load, and
            // a failure here keeps the SMS already read.
            try {
                if (!isRecycleBin) {
                    // Pending messages are added only in the normal view.
                    loaded.addAll(ContextExtensions.getMessagesDB(this).listPendingMessages(threadId));
                }
                loaded.addAll(loadMms(addresses));
                // Sorting by date interleaves SMS, pending messages and MMS. List.sort is stable,
                // so equal dates keep the order they were added in.
                loaded.sort(Comparator.comparingLong(message -> message.date));
            } catch (Exception e) {
                runOnUiThread(() -> ContextExtensions.showError(this, e));
            }
            // Passed the numbers, or the addresses just read when numbers is empty.
            ArrayList<SimpleContact> contacts = ContextExtensions.loadThreadItems(this, threadId, (numbers.isEmpty() ? addresses : numbers).toArray(new String[0]));
            runOnUiThread(() -> {
                // numbers is filled only while it is empty, that is, when no thread_number gave
                // any.
                if (numbers.isEmpty()) {
                    numbers.addAll(addresses);
                }
                participants = contacts;
                messages = loaded;
                // All list state changes here, on the UI thread, after the background read.
                threadItems = getThreadItems();
                threadAdapter.updateItems(threadItems);
                showSearchedMessage();
            });
            return Unit.INSTANCE;
        });
    }

    // The thread's MMS, each with its text parts as the body and its other parts (the SMIL layout
    // aside) as attachments named by their content location; their addresses join the thread's
    // numbers. MMS dates are in seconds.
    public final ArrayList<MessageListItem> loadMms(LinkedHashSet<String> addresses) throws Exception {
        ArrayList<MessageListItem> loaded = new ArrayList<>();
        // msg_box separates inbox from sent. MMS dates are in seconds and are multiplied by 1000
        // below to match SMS milliseconds.
        try (Cursor cursor = getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[]{"_id", "msg_box", "date"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date ASC, _id ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                StringBuilder text = new StringBuilder();
                ArrayList<Attachment> files = new ArrayList<>();
                // Parts are read in sequence order, so the text parts join in that order into one
                // body.
                try (Cursor parts = getContentResolver().query(Uri.parse("content://mms/" + id + "/part"), new String[]{"_id", "ct", "cl", "text"}, null, null, "seq ASC, _id ASC")) {
                    while (parts != null && parts.moveToNext()) {
                        String type = parts.getString(1) == null ? "" : parts.getString(1);
                        if (type.equals("text/plain")) {
                            text.append(parts.getString(3) == null ? "" : parts.getString(3));
                        } else if (!type.equals("application/smil")) {
                            Uri uri = Uri.parse("content://mms/part/" + parts.getLong(0));
                            // inJustDecodeBounds reads only the image size without decoding
                            // pixels. A failed decode sets the size to -1, which Math.max turns
                            // into 0.
                            BitmapFactory.Options bounds = new BitmapFactory.Options();
                            bounds.inJustDecodeBounds = true;
                            if (MimeTypes.isImage(type)) {
                                try (InputStream input = getContentResolver().openInputStream(uri)) {
                                    BitmapFactory.decodeStream(input, null, bounds);
                                }
                            }
                            files.add(new Attachment(uri, type, parts.getString(2) == null ? "" : parts.getString(2), Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0)));
                        }
                    }
                }
                String from = ContextExtensions.readMmsAddresses(this, id, cursor.getInt(1) == Telephony.Mms.MESSAGE_BOX_INBOX, addresses);
                // -1 is passed in the status slot, where SMS pass their status column.
                loaded.add(new MessageListItem(id, text.toString(), cursor.getInt(1), -1, from, cursor.getLong(2) * 1000L, true, false, new MessageAttachment(id, files)));
            }
        }
        return loaded;
    }

    // The rows for messages: a date row before each message that comes more than five minutes
    // after the one before it, an error row under each failed one, and the state of the last one.
    public final ArrayList<ListItem> getThreadItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        long previousDate = 0L;
        // For messages at 10:00, 10:04 and 10:10, date rows go before 10:00 (the first) and 10:10
        // (6 minutes after 10:04), but not before 10:04. The gap is measured from the previous
        // message, not from the last date row.
        for (MessageListItem message : messages) {
            // A scheduled message always shows its time above it.
            if (items.isEmpty() || message.date - previousDate > DATE_ROW_GAP || message.isScheduled) {
                // The row takes seconds, so the millisecond date is divided by 1000.
                items.add(new TimestampListItem(message.date / 1000L, ""));
            }
            previousDate = message.date;
            items.add(message);
            if (message.type == Telephony.Sms.MESSAGE_TYPE_FAILED) {
                items.add(new CaptionListItem());
            }
        }
        // A scheduled message has no sending state yet.
        if (!messages.isEmpty() && !messages.get(messages.size() - 1).isScheduled) {
            MessageListItem last = messages.get(messages.size() - 1);
            // Outbox or queued adds a progress row. Sent adds a toggle that shows whether delivery
            // completed. Any other type, such as inbox, adds nothing.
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
            // Every row is scanned. If several rows carry the id, each is highlighted and the last
            // one is scrolled to.
            for (int i = 0; i < threadItems.size(); i++) {
                ListItem item = threadItems.get(i);
                if (item instanceof MessageListItem && ((MessageListItem) item).id == searchedMessageId) {
                    ((MessageListItem) item).highlighted = true;
                    position = i;
                }
            }
            // Cleared even when no row matched, so a later reload never jumps back to it.
            searchedMessageId = 0L;
        }
        if (position >= 0) {
            getBinding().messagesList.scrollToPosition(position);
        } else {
            scrollToBottom();
        }
    }

    public final void scrollToBottom() {
        // An empty adapter is skipped, since count - 1 would be -1.
        if (threadAdapter.getItemCount() > 0) {
            getBinding().messagesList.scrollToPosition(threadAdapter.getItemCount() - 1);
        }
    }

    // Sends the typed text as an SMS to the thread's numbers, or as an MMS with the picked file; an
    // empty text without a file is not sent.
    public final void sendMessage() {
        String text = getBinding().detailsLayout.inputField.getText().toString();
        // Whitespace-only text counts as empty but still goes out with a file. While numbers is
        // empty nothing is sent, and the typed text stays.
        if ((text.trim().isEmpty() && attachment == null) || numbers.isEmpty()) {
            return;
        }
        // Cleared before the send on the UI thread; a failed send does not put the text back.
        getBinding().detailsLayout.inputField.setText("");
        // Taken before isMms, so the file decides on MMS, and the panel empties at once.
        Attachment picked = takeAttachment();
        boolean asMms = isMms(text, picked);
        // Copied, so the background send does not see later changes to numbers.
        LinkedHashSet<String> addresses = new LinkedHashSet<>(numbers);
        // With use_simple_characters off, the default, SMS go out with unicode on.
        boolean unicode = !ContextExtensions.getConfig(this).prefs.getBoolean("use_simple_characters", false);
        // The SIM chosen for SMS in the system settings; -1 (none) leaves the choice to the platform.
        int subscriptionId = SmsManager.getDefaultSmsSubscriptionId();
        Settings settings = mmsSettings(subscriptionId);
        // The send and the thread lookup run off the UI thread, and errors are shown on it.
        BackgroundExecutor.execute(() -> {
            try {
                if (asMms) {
                    new MessagingRepository(getApplicationContext()).sendMms(text, new ArrayList<>(addresses), picked, settings, null);
                } else {
                    new MessagingRepository(getApplicationContext()).sendSmsToRecipients(text, addresses, subscriptionId, unicode, null);
                }
            } catch (Exception e) {
                runOnUiThread(() -> ContextExtensions.showError(this, e));
            }
            // A new conversation with no thread id gets the provider's thread for these addresses,
            // so the reload that follows queries the thread the message went to.
            if (threadId == 0L) {
                try {
                    threadId = Telephony.Threads.getOrCreateThreadId(this, addresses);
                } catch (Exception e) {
                    runOnUiThread(() -> ContextExtensions.showError(this, e));
                }
            }
            // Called from the background thread; loadMessages starts its own background task and
            // updates the views on the UI thread.
            loadMessages();
            return Unit.INSTANCE;
        });
    }

    // The picked file under the name typed for it, and the attachment panel emptied and hidden.
    public final Attachment takeAttachment() {
        Attachment picked = attachment;
        String name = getBinding().attachmentName.getText().toString().trim();
        // A name typed in the panel renames the file, and an empty one keeps the picked name.
        if (picked != null && !name.isEmpty()) {
            picked = new Attachment(picked.uri, picked.mimetype, name, picked.width, picked.height);
        }
        attachment = null;
        getBinding().attachmentName.setText("");
        getBinding().attachmentThumbnail.setImageDrawable(null);
        getBinding().thumbnailHolder.setVisibility(View.GONE);
        return picked;
    }

    // A file, a long text with "send long messages as MMS", or several numbers with "group messages
    // as MMS" make an MMS.
    public final boolean isMms(String text, Attachment picked) {
        UserConfig config = ContextExtensions.getConfig(this);
        // A file alone is enough. A group needs more than one number and its setting. A long text
        // needs its setting and divideMessage splitting it into more than one part, as 200 plain
        // GSM characters do.
        return picked != null
                || (numbers.size() > 1 && config.prefs.getBoolean("send_group_message_mms", false))
                || (config.prefs.getBoolean("send_long_message_mms", false) && MessageSender.getSmsManager(SmsManager.getDefaultSmsSubscriptionId()).divideMessage(text).size() > 1);
    }

    // android-smsmms settings that agree with isMms, sending through the platform's MMS service.
    public final Settings mmsSettings(int subscriptionId) {
        UserConfig config = ContextExtensions.getConfig(this);
        Settings settings = new Settings();
        // System sending hands the MMS to the platform's service, using the same subscription as
        // SMS.
        settings.setUseSystemSending(true);
        settings.setSubscriptionId(subscriptionId);
        settings.setDeliveryReports(config.prefs.getBoolean("enable_delivery_reports", false));
        settings.setGroup(config.prefs.getBoolean("send_group_message_mms", false));
        settings.setSendLongAsMms(config.prefs.getBoolean("send_long_message_mms", false));
        // 1 lines up with isMms, which treats any text split into more than one part as long.
        settings.setSendLongAsMmsAfter(1);
        return settings;
    }

    // After the keyboard opens or closes, a list that was at its end stays there.
    public final void onInsetsAnimationEnd() {
        // A hidden scroll-down button is taken as the sign that the list was at its end.
        if (getBinding().scrollDownButton.getVisibility() != View.VISIBLE) {
            scrollToBottom();
        }
    }
}
