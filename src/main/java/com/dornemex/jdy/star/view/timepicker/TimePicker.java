/*
 * Builds two or three NumberPicker wheels for picking a date and passes each change, as strings,
 * to the listener that matches the mode. prepare must run first, because it creates the pickers
 * that every other method reads. After that, one shared change listener clamps the day wheel to
 * the chosen month and reports the selection. Year, month and day are held only as the pickers'
 * values, so lastDayOfMonth and notifySelected read them back on each call.
 */
package com.dornemex.jdy.star.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wheel date picker: year, month and day (mode 0) or year and month (mode 1). Each change is
 * reported as text, month and day two digits wide; mode 1 reports the month's first and last day.
 */
public class TimePicker {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(String year, String month, String start, String end);
    }

    private final Context context;
    /**
     * Only 0 and 1 are acted on; any other value shows year and month and notifies no listener.
     */
    private final int mode;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private OnDateSelectedListener dateSelectedListener;
    private OnRangeSelectedListener rangeSelectedListener;

    public TimePicker(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void prepare() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 2000 to ten years past the current one.
        yearPicker = makePicker(2000, thisYear + 10);
        monthPicker = makePicker(1, 12);
        dayPicker = makePicker(1, 31);
        // One listener serves all three wheels, because a year or month change can shorten the
        // month and the day range must be refreshed before the selection is reported.
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            updateDayRange();
            notifySelected();
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
    }

    private NumberPicker makePicker(int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 lets the wheels share the row's width equally.
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public View makeCenterView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        if (mode == 0) {
            layout.addView(dayPicker);
        }
        return layout;
    }

    /**
     * The day range is updated after year and month are set but before the day. This way a day
     * such as 31 is checked against the new month and not the one shown before.
     */
    public void setSelectedDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        updateDayRange();
        dayPicker.setValue(day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeSelectedListener = listener;
    }

    private int lastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, so wheel month 2 becomes 1. clear() drops the current
        // time, so only the given year, month and day 1 are set. For February a leap year gives 29
        // and any other year gives 28.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDayRange() {
        dayPicker.setMaxValue(lastDayOfMonth());
    }

    private void notifySelected() {
        String year = String.valueOf(yearPicker.getValue());
        String month = twoDigits(monthPicker.getValue());
        if (mode == 0 && dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(year, month, twoDigits(dayPicker.getValue()));
        } else if (mode == 1 && rangeSelectedListener != null) {
            // A month's range always starts at "01" and ends at its last day, such as "28", "30"
            // or "31".
            rangeSelectedListener.onRangeSelected(year, month, "01", twoDigits(lastDayOfMonth()));
        }
    }

    /**
     * Pads to two digits, turning 7 into "07"; Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
