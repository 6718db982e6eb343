/*
 * Closes the CustomDialog held in dialog on click, then calls onPositiveClick if a callback is
 * set.
 */
package com.dravibex.driver.common.dialog;

import android.view.View;

class DialogPositiveClickListener implements View.OnClickListener {
    CustomDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onPositiveClick();
        }
    }
}
