// Stand-in for the update-app horizontal progress dialog helper (shrunk com.vector.update_app.b.d_2):
// not served; written from its callers.
package com.vector.update_app.b;

import android.app.Activity;
import android.app.ProgressDialog;

public class d_2 {
    private static ProgressDialog dialog;

    public static void a(Activity activity, String title, boolean cancelable) {
        a();
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void a(int progress) {
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void a() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
