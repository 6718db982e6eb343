// Stand-in for the maker's permission helper (com.zhengdiankeji.permission.PermissionRationale): not served; written
// from its callers (handed to AndPermission as the rationale). It explains which permissions are asked for; going
// on resumes the request, cancelling ends it.
package com.zhengdiankeji.permission;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhengdiankeji.dialog.ConfirmDialog;

import java.util.List;

public class PermissionRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        ConfirmDialog dialog = new ConfirmDialog(context, 1, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog d) {
                d.dismiss();
                executor.cancel();
            }

            @Override
            public void onConfirm(ConfirmDialog d) {
                d.dismiss();
                executor.execute();
            }
        });
        dialog.setCancelable(false);
        dialog.setTitleText("权限申请");
        dialog.setContentText("需要以下权限才能继续：\n" + TextUtils.join("\n", Permission.transformText(context, permissions)));
        dialog.setRightButtonText("继续");
        dialog.show();
    }
}
