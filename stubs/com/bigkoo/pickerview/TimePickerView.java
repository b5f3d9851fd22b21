// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written for this project:
// a date/time picker shown as an overlay (see BasePickerView) with one wheel per field enabled by
// setType (year, month, day, hour, minute, second); confirming calls OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener timeSelectListener;
    private final boolean isCenterLabel;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Builder builder) {
        super(builder.context);
        timeSelectListener = builder.timeSelectListener;
        isCenterLabel = builder.isCenterLabel;
        initViews(null, 0x60000000, true, 0, null, 0xFFFFFFFF);
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                // Each wheel is a platform NumberPicker in this stub, whereas the library draws
                // its own WheelView for each field.
                wheels[i] = addWheel(18);
                if (isCenterLabel) {
                    // With isCenterLabel true, this stub adds one fixed TextView after each wheel,
                    // whereas the library draws the label beside the selected item inside the
                    // wheel itself.
                    TextView label = new TextView(context);
                    label.setText(LABELS[i]);
                    wheelContainer.addView(label);
                }
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        readWheels();
                        setWheel(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
                    }
                });
            }
        }
        fillWheels();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        fillWheels();
    }

    @Override
    public void returnData() {
        readWheels();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }

    /** Copies the shown wheels into date; the day is kept inside the chosen month. */
    private void readWheels() {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? wheels[i].getValue() : date.get(fields[i]);
        }
        if (wheels[1] != null) {
            values[1] -= 1;
        }
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, values[0]);
        date.set(Calendar.MONTH, values[1]);
        values[2] = Math.min(values[2], date.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 2; i < 6; i++) {
            date.set(fields[i], values[i]);
        }
    }

    /** Sets each shown wheel's range and value from date. */
    private void fillWheels() {
        setWheel(0, START_YEAR, END_YEAR, date.get(Calendar.YEAR));
        setWheel(1, 1, 12, date.get(Calendar.MONTH) + 1);
        setWheel(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, date.get(Calendar.MINUTE));
        setWheel(5, 0, 59, date.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!isCenterLabel) {
            String[] shown = new String[max - min + 1];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = (min + i) + LABELS[index];
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(value);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean isCenterLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** true: one label beside each wheel; false: every item carries its label. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
