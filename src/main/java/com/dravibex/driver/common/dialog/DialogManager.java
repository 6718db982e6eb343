/*
 * Creates and shows the app's confirmation dialogs for one Context and keeps a list of the ones
 * currently open. Each show method attaches a dismiss listener that calls untrackDialog, shows the
 * dialog, then calls trackDialog, so a dialog stays listed from show until dismiss. destroy()
 * closes whatever is still listed. The tip, notice and two permission dialogs are kept in fields
 * and reused while showing, and the call dialog leads into the runtime permission flow.
 */
package com.dravibex.driver.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.utils.ResourceUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.RequestExecutor;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.PhoneUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zhengdiankeji.permission.PermissionRationale;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {
    private Context context;
    /**
     * Created lazily by trackDialog and set back to null by dismissAllDialogs.
     */
    private ArrayList<DialogInterface> openDialogs;
    /**
     * Each of these fields keeps the last instance so its show method can tell whether that dialog
     * is already visible.
     */
    private ConfirmDialog permissionRationaleDialog;
    private ConfirmDialog permissionDeniedDialog;
    private ConfirmDialog tipDialog;
    ConfirmDialog noticeDialog;

    public DialogManager(Context context) {
        this.context = context;
    }


    /**
     * Shows the call dialog with an empty phone string.
     */
    public void showDefaultCallDialog() {
        showCallDialog("");
    }

    /**
     * The right button dismisses the dialog and then requests CALL_PHONE. If granted, the phone
     * string goes to PhoneUtils to open calling. If denied and AndPermission reports the
     * permission as always denied, the denied dialog is shown; a one-off denial shows nothing.
     */
    public void showCallDialog(String phone) {
        ConfirmDialog callDialog = new ConfirmDialog(context, 1, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftClick(ConfirmDialog d) {
                d.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog d) {
                d.dismiss();
                AndPermission.with(context).runtime()
                        .permission("android.permission.CALL_PHONE")
                        .rationale(new PermissionRationale())
                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                PhoneUtils.toCallPhoneActivity(context, phone);
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                                    showPermissionDeniedDialog(data);
                                }
                            }
                        }).start();
            }
        });
        // The listener is set before show, so the entry trackDialog adds below is removed however
        // the dialog closes.
        callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                untrackDialog(dialogInterface);
            }
        });
        callDialog.setContentText(phone);
        callDialog.setLeftButtonText("");
        callDialog.setRightButtonText("");
        callDialog.setContentTextColor(R.color.color_5D6494)
                .setLeftButtonTextColor(R.color.color_5D6494)
                .setRightButtonTextColor(R.color.color_4D82FF)
                .setContentTextSize(15)
                .setLeftButtonTextSize(18)
                .setRightButtonTextSize(18);
        callDialog.show();
        trackDialog(callDialog);
    }


    public void showCostDetailsDialog(OrderCostDetailBean costDetailBean) {
        // The bean is passed through unchanged, and the dismiss listener keeps the tracked list in
        // step as with the other dialogs.
        CostDetailsDialog dialog = new CostDetailsDialog(context, costDetailBean);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                untrackDialog(dialogInterface);
            }
        });
        dialog.show();
        trackDialog(dialog);
    }



    public void showCostNotAgreedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context, 1, new ConfirmDialog.ConfirmDialogListener() {

            @Override
            public void onLeftClick(ConfirmDialog d) {
                d.dismiss();
                // Closing this dialog leads straight into the call dialog; the right button only
                // closes it.
                showDefaultCallDialog();
            }

            @Override
            public void onRightClick(ConfirmDialog d) {
                d.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                untrackDialog(dialogInterface);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText("若您对费用不认可，您可与乘客协商后联系客服修改，为您带来的不便我们深感抱歉");
        dialog.setRightButtonText("");
        dialog.setLeftButtonText("");
        dialog.setContentTextSize(15);
        dialog.setLeftButtonTextSize(18);
        dialog.setRightButtonTextSize(18);
        dialog.show();
        trackDialog(dialog);
    }

    /**
     * The caller's listener hears only right clicks, after the dialog has closed; the left button
     * just closes it. A null listener is allowed.
     */
    public void showLogoutDialog(ConfirmDialog.ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, 1, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftClick(ConfirmDialog d) {
                d.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog d) {
                d.dismiss();
                if (listener != null) {
                    listener.onRightClick(d);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                untrackDialog(dialogInterface);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText("您是否要退出登录？");
        dialog.setLeftButtonText("");
        dialog.setRightButtonText("");
        dialog.show();
        trackDialog(dialog);
    }


    public void showTipDialog(String title, String msg, ConfirmDialog.ConfirmDialogListener listener) {
        // A new dialog is built only when none exists or the last one is hidden. A call while one
        // is showing keeps the earlier text and listener and skips both show and tracking, so the
        // dialog is not listed twice.
        if (tipDialog == null || !tipDialog.isShowing()) {
            tipDialog = new ConfirmDialog(context, 2, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onLeftClick(ConfirmDialog d) {
                    d.dismiss();
                }

                @Override
                public void onRightClick(ConfirmDialog d) {
                    d.dismiss();
                    if (listener != null) {
                        listener.onRightClick(d);
                    }
                }
            });
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    untrackDialog(dialogInterface);
                }
            });
            tipDialog.setCanceledOnTouchOutside(false);
            // title becomes the content text and msg becomes the right button text.
            tipDialog.setContentText(title);
            tipDialog.setRightButtonText(msg);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
            trackDialog(tipDialog);
        }
    }

    /**
     * The left button does nothing and both cancel routes are off, so the right button is the only
     * way out; it dismisses and then forwards to the listener.
     */
    public void showOrderCancelledDialog(String caceelReason, ConfirmDialog.ConfirmDialogListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, 2, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftClick(ConfirmDialog d) {
                /*留空*/
            }

            @Override
            public void onRightClick(ConfirmDialog d) {
                d.dismiss();
                if (listener != null) {
                    listener.onRightClick(d);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("");
        // A null or empty reason is replaced by the empty literal, so "null" never appears in the
        // text.
        dialog.setContentText("抱歉，订单已被" + (ObjectUtils.isNotEmpty(caceelReason) ? caceelReason : "") + "");
        dialog.setRightButtonText("");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                untrackDialog(dialogInterface);
            }
        });
        dialog.show();
        trackDialog(dialog);
    }

    public void showNoticeDialog(String msg) {
        // Follows the same reuse rule as showTipDialog: while a notice is visible, a new msg is
        // not shown.
        if (noticeDialog == null || !noticeDialog.isShowing()) {
            noticeDialog = new ConfirmDialog(context, 4, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onLeftClick(ConfirmDialog d) {
                    d.dismiss();
                }

                @Override
                public void onRightClick(ConfirmDialog d) {
                    d.dismiss();
                }
            });
            noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    untrackDialog(dialogInterface);
                }
            });
            noticeDialog.setCanceledOnTouchOutside(false);
            noticeDialog.setTitleText("");
            noticeDialog.setContentText(msg);
            noticeDialog.setRightButtonText("");
        }
        if (!noticeDialog.isShowing()) {
            noticeDialog.show();
            trackDialog(noticeDialog);
        }
    }

    public void showPermissionDeniedDialog(List<String> permissions) {
        // The message is built on every call, but it is used only when a new dialog is created
        // below.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join(",", permissionNames));
        if (permissionDeniedDialog == null || !permissionDeniedDialog.isShowing()) {
            permissionDeniedDialog = new ConfirmDialog(context, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onLeftClick(ConfirmDialog d) {
                    d.dismiss();
                }

                @Override
                public void onRightClick(ConfirmDialog d) {
                    d.dismiss();
                    // The right button starts the settings request after closing the dialog.
                    requestCallPermission(context);
                }
            });
            permissionDeniedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    untrackDialog(dialogInterface);
                }
            });
            permissionDeniedDialog.setType(3);
            permissionDeniedDialog.setCancelable(false);
            permissionDeniedDialog.setCanceledOnTouchOutside(false);
            permissionDeniedDialog.setContentText(message);
            permissionDeniedDialog.setRightButtonText("");
        }
        if (!permissionDeniedDialog.isShowing()) {
            permissionDeniedDialog.show();
            trackDialog(permissionDeniedDialog);
        }
    }

    /**
     * Bridges AndPermission's rationale step: left cancels the pending request and right executes
     * it. The dialog cannot be cancelled, so back or an outside touch cannot close it without one
     * of those calls. The message is built only when a new dialog is made.
     */
    public void showPermissionRationaleDialog(List<String> permissions, RequestExecutor rationale) {
        if (permissionRationaleDialog == null || !permissionRationaleDialog.isShowing()) {
            List<String> permissionNames = Permission.transformText(context, permissions);
            String permissionText = TextUtils.join("\n", permissionNames);
            String message = ResourceUtils.getString(R.string.message_permission_rationale, permissionText);
            permissionRationaleDialog = new ConfirmDialog(context, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onLeftClick(ConfirmDialog d) {
                    d.dismiss();
                    rationale.cancel();
                }

                @Override
                public void onRightClick(ConfirmDialog d) {
                    d.dismiss();
                    rationale.execute();
                }
            });
            permissionRationaleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    untrackDialog(dialogInterface);
                }
            });
            permissionRationaleDialog.setType(3);
            permissionRationaleDialog.setCancelable(false);
            permissionRationaleDialog.setCanceledOnTouchOutside(false);
            permissionRationaleDialog.setContentText(message);
            permissionRationaleDialog.setRightButtonText("");
        }
        if (!permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.show();
            trackDialog(permissionRationaleDialog);
        }
    }

    /**
     * Starts AndPermission's setting request with request code 1; the context argument, not the
     * field, is used.
     */
    private void requestCallPermission(Context context) {
        AndPermission.with(context).runtime()
                .setting().start(1);
    }

    /**
     * Touches only the rationale and denied dialogs; their own dismiss listeners remove them from
     * the tracked list.
     */
    public void dismissPermissionDialogs() {
        dismissIfShowing(permissionRationaleDialog);
        dismissIfShowing(permissionDeniedDialog);
    }


    /**
     * Duplicates are not checked: a dialog tracked twice is listed twice, and each remove takes
     * out one entry.
     */
    public void trackDialog(DialogInterface dialog) {
        if (openDialogs == null) {
            openDialogs = new ArrayList<>();
        }
        openDialogs.add(dialog);
    }

    public void untrackDialog(DialogInterface dialog) {
        // Ignores null dialogs, and calls made before anything was tracked or after
        // dismissAllDialogs.
        if (dialog != null && openDialogs != null) {
            openDialogs.remove(dialog);
        }
    }

    /**
     * Dismisses each tracked dialog, then empties the list and drops it, so the next trackDialog
     * starts a new list.
     */
    protected void dismissAllDialogs() {
        if (openDialogs != null) {
            for (DialogInterface dialog : openDialogs) {
                dialog.dismiss();
            }
            openDialogs.clear();
            openDialogs = null;
        }
    }

    public void destroy() {
        dismissAllDialogs();
    }

    /**
     * Tolerates null and dismisses only a dialog that is currently showing.
     */
    private void dismissIfShowing(Dialog dialogInterface) {
        if (dialogInterface != null && dialogInterface.isShowing()) {
            dialogInterface.dismiss();
        }
    }

}
