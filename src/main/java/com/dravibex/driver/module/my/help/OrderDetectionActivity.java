/*
 * Runs a staged self-check of network connectivity, location permission and server-side driver
 * status, then shows a pass or fail panel. startDetection resets the three status rows and posts
 * two delayed steps on one shared Handler: a connectivity check after one second and a
 * location-permission request after two seconds. Whichever way the permission request ends, the
 * view model's checkDriverStatus2 queries the server, and its answer comes back through
 * statusLiveData to the observer set up in initViewObservable. Every failing step funnels into
 * showResult, which sets hasFailed so that a later server success cannot replace the failure
 * panel; the retry button restarts the whole sequence.
 */
package com.dravibex.driver.module.my.help;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.dravibex.driver.R;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.DetectionBindingBase;
import com.dravibex.driver.utils.ResourceUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.NetworkUtils;
import com.zhengdiankeji.permission.PermissionRationale;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class OrderDetectionActivity extends BaseActivity<DetectionBindingBase, OrderDetectionActivityVM> {
    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_my_act_orderdetection;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBar.setTitle(R.string.tdjc);
        binding.titleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The animation is loaded once and reused by every run; it must exist before
        // startDetection, which attaches it to the spinner, and the linear interpolator keeps the
        // spin at a constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Called here before the first run so the retry button already has its listener when a
        // failure reveals it.
        n();
        startDetection();
    }

    @Override
    protected void n() {
        super.n();
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDetection only resets the rows, spinner and retry button, so the retry
                // handler hides both result panels and brings back the detecting layout itself.
                binding.failureLayout.setVisibility(View.GONE);
                binding.successLayout.setVisibility(View.GONE);
                binding.detectingLayout.setVisibility(View.VISIBLE);
                startDetection();
            }
        });
    }

    Animation rotateAnimation;

    /**
     * Built with no looper argument during activity construction, so it binds to the UI thread's
     * looper and the delayed checks may touch views directly.
     */
    private final Handler handler = new Handler();

    /**
     * True once any step of the current run has shown the failure panel; cleared by startDetection
     * and read by showServerStatus to block the success panel.
     */
    private boolean hasFailed;

    private void startDetection() {
        // Drops checks still pending from an earlier run, so a retry within two seconds does not
        // fire the old network and location steps alongside the new ones.
        handler.removeCallbacksAndMessages(null);
        hasFailed = false;
        binding.loadingIcon.setAnimation(rotateAnimation);
        binding.loadingIcon.startAnimation(rotateAnimation);
        binding.retryButton.setVisibility(View.GONE);
        //初始化Networkstatusview
        binding.networkStatusView.setStatusText("检测中");
        binding.networkStatusView.setStatusIcon(R.drawable.gauging);
        binding.locationStatusView.setStatusText("检测中");
        binding.locationStatusView.setStatusIcon(R.drawable.gauging);
        binding.serverStatusView.setStatusText("检测中");
        binding.serverStatusView.setStatusIcon(R.drawable.gauging);

        //网络状态检测
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A connected result only updates the network row; the run continues and the
                // result panel waits for a failure or the server step.
                boolean state = NetworkUtils.isConnected();
                if (state) {
                    showNetworkStatus(true, "网络正常", "");
                } else {
                    showNetworkStatus(false, "无法连接到网络", "请检查您的4G/3G/WiFi网络连接是否正常。");
                }
            }
        }, 1000);
        //定位状态检测
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both the granted and the denied branch call checkDriverStatus2, so the server
                // step always runs once the permission outcome is known; a denial shows the
                // failure panel first.
                AndPermission.with(OrderDetectionActivity.this).runtime().permission(Permission.Group.LOCATION).rationale(new PermissionRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showLocationStatus(true, "获取到定位权限", "");
                                viewModel.checkDriverStatus2();

                            }
                        }).onDenied(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        // The tip includes the app name read from resources, so it stays correct
                        // if that string changes.
                        showLocationStatus(false, "未获取到定位权限", "请在系统设置中打开定位服务，并允许" + ResourceUtils.getString(R.string.app_name) + "使用定位。");
                        viewModel.checkDriverStatus2();
                    }
                }).start();
            }
        }, 2000);

    }

    private void stopAnimation() {
        binding.loadingIcon.clearAnimation();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Success only updates the row; failure also shows the failure panel with this title and tip,
     * which sets hasFailed.
     */
    private void showNetworkStatus(boolean isSuccess, String normaltitle, String networkAbnormalTip) {
        binding.networkStatusView.setStatusText(isSuccess ? "正常" : "异常");
        binding.networkStatusView.setStatusIcon(isSuccess ? R.drawable.normal : R.drawable.abnormal);
        if (!isSuccess) {
            showResult(false, normaltitle, networkAbnormalTip);
        }
    }

    private void showLocationStatus(boolean isSuccess, String normaltitle, String lboctionAbnormalTip) {
        binding.locationStatusView.setStatusText(isSuccess ? "正常" : "异常");
        binding.locationStatusView.setStatusIcon(isSuccess ? R.drawable.normal : R.drawable.abnormal);
        if (!isSuccess) {
            showResult(false, normaltitle, lboctionAbnormalTip);
        }
    }

    private void showServerStatus(boolean isSuccess, String normaltitle, String networkAbnormalTip) {
        binding.serverStatusView.setStatusText(isSuccess ? "正常" : "异常");
        binding.serverStatusView.setStatusIcon(isSuccess ? R.drawable.normal : R.drawable.abnormal);
        // Only the server check passes success through, so it is the only path that can show the
        // success panel, and only when no earlier check of this run failed.
        if (!isSuccess || !hasFailed) {
            showResult(isSuccess, normaltitle, networkAbnormalTip);
        }
    }

    /**
     * Any result stops the spinner and shows retry, so the first failure ends the visible
     * detection even while a later step is still pending; a later failure then overwrites the tip
     * text.
     */
    private void showResult(boolean isSuccess, String tip1, String tip2) {
        if (isSuccess) {
            binding.failureLayout.setVisibility(View.GONE);
            binding.successLayout.setVisibility(View.VISIBLE);
        } else {
            hasFailed = true;
            binding.failureLayout.setVisibility(View.VISIBLE);
            binding.successLayout.setVisibility(View.GONE);
            // Joins the two tips with a comma only when both are present, e.g. tip1 "A" and tip2
            // "" give "A", while "A" and "B" give "A,B".
            if (TextUtils.isEmpty(tip1) || TextUtils.isEmpty(tip2)) {
                binding.tipText.setText(tip1 + tip2);
            } else {
                binding.tipText.setText(tip1 + "," + tip2);
            }
        }
        stopAnimation();
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Routes the server-step response: onSuccess and onError cast the payload to
        // CYBaseLiveData<Object> and pass it to the handlers below.
        viewModel.statusLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                onErrorData((CYBaseLiveData<Object>) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<Object>) data);
            }

            protected void onSuccessData(CYBaseLiveData<Object> data) {
                // Any success counts as a pass; the response body is not read.
                showServerStatus(true, "正常", "");
            }

            protected void onErrorData(CYBaseLiveData<Object> data) {
                // Keeps the base observer's error handling, then maps getCode() to a fixed title
                // and tip; codes not listed fall to the default message.
                super.onError(data);
                switch (data.getCode()) {
                    case 5011:
                        // Every case passes false, so the failure panel appears even if an earlier
                        // step already failed, and its tip replaces the earlier one.
                        showServerStatus(false, "司机未通过审核", "司机未通过审核");
                        break;
                    case 7005:
                        showServerStatus(false, "司机有未完成订单", "订单进行过程中无法听单，请先完成订单");
                        break;
                    case 5002:
                        showServerStatus(false, "未处于上线接单状态", "出车后才能收听订单播报");
                        break;
                    case 401:
                        showServerStatus(false, "推送通道异常", "推送通道未正常连接");
                        break;
                    default:
                        showServerStatus(false, "无法连接到服务器", "请尝试重启应用，若仍无法连接请联系客服。");
                        break;
                }
            }
        });
    }
}
