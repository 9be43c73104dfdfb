package common;

import android.content.Context;
import android.widget.Toast;

import helpers.LockState;
import helpers.UserConfig;

/** The app's Context helpers: settings, toasts and the like. */
public final class KeywordStore {
    public static UserConfig getConfig(Context context) {
        return new UserConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static UserConfig getBaseConfig(Context context) {
        return getConfig(context);
    }

    public static UserConfig getPrefs(Context context) {
        return getConfig(context);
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
}
