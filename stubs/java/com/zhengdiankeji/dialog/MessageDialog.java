// Stand-in for the maker's dialog library (com.zhengdiankeji.dialog.MessageDialog): not served; written from its
// callers. The same card as ConfirmDialog (type 1: two buttons), with its own listener, which takes either pair of
// names (left = cancel, right = confirm).
package com.zhengdiankeji.dialog;

import android.content.Context;

public class MessageDialog extends ConfirmDialog {
    public interface MessageDialogListener {
        default void onLeftClick(MessageDialog dialog) {
            onCancel(dialog);
        }

        default void onCancel(MessageDialog dialog) {
        }

        default void onRightClick(MessageDialog dialog) {
            onConfirm(dialog);
        }

        default void onConfirm(MessageDialog dialog) {
        }
    }

    public MessageDialog(Context context, int type, final MessageDialogListener listener) {
        super(context, type, listener == null ? null : new ConfirmDialogListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                listener.onLeftClick((MessageDialog) dialog);
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                listener.onRightClick((MessageDialog) dialog);
            }
        });
    }

    public MessageDialog setLeftText(String text) {
        setLeftButtonText(text);
        return this;
    }

    public MessageDialog setRightText(String text) {
        setRightButtonText(text);
        return this;
    }
}
