/*
 * Static helpers the app calls with a Context. Every settings getter builds a fresh UserConfig on
 * the application context, and the store getters wrap MessagesDatabase.getInstance in a new DAO or
 * repository. Message and blocked-number helpers go straight to the system providers through
 * queryCursor or the ContentResolver. Refreshes are signalled by posting a RefreshEvent on the
 * default EventBus rather than by touching views. Recycle-bin and scheduled-message writes go
 * through Room's DBUtil.performBlocking, so they block the calling thread.
 */
package common;

import android.content.Context;
import android.widget.Toast;

import helpers.LockState;
import helpers.UserConfig;

/** The app's Context helpers: settings, toasts and the like. */
public class ContextExtensions {
    public static UserConfig getConfig(Context context) {
        // The given context is used only when the application context is null. Each call builds a
        // new UserConfig, so nothing is cached here.
        return new UserConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Returns the same kind of object as getConfig; the helper exists under the names its callers
     * use.
     */
    public static UserConfig getBaseConfig(Context context) {
        return getConfig(context);
    }

    public static UserConfig getPrefs(Context context) {
        return getConfig(context);
    }

    public static android.content.SharedPreferences getPreferences(Context context) {
        // Reads the same SharedPreferences that UserConfig uses, so a write made through either is
        // seen by both.
        return getConfig(context).prefs;
    }

    public static LockState getLockState(Context context) {
        // LockState is built over a fresh UserConfig each time.
        return new LockState(getConfig(context));
    }

    // Whether strong biometrics can unlock the app, so the biometric tab can offer more than a fingerprint.
    public static boolean isAlternativeUnlockAvailable(Context context) {
        // Asks only about BIOMETRIC_STRONG, so a device with only weak biometrics, or with nothing
        // enrolled, gives false.
        return androidx.biometric.BiometricManager.from(context).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    // The process lifecycle observer that locks the app when it goes to the background.
    public static LockState getObserver(Context context) {
        // Returns a new LockState on every call. A caller that later removes the observer must
        // keep the same instance it added.
        return getLockState(context);
    }

    public static void showToast(Context context, int messageId, int length) {
        // length is passed straight to Toast. launchIntent passes 0, which is Toast.LENGTH_SHORT.
        Toast.makeText(context, messageId, length).show();
    }

    // Starts the intent; with no app to handle it, a toast says so.
    public static void launchIntent(Context context, android.content.Intent intent) {
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(context, com.lordatec.messages.R.string.no_app_found, 0);
        } catch (Exception e) {
            // Any other failure, such as a SecurityException, is shown as its toString in a long
            // toast.
            showError(context, e);
        }
    }

    // Whether lists animate their first layout (the system's animator duration scale is not 0).
    public static boolean shouldAnimate(Context context) {
        // The default of 1 applies when the setting is absent. Only an exact 0, as set when
        // animations are turned off in the developer options, stops the animation.
        return android.provider.Settings.Global.getFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static void showError(Context context, Exception exception) {
        Toast.makeText(context, exception.toString(), Toast.LENGTH_LONG).show();
    }

    // Text size in pixels for the font size setting.
    public static float textSizeOf(android.app.Activity activity) {
        // 0, 2 and 3 pick small, large and extra large. 1 and any other value fall through to
        // medium.
        switch (getConfig(activity).getFontSize()) {
            case 0:
                return activity.getResources().getDimension(com.lordatec.messages.R.dimen.text_size_small);
            case 2:
                return activity.getResources().getDimension(com.lordatec.messages.R.dimen.text_size_large);
            case 3:
                return activity.getResources().getDimension(com.lordatec.messages.R.dimen.text_size_extra_large);
            default:
                return activity.getResources().getDimension(com.lordatec.messages.R.dimen.text_size_medium);
        }
    }

    // Contacts kept private in the maker's contacts app; null when that app is not installed.
    public static android.database.Cursor getContactsCursor(Context context) {
        try {
            // Returns null both when the query returns null and when it throws. A caller that gets
            // a cursor back must close it.
            return context.getContentResolver().query(android.net.Uri.parse("content://com.lordatec.contacts.provider/contacts"), null, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, int permissionId) {
        // BaseActivity.getPermissionString turns the int id into a permission name before the
        // check.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, app.ui.BaseActivity.getPermissionString(permissionId)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void underlineText(android.widget.TextView textView) {
        // ORs the underline flag in, so the view's other paint flags are kept.
        textView.setPaintFlags(textView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void showErrorToast(Context context, Exception exception) {
        showError(context, exception);
    }

    public static void showErrorMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // Runs the query and hands each row to onRow; a failed query shows its error when showErrors is set.
    public static void queryCursor(Context context, android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, boolean showErrors, kotlin.jvm.functions.Function1<? super android.database.Cursor, ?> onRow) {
        // try-with-resources closes the cursor on every path, including when onRow throws. A null
        // cursor is skipped, and it is not closed.
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    onRow.invoke(cursor);
                }
            }
        } catch (Exception e) {
            // Errors thrown by onRow are also caught here, so one bad row stops the remaining rows
            // without propagating.
            if (showErrors) {
                showError(context, e);
            }
        }
    }

    // The activity theme for the given primary colour.
    public static int getThemeId(Context context, int primaryColor, boolean transparentTop, int mask) {
        // Always returns AppTheme, whatever arguments are passed.
        return com.lordatec.messages.R.style.AppTheme;
    }

    public static app.database.ConversationsDao getConversationsDB(Context context) {
        // A new DAO on each call, over MessagesDatabase.getInstance and the application context.
        return new app.database.ConversationsDao(app.database.MessagesDatabase.getInstance(context), context.getApplicationContext());
    }

    // The app's store of scheduled messages.
    public static messages.MessageRepository getMessagesDB(Context context) {
        return new messages.MessageRepository(app.database.MessagesDatabase.getInstance(context));
    }

    public static void deleteScheduledMessage(Context context, long messageId) {
        // Builds an item that carries only the id, with the other fields empty or defaulted, for
        // MessageWriteAction to act on.
        items.MessageListItem message = new items.MessageListItem(messageId, "", 0, 0, null, 0L, false, true, null);
        // Runs as a writable transaction on the calling thread. getMessagesDB is called twice, so
        // the action and the database come from two repository objects over the same database.
        androidx.room.util.DBUtil.performBlocking(getMessagesDB(context).database, false, true, new messages.MessageWriteAction(getMessagesDB(context), message, 1));
    }

    // Deletes a message from the provider for good.
    public static void deleteMessage(Context context, long messageId, boolean isMms) {
        android.net.Uri uri = isMms ? android.provider.Telephony.Mms.CONTENT_URI : android.provider.Telephony.Sms.CONTENT_URI;
        // Deletes at most the row with that _id. An unknown id deletes nothing.
        context.getContentResolver().delete(uri, "_id = ?", new String[]{String.valueOf(messageId)});
    }

    // The lists show each conversation's last message from the provider: they read it again.
    public static void updateLastConversationMessage(Context context, java.util.Set<Long> threadIds) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.models.RefreshEvent());
    }

    // A thread that only the app knows keeps the conversation's title, else the message's number.
    public static void createTemporaryThread(Context context, items.MessageListItem message, long threadId, com.lordatec.messages.models.Conversation conversation) {
        // Worked case: with no conversation, or one whose title is null, the title falls back to
        // message.address. If that is null too, no title is stored.
        String title = conversation != null && conversation.title != null ? conversation.title : message.address;
        if (title != null) {
            getConversationsDB(context).setTitle(threadId, title);
        }
    }

    public static void updateScheduledMessagesThreadId(Context context, java.util.List<items.MessageListItem> messages, long threadId) {
        // All the updates share one transaction and one prepared statement, and reset() readies
        // the statement for the next bind.
        androidx.room.util.DBUtil.performBlocking(getMessagesDB(context).database, false, true, connection -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE messages SET thread_id = ? WHERE id = ?");
            try {
                for (items.MessageListItem message : messages) {
                    statement.bindLong(1, threadId);
                    statement.bindLong(2, message.id);
                    statement.step();
                    statement.reset();
                    // The in-memory items are updated too, so the rescheduling below uses the new
                    // id.
                    message.threadId = threadId;
                }
            } finally {
                statement.close();
            }
            return kotlin.Unit.INSTANCE;
        });
        // Their alarms carry the new thread id, by which the receiver finds them.
        for (items.MessageListItem message : messages) {
            app.ui.DateTimeListener.schedule(context, message);
        }
    }

