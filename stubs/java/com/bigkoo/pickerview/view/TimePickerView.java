// Stand-in for PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView, members shrunk): not served; written
// from its callers. A plain bottom dialog: the custom layout on top, then a NumberPicker per shown field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final LinearLayout root;
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only the year wheel takes the range's bounds. The library also narrows the month and day
        // wheels in the first and last years, so here an out-of-range pick is clamped in j()
        // instead.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(options.context);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            // NumberPicker's setTextColor and setTextSize exist only from API 29. Below that the
            // centre colour and text size are dropped, while the library's wheels apply them on
            // any level.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(options.textColorCenter);
                if (options.textSize > 0) {
                    picker.setTextSize(options.textSize * options.context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    updateDays();
                }
            });
            pickers[i] = picker;
            if (options.type[i]) {
                row.addView(picker);
                if (options.labels != null && i < options.labels.length) {
                    TextView label = new TextView(options.context);
                    label.setText(options.labels[i]);
                    label.setTextColor(options.textColorCenter);
                    row.addView(label);
                }
            }
        }
        updateDays();
        root.addView(row);
        dialog = new Dialog(options.context);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** returnData: 把选中的时间(限定在可选范围内)交给选择监听 */
    public void j() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        if (options.startDate != null && picked.before(options.startDate)) {
            picked = (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && picked.after(options.endDate)) {
            picked = (Calendar) options.endDate.clone();
        }
        if (options.listener != null) {
            options.listener.onTimeSelect(picked.getTime(), root);
        }
    }

    /** dismiss */
    public void e() {
        dialog.dismiss();
    }

    /** show */
    public void c() {
        dialog.show();
    }
}
