// Stand-in for BackgroundLibrary 1.6 (com.noober.background): not served; written from its callers. The bl_* attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class BLRadioButton extends RadioButton {
    public BLRadioButton(Context context) {
        super(context);
    }

    public BLRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
