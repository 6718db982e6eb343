/*
 * Runs the launch screen: on setup it loads the background image, checks for a patch update,
 * starts the push service and then asks for location, storage and phone-state permissions.
 * Granting them dismisses the permission dialogs and asks the view model to raise its navigation
 * event after 500 ms, while a denial shows a dialog listing the refused permissions. The
 * navigation observer then sends a user with no stored phone number to phone entry, and otherwise
 * hands over to the view model's login check.
 */
package com.dravibex.driver.module.guide;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.databinding.LaunchBinding;
import com.dravibex.driver.image.ImageLoader;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.push.getui.GTPushIntentService;
import com.dravibex.driver.module.push.getui.GTPushService;
import com.igexin.sdk.PushManager;
import com.tinkerpatch.sdk.TinkerPatch;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhengdiankeji.permission.PermissionRationale;
import com.zdkj.utils.PreferenceHelper;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class LaunchActivity extends BaseActivity<LaunchBinding, LaunchActivityVM> {

    /**
     * Built in initData and used by both permission callbacks, so it must exist before
     * requestPermission runs.
     */
    private DialogManager loadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if the activity is destroyed before initData has run.
        if (loadingDialog != null) {
            loadingDialog.destroy();
        }
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        loadingDialog = new DialogManager(this);
        TinkerPatch.with().fetchPatchUpdate(true);
        ImageLoader.loadResId(getApplicationContext(), R.drawable.launchpage_bg, R.drawable.launchpage_bg, binding.ivLaunch);
        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
        // Kept last because the permission callbacks dereference loadingDialog, which is assigned
        // above.
        requestPermission();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.navigationEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // TextUtils.isEmpty treats a missing (null) and an empty stored phone the same
                // way, so either case goes to InputPhoneActivity.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("phone"))) {
                    b(InputPhoneActivity.class);
                } else {
                    viewModel.checkLogin();
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_guide_act_launch;
    }

    private void requestPermission() {
        Action<List<String>> action = new Action<List<String>>() {

            @Override
            public void onAction(List<String> permissions) {
                // 权限已授予，延时后进入下一界面
                loadingDialog.dismissPermissionDialogs();
                // Navigation is not immediate: fireAfterDelay emits after 500 ms, and the observer
                // registered in initViewObservable then picks the next screen.
                viewModel.fireAfterDelay(500L);
            }
        };

        // The five permissions are requested together, and the denied callback receives the
        // permissions that were refused, which are passed unchanged to the dialog.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE")
                .rationale(new PermissionRationale())
                .onGranted(action)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 权限被拒绝时提示用户
                        loadingDialog.showPermissionDeniedDialog(data);
                    }
                })
                .start();
    }
}
