// Stand-in for spanbuilder (com.zrq.spanbuilder): not served; written from its callers.
package com.zrq.spanbuilder;

import android.graphics.Typeface;

public enum TextStyle {
    NORMAL(Typeface.NORMAL), BOLD(Typeface.BOLD);

    final int typeface;

    TextStyle(int typeface) {
        this.typeface = typeface;
    }
}
