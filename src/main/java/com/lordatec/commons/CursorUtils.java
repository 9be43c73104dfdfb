/*
 * Three stand-alone helpers with no shared state.
 */
package com.lordatec.commons;

import android.database.Cursor;
import android.telephony.PhoneNumberUtils;

/** The app's cursor and number helpers. */
public final class CursorUtils {
    // The value rounded down to a whole number.
    public static int floor(double value) {
        // Rounds toward negative infinity before the cast, so -2.5 gives -3 where a plain cast
        // gives -2; results beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return (int) Math.floor(value);
    }

    // The named column's text in the current row (null when empty or absent).
    public static String getStringValue(Cursor cursor, String column) {
        // getColumnIndex gives -1 for an unknown column, so a missing column yields null rather
        // than the exception getColumnIndexOrThrow would raise.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    // Whether the typed text is no phone number: without its separators, not digits after an optional +.
    public static boolean isNotPhoneNumber(String number) {
        // For example, "+1 555-0100" strips to "+15550100", which counts as a global number, so
        // the result is false.
        return !PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(number));
    }
}
