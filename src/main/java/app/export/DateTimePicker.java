/*
 * Builds a dialog for choosing a future date and time. The constructor inflates the layout, binds
 * its date and time labels and icons, tints them with the theme text color, then opens either the
 * date picker (no initial time) or the summary dialog. The date picker's DateSetHandler writes the
 * chosen date into the shared selectedTime and calls updateTexts and checkNotPast back on this
 * class. A calendar snapshot taken at construction supplies the default hour and minute, and
 * dialogShowing keeps showDialog from stacking dialogs.
 */
package app.export;

import app.blocklist.AdapterContext;
import app.blocklist.DialogButtonListener;
import app.database.ActionCallback;
import androidx.appcompat.app.AlertDialog;
import app.database.SettingsAccess;
import app.ui.DateTimeListener;
import app.ui.binding.FingerprintBinding;
import app.util.AppUtils;

import common.ContextExtensions;

import views.ViewFinder;
import tint.TintUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordatec.commons.views.MyTextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class DateTimePicker {

    public final AdapterContext activity;
    /**
     * Null means no time has been chosen yet; the label may still show a default without this
     * field being set.
     */
    public DateTime selectedTime;
    public final DateTimeListener listener;
    public final FingerprintBinding views;
    public final int textColor;
    /**
     * True only while no time has been chosen since construction; it decides whether a date pick
     * also opens the time picker.
     */
    public boolean isDefaultTime;
    /**
     * Captured once at construction, so the defaults come from that moment rather than from when a
     * picker opens.
     */
    public final Calendar calendar;
    /**
     * Set by showDialog before showing and cleared by DismissHandler, so a second call while the
     * dialog is open does nothing.
     */
    public boolean dialogShowing;

    /**
     * A missing view in the inflated layout ends in a NullPointerException naming that view's
     * resource; no listener is set and no dialog shown in that case.
     */
    public DateTimePicker(AdapterContext activity, DateTime initialTime, DateTimeListener listener) {
        this.activity = activity;
        this.selectedTime = initialTime;
        this.listener = listener;

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(2131493096, null, false);

        // id holds the ID being looked up, so the exception below names the first view missing from
        // the layout.
        int id = 2131296609;
        AppCompatImageView calendarIcon = (AppCompatImageView) ViewFinder.findView(view, id);

        if (calendarIcon != null) {
            id = 2131296705;
            MyTextView dateText = (MyTextView) ViewFinder.findView(view, id);

            if (dateText != null) {
                id = 2131296708;
                MyTextView timeText = (MyTextView) ViewFinder.findView(view, id);

                if (timeText != null) {
                    ConstraintLayout optionsContainer = (ConstraintLayout) view;
                    id = 2131297470;
                    MyTextView headerText = (MyTextView) ViewFinder.findView(view, id);

                    if (headerText != null) {
                        id = 2131297576;
                        AppCompatImageView timeIcon = (AppCompatImageView) ViewFinder.findView(view, id);

                        if (timeIcon != null) {
                            this.views = new FingerprintBinding(optionsContainer, calendarIcon, dateText, timeText, headerText, timeIcon);
                            this.textColor = com.lordatec.commons.ThemeColors.getTextColor(activity);
                            // Computed before anything can change selectedTime, so it reflects
                            // only whether an initial time was passed.
                            this.isDefaultTime = this.selectedTime == null;
                            this.calendar = Calendar.getInstance();

                            MyTextView[] textViews = {headerText, timeText, dateText};

                            for (MyTextView textView : textViews) {
                                textView.setTextColor(this.textColor);
                            }

                            AppCompatImageView[] imageViews = new AppCompatImageView[2];
                            imageViews[0] = (AppCompatImageView) this.views.iconView;
                            imageViews[1] = (AppCompatImageView) this.views.fingerprintIcon;

                            for (AppCompatImageView imageView : imageViews) {
                                TintUtils.applyTint(imageView, this.textColor);
                            }

                            ((MyTextView) this.views.titleView).setOnClickListener(new ScheduleActionListener(this, 0));
                            ((MyTextView) this.views.subtitleView).setOnClickListener(new ScheduleActionListener(this, 1));

                            // With no initial time, the labels show now plus one hour (14:20 shows
                            // 15:20), but selectedTime stays null.
                            DateTime displayTime = this.selectedTime != null ? this.selectedTime : DateTime.now().plusHours(1);
                            Intrinsics.checkNotNull(displayTime);
                            updateTexts(displayTime);

                            // A new choice starts with the date picker; an existing time goes
                            // straight to the summary dialog.
                            if (this.isDefaultTime) {
                                showDatePicker();
                            } else {
                                showDialog();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the ID of that failed lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showDatePicker() {
        int year = this.selectedTime != null ? this.selectedTime.getYear() : this.calendar.get(Calendar.YEAR);
        // Joda months run 1 to 12 and Calendar months 0 to 11, so March (3) becomes 2.
        int month = this.selectedTime != null ? this.selectedTime.getMonthOfYear() - 1 : this.calendar.get(Calendar.MONTH);
        int day = this.selectedTime != null ? this.selectedTime.getDayOfMonth() : this.calendar.get(Calendar.DAY_OF_MONTH);

        // The theme depends on whether the primary color's contrast color is white.
        DatePickerDialog datePicker = new DatePickerDialog(
            this.activity,
            AppUtils.getContrastColor(ContextExtensions.getConfig(this.activity).getPrimaryColor()) == Color.WHITE
                ? 2131952326
                : 2131952325,
            new DateSetHandler(this),
            year,
            month,
            day
        );

        // Uses the current instant, so days before today cannot be selected.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        datePicker.show();
        // An AlertDialog creates its buttons only when shown, so getButton must come after show.
        Button cancelButton = datePicker.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setText(this.activity.getString(2131886241));
        cancelButton.setOnClickListener(new DialogButtonListener(15, datePicker));
    }

    public final void showDialog() {
        if (dialogShowing) {
            return;
        }

        AlertDialog.Builder builder = AppUtils.getAlertDialogBuilder(activity);
        builder.setPositiveButton(2131886982, null);
        builder.setNegativeButton(2131886241, null);
        // Set before the dialog is built so any further call during showing returns early.
        dialogShowing = true;

        AdapterContext currentActivity = this.activity;
        ConstraintLayout optionsContainer = (ConstraintLayout) this.views.rootView;
        Intrinsics.checkNotNullExpressionValue(optionsContainer, "getRoot(...)");
        AppUtils.showCustomDialog(
            currentActivity,
            optionsContainer,
            builder,
            2131887124,
            null,
            false,
            new ActionCallback(29, this),
            24
        );
    }

    public final void showTimePicker() {
        // Without a stored time, the hour after the calendar snapshot is used, passed through
        // ViewFinder.limit with 23.
        int hour = this.selectedTime != null ? this.selectedTime.getHourOfDay() : ViewFinder.limit(this.calendar.get(Calendar.HOUR_OF_DAY) + 1, 23);
        int minute = this.selectedTime != null ? this.selectedTime.getMinuteOfHour() : ViewFinder.limit(com.lordatec.commons.CursorUtils.floor(((double) (this.calendar.get(Calendar.MINUTE) + 5)) / 5) * 5, 59);

        TimePickerDialog timePicker = new TimePickerDialog(
            this.activity,
            AppUtils.getContrastColor(ContextExtensions.getConfig(this.activity).getPrimaryColor()) == Color.WHITE
                ? 2131952326
                : 2131952325,
            new TimeSetListener(this),
            hour,
            minute,
            DateFormat.is24HourFormat(this.activity)
        );

        timePicker.show();
        Button cancelButton = timePicker.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setText(this.activity.getString(2131886241));
        cancelButton.setOnClickListener(new DialogButtonListener(14, timePicker));
    }

    /**
     * Only changes the two labels; selectedTime is left as is, which lets the constructor show a
     * default without choosing it.
     */
    public final void updateTexts(DateTime dateTime) {
        String dateFormat = SettingsAccess.getConfig(this.activity).getDateFormat();
        String timeFormat = ContextExtensions.getTimeFormat(this.activity);

        ((MyTextView) this.views.titleView).setText(dateTime.toString(dateFormat));
        ((MyTextView) this.views.subtitleView).setText(dateTime.toString(timeFormat));
    }

    /**
     * Returns true when nothing is chosen; a chosen time at or before now shows a toast and
     * returns false.
     */
    public final boolean checkNotPast() {
        AbstractInstant time = this.selectedTime;
        if (time != null && !time.isAfterNow()) {
            ContextExtensions.showToast(this.activity, 2131886920, 0);
            return false;
        }
        return true;
    }
}
