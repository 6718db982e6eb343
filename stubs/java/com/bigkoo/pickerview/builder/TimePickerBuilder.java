// Stand-in for PickerView 4.1.x (com.bigkoo.pickerview.builder.TimePickerBuilder, members shrunk): not served;
// written from its callers. Wheel styling the plain NumberPickers lack (divider, outer colour, spacing, offsets,
// centred labels) is taken and unused.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar date, startDate, endDate;
    public int layoutRes, textColorCenter = Color.BLACK, textSize, bgColor = Color.WHITE;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setDividerColor */
    public TimePickerBuilder c(int color) { return this; }

    /** setTextColorCenter */
    public TimePickerBuilder d(int color) { textColorCenter = color; return this; }

    /** setTextColorOut */
    public TimePickerBuilder e(int color) { return this; }

    /** setLineSpacingMultiplier */
    public TimePickerBuilder a(float multiplier) { return this; }

    /** setBgColor */
    public TimePickerBuilder a(int color) { bgColor = color; return this; }

    /** setDate */
    public TimePickerBuilder a(Calendar date) { this.date = date; return this; }

    /** setRangDate */
    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** setLayoutRes */
    public TimePickerBuilder a(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** setContentTextSize (sp) */
    public TimePickerBuilder b(int size) { textSize = size; return this; }

    /** setType: 年 月 日 时 分 秒 */
    public TimePickerBuilder a(boolean[] type) { this.type = type; return this; }

    /** setLabel */
    public TimePickerBuilder a(String... labels) { this.labels = labels; return this; }

    /** setTextXOffset */
    public TimePickerBuilder a(int... offsets) { return this; }

    /** isCenterLabel */
    public TimePickerBuilder a(boolean centerLabel) { return this; }

    /** build */
    public TimePickerView a() {
        return new TimePickerView(this);
    }
}
