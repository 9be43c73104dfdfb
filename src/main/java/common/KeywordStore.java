package common;

import android.content.Context;
import android.widget.Toast;

import helpers.LockState;
import helpers.UserConfig;

/** The app's Context helpers: settings, toasts and the like. */
public class KeywordStore {
    public static UserConfig getConfig(Context context) {
        return new UserConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static UserConfig getBaseConfig(Context context) {
        return getConfig(context);
    }

    public static UserConfig getPrefs(Context context) {
        return getConfig(context);
    }

    public static android.content.SharedPreferences getPreferences(Context context) {
        return getConfig(context).prefs;
    }

    public static LockState getLockState(Context context) {
        return new LockState(getConfig(context));
    }

    // The process lifecycle observer that locks the app when it goes to the background.
    public static LockState getObserver(Context context) {
        return getLockState(context);
    }

    public static void showToast(Context context, int messageId, int length) {
        Toast.makeText(context, messageId, length).show();
    }

    // Starts the intent; with no app to handle it, a toast says so.
    public static void launchIntent(Context context, android.content.Intent intent) {
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(context, com.lordatec.messages.R.string.no_app_found, 0);
        } catch (Exception e) {
            showError(context, e);
        }
    }

    // Whether lists animate their first layout (the system's animator duration scale is not 0).
    public static boolean shouldAnimate(Context context) {
        return android.provider.Settings.Global.getFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static void showError(Context context, Exception exception) {
        Toast.makeText(context, exception.toString(), Toast.LENGTH_LONG).show();
    }

    // Text size in pixels for the font size setting.
    public static float themeColorOf(android.app.Activity activity) {
        switch (getConfig(activity).getThemeValue()) {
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
            return context.getContentResolver().query(android.net.Uri.parse("content://com.lordatec.contacts.provider/contacts"), null, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, int permissionId) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, app.ui.BaseActivity.getPermissionString(permissionId)) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void underlineText(android.widget.TextView textView) {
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
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    onRow.invoke(cursor);
                }
            }
        } catch (Exception e) {
            if (showErrors) {
                showError(context, e);
            }
        }
    }

    // The activity theme for the given primary colour.
    public static int getThemeId(Context context, int primaryColor, boolean transparentTop, int mask) {
        return com.lordatec.messages.R.style.AppTheme;
    }

    public static app.database.ConversationsDao getConversationsDB(Context context) {
        return new app.database.ConversationsDao(app.database.MessagesDatabase.getInstance(context), context.getApplicationContext());
    }

    // The conversations store under the other names its callers use.
    public static app.database.ConversationsDao getConversationsDao(Context context) {
        return getConversationsDB(context);
    }

    public static app.database.ConversationsDao getDatabase(Context context) {
        return getConversationsDB(context);
    }

    public static app.database.DraftsDao getDatabaseDao(Context context) {
        return new app.database.DraftsDao(app.database.MessagesDatabase.getInstance(context));
    }

    // Shows the settings again with their current values.
    public static void updateUI(android.app.Activity activity) {
        activity.recreate();
    }

    public static void toast(int length, Context context, String message) {
        android.widget.Toast.makeText(context, message, length).show();
    }

    public static String getFontSizeText(Context context) {
        int fontSize = getConfig(context).getThemeValue();
        return context.getString(fontSize == 0 ? com.lordatec.messages.R.string.font_size_small : fontSize == 2 ? com.lordatec.messages.R.string.font_size_large : fontSize == 3 ? com.lordatec.messages.R.string.font_size_extra_large : com.lordatec.messages.R.string.font_size_medium);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Today's dates show the time only; other days show the date, with the time unless hidden.
    public static String formatDateTime(long millis, Context context, boolean hideTimeAtOtherDays, boolean showYearEvenIfCurrent) {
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
        values.put(android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        context.getContentResolver().insert(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
    }

    public static void deleteBlockedNumber(Context context, String number) {
        context.getContentResolver().delete(android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number});
    }

    // The thread's other parties, each with its contact name (or the number). Without the numbers
    // given, they are read from the thread's messages.
    public static java.util.ArrayList<com.lordatec.commons.models.SimpleContact> loadThreadItems(Context context, long threadId, String[] numbers) {
        java.util.LinkedHashSet<String> addresses = new java.util.LinkedHashSet<>();
        if (numbers != null) {
            addresses.addAll(java.util.Arrays.asList(numbers));
        } else {
            queryCursor(context, android.provider.Telephony.Sms.CONTENT_URI, new String[]{android.provider.Telephony.Sms.ADDRESS}, android.provider.Telephony.Sms.THREAD_ID + " = ?",
                    new String[]{String.valueOf(threadId)}, android.provider.Telephony.Sms.DATE, false, cursor -> {
                        if (cursor.getString(0) != null) {
                            addresses.add(cursor.getString(0));
                        }
                        return kotlin.Unit.INSTANCE;
                    });
        }
        java.util.ArrayList<com.lordatec.commons.models.SimpleContact> participants = new java.util.ArrayList<>();
        for (String address : addresses) {
            java.util.ArrayList<contacts.PhoneNumber> phoneNumbers = new java.util.ArrayList<>();
            phoneNumbers.add(new contacts.PhoneNumber(address, 0, "", address));
            participants.add(new com.lordatec.commons.models.SimpleContact(0, app.tasks.ConversationLoader.getContactName(context, address), "", phoneNumbers));
        }
        return participants;
    }
}
