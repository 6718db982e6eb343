/*
 * Handles phone calls and the trip screen's prompts. A one-number call checks the number and
 * passes it to a DialogManager owned by this object. A call that also has an addressee first asks
 * which contact to ring, through one reused ConfirmDialog, then goes back through the one-number
 * path. The static helpers build MessageDialogs without showing them, and wrap each listener so a
 * button press closes the dialog before the caller's code runs. release closes the choice dialog
 * and destroys the DialogManager when the screen goes away.
 */
package com.dravibex.driver.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dravibex.driver.R;
import com.hjq.toast.ToastUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zhengdiankeji.dialog.MessageDialog;

/**
 * 拨打电话弹窗(确认号码、申请拨号权限后拨出，见 DialogManager.showCallDialog)，以及行程页用的提示/确认弹窗
 */
public class CallDialog {

    private final Activity activity;
    private final DialogManager dialogManager;
    /**
     * Only the latest choice dialog is kept, so that release and the next two-number call can
     * close it.
     */
    private ConfirmDialog chooseDialog;

    public CallDialog(Activity activity) {
        this.activity = activity;
        this.dialogManager = new DialogManager(activity);
    }

    public void call(String phone) {
        // A null or empty number shows a toast and returns, so no call dialog opens.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.hmwk);
            return;
        }
        dialogManager.showCallDialog(phone);
    }

    /**
     * 带收件人的订单：行程进行中(chooseContact)且有收件人电话时，先选联系乘客还是收件人；否则联系乘客
     */
    public void call(final String passengerPhone, final String addresseePhone, boolean chooseContact) {
        if (!chooseContact || TextUtils.isEmpty(addresseePhone)) {
            call(passengerPhone);
            return;
        }
        // Closing the previous choice dialog first keeps repeated taps from stacking several
        // dialogs.
        dismiss(chooseDialog);
        chooseDialog = new ConfirmDialog(activity, 1, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
                call(passengerPhone);
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                call(addresseePhone);
            }
        });
        chooseDialog.setContentText(activity.getString(R.string.call_choose_contact));
        chooseDialog.setLeftButtonText(activity.getString(R.string.call_passenger));
        chooseDialog.setRightButtonText(activity.getString(R.string.call_addressee));
        chooseDialog.show();
    }

    public void release() {
        dismiss(chooseDialog);
        chooseDialog = null;
        // The DialogManager is destroyed here, after the choice dialog has been closed and
        // cleared.
        dialogManager.destroy();
    }

    private static void dismiss(ConfirmDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Uses the same null-and-showing check, so passing null or a dialog that is already closed
     * does nothing.
     */
    public static void dismissDialog(MessageDialog dialog) {
        dismiss(dialog);
    }

    /**
     * 只有确定按钮的提示弹窗(未显示)；点击后关闭并回调
     */
    public static MessageDialog showTipDialog(Context context, String message, MessageDialog.MessageDialogListener listener) {
        MessageDialog dialog = new MessageDialog(context, 2, closing(listener));
        dialog.setContentText(message);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 确认弹窗(未显示)：内容、左(取消)、右(确定)按钮文字均为字符串资源；点击后关闭并回调
     */
    public static MessageDialog showConfirmDialog(Context context, int contentRes, int leftRes, int rightRes,
                                                  MessageDialog.MessageDialogListener listener) {
        MessageDialog dialog = new MessageDialog(context, 1, closing(listener));
        dialog.setContentText(context.getString(contentRes));
        dialog.setLeftText(context.getString(leftRes));
        dialog.setRightText(context.getString(rightRes));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Dismisses the dialog before forwarding, so listeners need not close it themselves. A null
     * listener only closes the dialog.
     */
    private static MessageDialog.MessageDialogListener closing(final MessageDialog.MessageDialogListener listener) {
        return new MessageDialog.MessageDialogListener() {
            @Override
            public void onCancel(MessageDialog dialog) {
                dialog.dismiss();
                if (listener != null) listener.onCancel(dialog);
            }

            @Override
            public void onConfirm(MessageDialog dialog) {
                dialog.dismiss();
                if (listener != null) listener.onConfirm(dialog);
            }
        };
    }
}
