// Stand-in for the Android-PickerView library: wheels for the fields setType turns on
// (year, month, day, hour, minute, second), starting at setDate; submit reports the Date,
// kept inside setRangDate when one was given.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheelOf = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            calendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel(min[i], max[i]);
            String label = options.labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheelOf[i] = wheel;
        }
        // The day wheel follows the length of the chosen month.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        if (wheelOf[0] != null) {
            wheelOf[0].setOnValueChangedListener(fitDays);
        }
        if (wheelOf[1] != null) {
            wheelOf[1].setOnValueChangedListener(fitDays);
        }
        fitDays();
    }

    /**
     * Reads the wheels into the calendar; hidden fields keep setDate's values.
     */
    private void readWheels() {
        fitDays();
        if (wheelOf[2] != null) {
            // Day 1 first, so setting the month cannot roll over; the day wheel is read after it.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 6; i++) {
            if (wheelOf[i] != null) {
                calendar.set(FIELDS[i], wheelOf[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
    }

    private void fitDays() {
        if (wheelOf[2] == null) {
            return;
        }
        Calendar month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheelOf[0] != null) {
            month.set(Calendar.YEAR, wheelOf[0].getValue());
        }
        if (wheelOf[1] != null) {
            month.set(Calendar.MONTH, wheelOf[1].getValue() - 1);
        }
        // A day past the new end moves back to the last day.
        setRange(wheelOf[2], 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && calendar.after(options.endDate)) {
            calendar.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
