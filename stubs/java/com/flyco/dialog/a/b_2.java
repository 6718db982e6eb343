// Stand-in for FlycoDialog 1.3.x utils.StatusBarUtils (shrunk com.flyco.dialog.a.b_2): not served; written from its callers.
package com.flyco.dialog.a;

import android.content.Context;

public class b_2 {
    /** 状态栏高度 (px) */
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
