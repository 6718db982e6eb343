/*
 * Settings hub that opens sub-screens, toggles a keep-screen-on preference, checks for app updates
 * and logs out. The screen-light switch writes SCREEN_LIGHT at once. onStop compares that
 * preference with the value loaded in initData and posts a ScreenLightEvent only when the two
 * differ. Logout runs as a chain: the confirm dialog, then SetActivityVM.logout2, then the
 * logoutResult observer that ends the IM session and posts LogoutEvent, and after a 500 ms delay
 * the navigateToPhoneResult observer, which builds an intent for InputPhoneActivity. The update
 * check requests the checkAppVersion endpoint, parses the JSON reply itself and shows a
 * ConfirmDialog whose confirm button leads to the download.
 */
package com.dravibex.driver.module.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.LogoutEvent;
import com.dravibex.driver.common.event.ScreenLightEvent;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.SetBinding;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.my.advice.AdviceFeedBackActivity;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.utils.UpdateHttpManager;
import com.hjq.toast.ToastUtils;
import com.vector.update_app.b_2;
import com.vector.update_app.d_2;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.AppUtils;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhengdiankeji.dialog.ConfirmDialog;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SetActivity extends BaseActivity<SetBinding, SetActivityVM> {
    /**
     * Holds SCREEN_LIGHT as last loaded or announced; onStop uses it to tell whether the
     * preference changed while this screen was visible.
     */
    private boolean screenLightOn;

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(R.string.tv_my_set);
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // 读取保存的屏幕亮屏设置
        screenLightOn = PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true);
        binding.changePhoneItem.a(screenLightOn);
        n();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 记录屏幕亮屏状态 如果和之前记录的不一致 则发出通知
        boolean newScreenLightOn = PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true);
        // For example, if true was loaded and the user switches off, onStop reads false, posts one
        // ScreenLightEvent(false) and sets the field to false. A later onStop with no further
        // change posts nothing, and leaving without toggling never posts.
        if (screenLightOn != newScreenLightOn) {
            EventBus.getDefault().post(new ScreenLightEvent(newScreenLightOn));
            screenLightOn = newScreenLightOn;
        }

    }

    @Override
    protected void n() {
        // Each item's click passes a different class to c(), and the binding names differ from
        // those classes: aboutItem passes ChangePhoneActivity, cacheItem AdviceFeedBackActivity,
        // changePwdItem NaviSetActivity, feedbackItem ChangePwdActivity and privacyItem
        // ContactUsActivity. The changePhoneItem gets the screen-light handler.
        super.n();
        // 屏幕亮屏
        binding.changePhoneItem.a(SetActivity::saveScreenLight);

        // 修改手机号
        binding.aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(ChangePhoneActivity.class);
            }
        });

        binding.accountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 意见反馈
        binding.cacheItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(AdviceFeedBackActivity.class);
            }
        });

        // 导航设置
        binding.changePwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(NaviSetActivity.class);
            }
        });

        // 修改密码
        binding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(ChangePwdActivity.class);
            }
        });

        // 联系我们
        binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(ContactUsActivity.class);
            }
        });


        // 检查更新
        binding.versionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkAppUpdate builds its URL from the system property driver.update.baseUrl, or
                // from a built-in base when the property is unset, and appends
                // common/checkAppVersion directly, so a base set without a trailing slash joins to
                // the path with no separator.
                checkAppUpdate();
            }
        });

        // 退出登录
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the dialog and then starts the logout request. Cancel only
                // dismisses, and touches outside the dialog are ignored.
                ConfirmDialog confirmDialog = new ConfirmDialog(SetActivity.this, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        viewModel.logout2();
                    }
                });
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setMessage("确认退出？");
                confirmDialog.setConfirmText("退出登录");
                confirmDialog.show();

            }
        });
    }

    /**
     * Static so it can serve as a method reference. It writes the preference at once, and the
     * toast appears only when switching on, because the event is sent later from onStop.
     */
    private static void saveScreenLight(CompoundButton button, boolean ischecked) {
        PreferenceHelper.getInstance().put("SCREEN_LIGHT", ischecked);
        if (ischecked) {
            ToastUtils.show("退出设置界面后 屏幕常亮生效");
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 退出登录
        viewModel.logoutResult.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The cast matches the CYBaseLiveData<Object> type that logoutResult is declared
                // with in SetActivityVM.
                CYBaseLiveData<Object> cyBaseLiveData = (CYBaseLiveData<Object>) data;
                onLogoutSuccess(cyBaseLiveData);
            }

            protected void onLogoutSuccess(CYBaseLiveData<Object> cyBaseLiveData) {
                // 断开IM连接
                ImClient.getInstance().logout();

                // Toast提示退出
                ToastUtils.show(R.string.string_exit_app_success);

                // 发出退出登录的event
                EventBus.getDefault().post(new LogoutEvent(true));

                // The move to the login screen is not made here. The view model waits 500 ms and
                // then signals navigateToPhoneResult, and the observer below builds the intent.
                viewModel.emitAfterDelay(500L);
            }
        });

        // 跳转到重新登录页面
        viewModel.navigateToPhoneResult.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // When started, NEW_TASK | CLEAR_TASK make InputPhoneActivity begin a fresh task
                // with the existing activities removed, so Back cannot return to this screen.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), InputPhoneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                viewModel.a(intent);
            }
        });
    }


    // 检查App更新
    private void checkAppUpdate() {
        // 自定义解析
        new com.vector.update_app.c_2.a_2()
                .a(this)
                .a(new UpdateHttpManager())
                .c(System.getProperty("driver.update.baseUrl", "https://update.example/api/") + "common/checkAppVersion")
                .a(true)
                .a(ResourceUtils.getColor(R.color.color_app_text_color_blue))
                .a(new com.vector.update_app.a.c_2() {
                    @Override
                    public void a(b_2 updateAppBean) {
                    }
                })
                .l()
                .a(new d_2() {
                    @Override
                    protected b_2 a(String json) {
                        // The data field is read as text and parsed as a second JSONObject. A
                        // missing data field yields an empty string, so the second parse throws.
                        // Any failure is rethrown as IllegalStateException instead of returning a
                        // half-filled bean. The force flag is true only for the exact string Y, so
                        // a missing or lowercase value gives false.
                        final b_2 updateAppBean = new b_2();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("data"));
                            updateAppBean
                                    // 版本号
                                    .c(jsonObject2.optString("versionNo"))
                                    // 下载地址
                                    .d(jsonObject2.optString("filePath"))
                                    // 更新内容
                                    .e(jsonObject2.optString("description"))
                                    // 是否强制更新
                                    .b(jsonObject2.optString("forceFlag").equals("Y"));
                            // 是否更新Yes,No
                            if (AppUtils.getAppVersionCode() < jsonObject2.optInt("version")) {
                                // Yes is set only when the server's integer version is above the
                                // installed version code. For example, installed 12 and server 13
                                // gives Yes, while an equal version, or a missing one (optInt
                                // returns 0), gives No.
                                updateAppBean.b("Yes");
                            } else {
                                updateAppBean.b("No");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IllegalStateException(e);
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void a(b_2 updateApp, com.vector.update_app.c_2 updateAppManager) {
                        // Hands the parsed bean and the manager to showUpdateDialog, which later
                        // uses the manager to start the download.
                        showUpdateDialog(updateApp, updateAppManager);
                    }

                    @Override
                    public void a() {
                        // This callback shows the view model's loading dialog and b() below
                        // dismisses it, while b(String) shows the error text as a toast.
                        viewModel.showDialog();
                    }

                    @Override
                    public void b() {
                        viewModel.dismissDialog();
                    }

                    @Override
                    public void b(String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }

                });
    }

    private void showUpdateDialog(final b_2 updateService, final com.vector.update_app.c_2 b) {
        // The message is the bean's h() text, or empty when there is none. The tag is 0 unless e()
        // is true, in which case it is 4, and the same e() test further down also blocks
        // cancelling.
        String content = updateService.h();
        String message = "";
        if (!TextUtils.isEmpty(content)) {
            message += content;
        }

        int tag = 0;
        // 强制更新
        if (updateService.e()) {
            tag = 4;
        }

        final ConfirmDialog confirmDialog = new ConfirmDialog(SetActivity.this, tag, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // When a_2.d(updateService) is true, a_2.a is called with a_2.a(updateService) and
                // the method returns without starting the download or dismissing the dialog.
                if (com.vector.update_app.b.a_2.d(updateService)) {
                    com.vector.update_app.b.a_2.a(SetActivity.this, com.vector.update_app.b.a_2.a(updateService));
                    return;
                }
                // Otherwise a DownloadService callback is handed to the manager's a() and the
                // dialog is dismissed at once; b(File) below can show it again.
                b.a(new com.vector.update_app.service.DownloadService.b_2() {
                    @Override
                    public void a() {
                        com.vector.update_app.b.d_2.a(SetActivity.this, "下载进度", false);
                    }

                    @Override
                    public void a(float progress, long totalSize) {
                        // Progress is a fraction scaled to a whole percent: 0.456 becomes
                        // round(45.6) = 46.
                        com.vector.update_app.b.d_2.a(Math.round(progress * 100.0F));
                    }

                    @Override
                    public boolean a(File apkFile) {
                        com.vector.update_app.b.d_2.a();
                        return true;
                    }

                    @Override
                    public void a(long totalSize) {

                    }

                    @Override
                    public boolean b(File apkFile) {
                        // Shows the captured update dialog again and returns false, while the
                        // sibling a(File) closes the progress view and returns true.
                        dialog.show();
                        return false;
                    }

                });
                dialog.dismiss();
            }
        });
        // 强制更新
        if (updateService.e()) {
            // A forced update also turns off back-button cancel, and touches outside the dialog
            // are ignored in every case.
            confirmDialog.setCancelable(false);
        }
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle("发现新版本");
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmText("马上升级");
        confirmDialog.setCancelText("稍后再说");

        confirmDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_set_act_set;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