    // The time pattern (Joda) by the system's 12 or 24 hour setting.
    public static String getTimeFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
    }

    // The conversations store under the other names its callers use.
    public static app.database.ConversationsDao getConversationsDao(Context context) {
        return getConversationsDB(context);
    }

    public static app.database.ConversationsDao getDatabase(Context context) {
        return getConversationsDB(context);
    }

    public static app.database.DraftsDao getDatabaseDao(Context context) {
        // Drafts live in the same MessagesDatabase as conversations and scheduled messages.
        return new app.database.DraftsDao(app.database.MessagesDatabase.getInstance(context));
    }

    // Shows the settings again with their current values.
    public static void updateUI(android.app.Activity activity) {
        // recreate destroys and rebuilds the activity, so view state that is not saved in the
        // instance state is lost.
        activity.recreate();
    }

    /**
     * Unlike the other toast helpers, this one takes the length first.
     */
    public static void toast(int length, Context context, String message) {
        android.widget.Toast.makeText(context, message, length).show();
    }

    public static String getFontSizeText(Context context) {
        int fontSize = getConfig(context).getFontSize();
        // Same mapping as textSizeOf: 0 small, 2 large, 3 extra large, anything else medium.
        return context.getString(fontSize == 0 ? com.lordatec.messages.R.string.font_size_small : fontSize == 2 ? com.lordatec.messages.R.string.font_size_large : fontSize == 3 ? com.lordatec.messages.R.string.font_size_extra_large : com.lordatec.messages.R.string.font_size_medium);
    }

    // What the settings hold now; its hash tells whether they changed.
    public static java.util.Map<String, ?> getSettingsSnapshot(Context context) {
        // Each call reads every entry fresh from the SharedPreferences, so an older snapshot keeps
        // its old values.
        return getConfig(context).prefs.getAll();
    }

    public static String getLabelWithLock(Context context, int labelId) {
        return context.getString(labelId);
    }

    public static String getLockScreenVisibilityText(Context context) {
        int visibility = getConfig(context).getLockScreenVisibility();
        // 2 selects sender only and 3 selects nothing. 1 and any other value show both the sender
        // and the message.
        return context.getString(visibility == 2 ? com.lordatec.messages.R.string.lock_screen_sender_only : visibility == 3 ? com.lordatec.messages.R.string.lock_screen_nothing : com.lordatec.messages.R.string.lock_screen_sender_and_message);
    }

    // The messages in the recycle bin: their ids, kept in the app database.
    public static int getRecycleBinItemCount(Context context) {
        // Runs read-only without a transaction. If step() gives no row the result is 0, and the
        // long count is narrowed to an int.
        return androidx.room.util.DBUtil.performBlocking(app.database.MessagesDatabase.getInstance(context), true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM recycle_bin");
            try {
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        });
    }

    // Deletes the messages in the recycle bin from the provider for good, and empties the bin.
    public static void emptyRecycleBin(Context context) {
        androidx.room.util.DBUtil.performBlocking(app.database.MessagesDatabase.getInstance(context), false, true, connection -> {
            // Each id is passed to deleteMessage with isMms false, so the delete is made against
            // the SMS provider.
            androidx.sqlite.SQLiteStatement ids = connection.prepare("SELECT id FROM recycle_bin");
            try {
                while (ids.step()) {
                    // These provider deletes are separate from the database transaction, so they
                    // stay in effect even if the DELETE below is rolled back.
                    deleteMessage(context, ids.getLong(0), false);
                }
            } finally {
                ids.close();
            }
            // The bin is cleared only after every id has been handed to the provider.
            androidx.sqlite.SQLiteStatement delete = connection.prepare("DELETE FROM recycle_bin");
            try {
                delete.step();
            } finally {
                delete.close();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public static String getVersionName(Context context) {
        try {
            // Returns whatever versionName the package manager reports for this package. The empty
            // string appears only when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Today's dates show the time only; other days show the date, with the time unless hidden.
    public static String formatDateTime(long millis, Context context, boolean hideTimeAtOtherDays, boolean showYearEvenIfCurrent) {
        // Example: a time from yesterday, with both flags false, is shown with its date, an
        // abbreviated month and the time. Setting hideTimeAtOtherDays drops the time.
        int flags = android.text.format.DateUtils.FORMAT_SHOW_TIME;
        if (!android.text.format.DateUtils.isToday(millis)) {
            flags = android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_MONTH
                    | (hideTimeAtOtherDays ? 0 : android.text.format.DateUtils.FORMAT_SHOW_TIME)
                    | (showYearEvenIfCurrent ? android.text.format.DateUtils.FORMAT_SHOW_YEAR : 0);
        }
        return android.text.format.DateUtils.formatDateTime(context, millis, flags);
    }

    // The system's blocked numbers (BlockedNumberContract).
    public static void addBlockedNumber(Context context, String number) {
        android.content.ContentValues values = new android.content.ContentValues();
        // Only the original-number column is set, with the number exactly as passed.
        values.put(android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        context.getContentResolver().insert(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    public static void deleteBlockedNumber(Context context, String number) {
        // The match is on the exact original-number string, so the same number stored in another
        // format is not removed.
        context.getContentResolver().delete(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number});
    }

    public static java.util.ArrayList<models.BlockedNumber> getBlockedNumbers(Context context) {
        java.util.ArrayList<models.BlockedNumber> numbers = new java.util.ArrayList<>();
        // showErrors is true, so a failed query, for instance when the app may not read the list,
        // shows its error and returns whatever rows were collected before the failure.
        queryCursor(context, android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ID, android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER},
                null, null, null, true, cursor -> numbers.add(new models.BlockedNumber(cursor.getLong(0), cursor.getString(1))));
        return numbers;
    }

    // Only the default SMS app may change the system's blocked numbers.
    public static boolean canManageBlockedNumbers(Context context) {
        android.app.role.RoleManager roleManager = context.getSystemService(android.app.role.RoleManager.class);
        // RoleHelper.isRoleHeld decides which role counts. Without a RoleManager the answer is
        // false.
        return roleManager != null && app.blocklist.RoleHelper.isRoleHeld(roleManager);
    }

    public static void copyToClipboard(Context context, String text) {
        // The same text doubles as the clip's label.
        context.getSystemService(android.content.ClipboardManager.class).setPrimaryClip(android.content.ClipData.newPlainText(text, text));
        showToast(context, com.lordatec.messages.R.string.copied_to_clipboard, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int messageId, int length) {
        showToast(context, messageId, length);
    }

    public static UserConfig from(Context context) {
        return getConfig(context);
    }

    // A file of that name in the app's cache folder, or null when the folder cannot be made.
    public static java.io.File getTempFile(Context context, String name) {
        java.io.File folder = new java.io.File(context.getCacheDir(), "tmp");
        // mkdirs runs only when the folder does not exist yet. If the folder is missing and cannot
        // be created, the result is null.
        return folder.exists() || folder.mkdirs() ? new java.io.File(folder, name) : null;
    }

    public static void copyStream(java.io.InputStream input, java.io.OutputStream output) throws java.io.IOException {
        // Both streams are closed when the copy ends, even on failure, so the caller must not
        // reuse them.
        try (java.io.InputStream in = input; java.io.OutputStream out = output) {
            byte[] buffer = new byte[8192];
            // read returns 0 only for a zero-length buffer, so with 8192 bytes the loop ends only
            // at end of stream, when read returns -1.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
        }
    }

    public static app.prefs.Settings getSettings(Context context) {
        // Uses the same application-context fallback as getConfig.
        return new app.prefs.Settings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    // The action mode's copy: the selected text goes to the clipboard.
    public static void handleSelectedText(Context context, String text) {
        copyToClipboard(context, text);
    }

    // The thread's other parties, each with its contact name (or the number). Without the numbers
    // given, they are read from the thread's messages.
    public static java.util.ArrayList<com.lordatec.commons.models.SimpleContact> loadThreadItems(Context context, long threadId, String[] numbers) {
        java.util.LinkedHashSet<String> addresses = new java.util.LinkedHashSet<>();
        if (numbers != null) {
            addresses.addAll(java.util.Arrays.asList(numbers));
        } else {
            // Rows come in date order, so the LinkedHashSet keeps the numbers in first-seen order
            // without duplicates.
            queryCursor(context, android.provider.Telephony.Sms.CONTENT_URI, new String[]{android.provider.Telephony.Sms.ADDRESS}, android.provider.Telephony.Sms.THREAD_ID + " = ?",
                    new String[]{String.valueOf(threadId)}, android.provider.Telephony.Sms.DATE, false, cursor -> {
                        // The app's record of a group send holds all its numbers, joined by "|".
                        if (cursor.getString(0) != null) {
                            addresses.addAll(java.util.Arrays.asList(cursor.getString(0).split("\\|")));
                        }
                        return kotlin.Unit.INSTANCE;
                    });
            // MMS addresses are read only when no SMS in the thread gave an address.
            if (addresses.isEmpty()) {
                addresses.addAll(getMmsAddresses(context, threadId));
            }
        }
        java.util.ArrayList<com.lordatec.commons.models.SimpleContact> participants = new java.util.ArrayList<>();
        for (String address : addresses) {
            java.util.ArrayList<contacts.PhoneNumber> phoneNumbers = new java.util.ArrayList<>();
            // Each number becomes its own PhoneNumber. The contact id is 0, and the name comes
            // from ConversationLoader.getContactName.
            phoneNumbers.add(new contacts.PhoneNumber(address, 0, "", address));
            participants.add(new com.lordatec.commons.models.SimpleContact(0, app.tasks.ConversationLoader.getContactName(context, address), "", phoneNumbers));
        }
        return participants;
    }

    // The participants of the thread's MMS, oldest first.
    public static java.util.LinkedHashSet<String> getMmsAddresses(Context context, long threadId) {
        java.util.LinkedHashSet<String> addresses = new java.util.LinkedHashSet<>();
        // msg_box tells a received MMS from a sent one, so readMmsAddresses takes either the
        // sender or the recipients.
        queryCursor(context, android.provider.Telephony.Mms.CONTENT_URI, new String[]{"_id", "msg_box"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date ASC", false, cursor -> {
            readMmsAddresses(context, cursor.getLong(0), cursor.getInt(1) == android.provider.Telephony.Mms.MESSAGE_BOX_INBOX, addresses);
            return kotlin.Unit.INSTANCE;
        });
        return addresses;
    }

    // Adds an MMS's participants to the addresses and returns its sender. Type 137 is the sender
    // (PduHeaders.FROM): a received MMS adds its sender, a sent one its recipients, which leaves out
    // the phone's own number.
    public static String readMmsAddresses(Context context, long id, boolean received, java.util.Set<String> addresses) {
        // A one-element array, so the lambda can set the sender.
        String[] from = {null};
        queryCursor(context, android.net.Uri.parse("content://mms/" + id + "/addr"), new String[]{"address", "type"}, null, null, null, false, addr -> {
            boolean sender = addr.getInt(1) == 137;
            // Keeps the address of the last type-137 row. If no row has that type, the result
            // stays null.
            from[0] = sender ? addr.getString(0) : from[0];
            // Example: a sent MMS (received is false) adds every non-sender row, such as
            // recipients of type 151, while a received one adds only its sender. Null addresses
            // are skipped.
            if (addr.getString(0) != null && sender == received) {
                addresses.add(addr.getString(0));
            }
            return kotlin.Unit.INSTANCE;
        });
        return from[0];
    }
}
