// Stand-in for PickerView 4.1.x (com.bigkoo.pickerview.listener.CustomListener): not served; written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
