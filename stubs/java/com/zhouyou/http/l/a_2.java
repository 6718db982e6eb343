// Stand-in for RxEasyHttp's HttpLog (com.zhouyou.http.utils.HttpLog, shrunk to l.a_2): not served.
package com.zhouyou.http.l;

import android.util.Log;

public final class a_2 {
    /** e(String) */
    public static void b(String message) {
        Log.e("RxEasyHttp", String.valueOf(message));
    }
}
