/*
 * Takes the date chosen in a DatePickerDialog and combines it with the owner's stored time, or
 * with a default time after the current hour, then writes the result back to the owner and
 * refreshes its labels. On the first pick, while isDefaultTime is still true, it also opens the
 * time picker and skips the past-time check.
 */
package app.export;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {

    public final DateTimePicker owner;

    public DateSetHandler(DateTimePicker owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        Calendar calendar = this.owner.calendar;
        if (this.owner.isDefaultTime) {
            // showTimePicker runs before selectedTime is assigned below, so it reads the value
            // held before this date pick.
            this.owner.showTimePicker();
        }
        // DatePicker months are zero-based and Joda months are one-based, so month 0 becomes
        // January (1); seconds and millis are zeroed by withTime below.
        DateTime selected = DateTime.now().withDate(year, month + 1, day);
        if (this.owner.selectedTime != null) {
            AbstractDateTime time = this.owner.selectedTime;
            Intrinsics.checkNotNull(time);
            int hour = time.getHourOfDay();
            AbstractDateTime time2 = this.owner.selectedTime;
            Intrinsics.checkNotNull(time2);
            selected = selected.withTime(hour, time2.getMinuteOfHour(), 0, 0);
        } else {
            // Same default hour and minute formula as showTimePicker uses, so both pickers start
            // from matching values.
            int nextHour = ViewFinder.limit(calendar.get(Calendar.HOUR_OF_DAY) + 1, 23);
            int nearestMinute = ViewFinder.limit(com.lordatec.commons.CursorUtils.floor(((double) (calendar.get(Calendar.MINUTE) + 5)) / 5) * 5, 59);
            selected = selected.withTime(nextHour, nearestMinute, 0, 0);
        }
        this.owner.selectedTime = selected;
        // The past-time toast appears only on later edits, not on the first pick that is followed
        // by the time picker.
        if (!this.owner.isDefaultTime) {
            this.owner.checkNotPast();
        }
        // Cleared so later date picks do not reopen the time picker.
        this.owner.isDefaultTime = false;
        DateTime time3 = this.owner.selectedTime;
        Intrinsics.checkNotNull(time3);
        this.owner.updateTexts(time3);
    }
}
