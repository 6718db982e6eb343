// Stand-in for PickerView 4.1.x (com.bigkoo.pickerview.listener.OnTimeSelectListener): not served; written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
