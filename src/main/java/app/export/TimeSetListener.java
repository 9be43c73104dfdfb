/*
 * Applies a picked hour and minute to the owner's selectedTime, keeping its date, and reopens the
 * time picker until the result passes checkNotPast.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import org.joda.time.DateTime;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DateTimePicker owner;

    public TimeSetListener(DateTimePicker dateTimePicker) {
        this.owner = dateTimePicker;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        DateTime dateTime = this.owner.selectedTime;
        // A null selectedTime stays null; if it is still null once checkNotPast passes,
        // Intrinsics.checkNotNull below throws NullPointerException.
        this.owner.selectedTime = dateTime != null ? dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute) : null;
        if (!this.owner.checkNotPast()) {
            this.owner.showTimePicker();
            return;
        }
        DateTimePicker scheduleDialog = this.owner;
        DateTime selectedTime = scheduleDialog.selectedTime;
        Intrinsics.checkNotNull(selectedTime);
        scheduleDialog.updateTexts(selectedTime);
        this.owner.showDialog();
    }
}
