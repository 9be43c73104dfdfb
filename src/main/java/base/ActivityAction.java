/*
 * Runs one of several small jobs, chosen by kind, when invoked as a Kotlin Function0, using the
 * value and activity given at construction.
 */
package base;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;

import common.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Background action that branches on kind. 0 tells the password pager's tabs which one shows; 4 stores the theme row built by the customization screen,
 * one setting per column.
 */
public final class ActivityAction implements Function0 {
    public final Object value;
    public final int kind;
    public final Activity activity;

    public ActivityAction(Object value, int kind, Activity activity) {
        this.value = value;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 and 4 do nothing and still return Unit, as does leaving the switch.
        switch (this.kind) {
            case 0:
                ((adapters.PasswordPagerAdapter) this.value).updateVisibleTab();
                return Unit.INSTANCE;
            case 4:
                {
                    ContentValues row = (ContentValues) this.value;
                    SharedPreferences.Editor editor = ContextExtensions.getConfig(this.activity).prefs.edit();
                    for (String column : row.keySet()) {
                        // getAsInteger converts an Integer or a numeric String. A value it cannot
                        // convert becomes null, and unboxing that for putInt throws
                        // NullPointerException before apply is reached, so none of the row is
                        // saved.
                        editor.putInt(column, row.getAsInteger(column));
                    }
                    // All columns go out in one apply: a row of three settings becomes three
                    // putInt calls and one write. apply updates memory at once and writes to disk
                    // in the background.
                    editor.apply();
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
