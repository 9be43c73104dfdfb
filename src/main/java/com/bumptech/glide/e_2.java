package com.bumptech.glide;

import android.database.Cursor;

/** The app's cursor and number helpers. */
public final class e_2 {
    // The value rounded down to a whole number.
    public static int w(double value) {
        return (int) Math.floor(value);
    }

    // The named column's text in the current row (null when empty or absent).
    public static String m(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
