/*
 * Opens one of DateTimePicker's pickers on click: mode 0 calls showDatePicker, and any other mode
 * calls showTimePicker.
 */
package app.export;

import android.view.View;

public final class ScheduleActionListener implements View.OnClickListener {
    public final DateTimePicker scheduleDialog;
    public final int mode;

    public ScheduleActionListener(DateTimePicker scheduleDialog, int i) {
        this.mode = i;
        this.scheduleDialog = scheduleDialog;
    }

    @Override
    public final void onClick(View view) {
        DateTimePicker scheduleDialog = this.scheduleDialog;
        switch (this.mode) {
            case 0:
                scheduleDialog.showDatePicker();
                break;
            // Every nonzero mode, not only 1, opens the time picker.
            default:
                scheduleDialog.showTimePicker();
                break;
        }
    }
}
