/*
 * Runs the driver's main screen: a three-page ViewPager with a tab indicator, an online/offline
 * status area, and the go-online flow. initData starts push services, the view model's location
 * client, the pages, a status broadcast receiver, a wake lock and an alarm, and onDestroy undoes
 * most of these before calling super. Online state is shared through a flag on AppApplication,
 * which is set from OnlineStatusEvent on the EventBus and read by onResume and the receiver. Going
 * online needs location services on and location permission granted before the view model is told
 * to go on. A forever-observed timer tick repeats the permission request for as long as the
 * observer stays registered.
 */
package com.dravibex.driver.module.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.dravibex.driver.R;
import com.dravibex.driver.common.adapter.TitledFragmentAdapter;
import com.dravibex.driver.common.event.NetworkChangeEvent;
import com.dravibex.driver.common.event.online.GoOnlineEvent;
import com.dravibex.driver.common.event.online.OnlineStatusEvent;
import com.dravibex.driver.common.map.location.AlarmScheduler;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.databinding.MainBinding;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.module.main.frag.MainFragment;
import com.dravibex.driver.module.main.frag.MyFragment;
import com.dravibex.driver.module.main.frag.OrderFragment;
import com.dravibex.driver.module.order.AcceptOrderModeActivity;
import com.dravibex.driver.module.push.PushManager2;
import com.dravibex.driver.widget.ScaleTransitionPagerTitleView;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.NetworkUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainBinding, MainActivityVM> {

    /**
     * Shows the permission rationale and permanent-denial dialogs. It is created in initData and
     * destroyed in onDestroy.
     */
    private com.dravibex.driver.common.dialog.DialogManager permissionDialog;
    /**
     * Created the first time showLocationDialog runs and then reused, so repeated location
     * broadcasts do not stack up dialogs.
     */
    private ConfirmDialog locationDialog;

    /**
     * Parallel to titles: the fragment at index i is shown under the title at index i, and both
     * lists are filled only by initFragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Non-reference-counted, so one release undoes any number of earlier acquires.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Kept so onDestroy can remove it, because an observeForever observer is not tied to the
     * activity lifecycle.
     */
    private Observer<Boolean> timerTickObserver;

    /**
     * Empty override, so the call from initData has no effect here.
     */
    @Override
    protected void n() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops the listening view while the screen is hidden. onResume restarts it only when the
        // driver is online.
        binding.listeningView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到页面时保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The application-wide online flag decides whether the listening view should run again
        // after a pause.
        if (AppApplication.getInstance().ismIsOnline()) {
            binding.listeningView.start();
        }
        // Refreshes the status bar on return, because connectivity broadcasts may have been missed
        // or were not yet acted on.
        showNetworkState(NetworkUtils.isConnected());
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order matters: the dialogs and the forever observer go first, then the wake
        // lock, the receiver and the EventBus registration, then push is turned off, with super
        // last.
        if (permissionDialog != null) {
            permissionDialog.destroy();
        }
        a(locationDialog);
        if (timerTickObserver != null) {
            // Without this removal the forever observer would keep this destroyed activity
            // reachable and keep firing permission requests.
            viewModel.timerTickEvent.removeObserver(timerTickObserver);
        }

        updateWakeLock(false, false);
        // This must pair with registerStatusReceiver in initData, because unregisterReceiver
        // throws if the receiver is not registered.
        unregisterStatusReceiver();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        PushManager.getInstance().turnOffPush(getApplicationContext());
        JPushInterface.stopPush(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_main_act_main;
    }

    @Override
    public void initData() {
        // The setup order matters: EventBus registration must happen before any OnlineStatusEvent
        // or GoOnlineEvent can reach the @Subscribe methods, and the pages must exist before
        // setCurrentItem(1).
        super.initData();
        permissionDialog = new com.dravibex.driver.common.dialog.DialogManager(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        PushManager.getInstance().turnOnPush(getApplicationContext());
        JPushInterface.resumePush(getApplicationContext());

        viewModel.initLocationClient();
        initFragments();
        initIndicator();

        n();
        // Opens on the middle page, which matches the handlePageSelected(1) call made in
        // initIndicator.
        binding.viewPager.setCurrentItem(1);
        PushManager2.getInstance().uploadPushId();

        registerStatusReceiver();
        // Takes the wake lock without a toast. The lock is released again by the same method in
        // onDestroy.
        updateWakeLock(true, false);
        new AlarmScheduler().scheduleAlarm(getApplicationContext());
    }

    private void initFragments() {
        fragments.add(MyFragment.newInstance());
        fragments.add(MainFragment.newInstance());
        fragments.add(OrderFragment.newInstance());

        titles.add("我的");
        titles.add("蓝鲸约车");
        titles.add("订单");

        // With 3 fragments the limit is 2, so all three pages stay in memory and none is recreated
        // when the driver switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
    }

    private void initIndicator() {
        final CommonNavigator navigator = new CommonNavigator(getApplicationContext());
        // Adjust mode spreads the titles across the full width, sized by getTitleWeight.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting the page also fires onPageSelected below, which moves the
                        // indicator, so the click does not have to move it.
                        binding.viewPager.setCurrentItem(position);
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, 25 dp, whatever
                // the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
                linePagerIndicator.setColors(Color.WHITE);
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int position) {
                // Every branch returns 1f, so all three titles get an equal third of the width.
                if (position == 0) {
                    return 1f;
                } else if (position == 1) {
                    return 1f;
                } else {
                    return 1f;
                }
            }
        });
        binding.magicIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        // The divider drawable only supplies a 15 dp gap between adjacent titles: its intrinsic
        // width sets the space, and a plain ColorDrawable with no colour set draws nothing
        // visible.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ColorDrawable colorDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ConvertUtils.dp2px(15);
            }
        };
        titleContainer.setDividerDrawable(colorDrawable);

        final net.lucode.hackware.magicindicator.FragmentContainerHelper magicIndicatorHelper = new net.lucode.hackware.magicindicator.FragmentContainerHelper(binding.magicIndicator);
        magicIndicatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
        magicIndicatorHelper.setDuration(300);
        // Syncs the indicator with the initial page chosen in initData, since that
        // setCurrentItem(1) runs before this listener is added.
        magicIndicatorHelper.handlePageSelected(1);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change is animated over 300 ms with an overshoot interpolator (tension
                // 2.0).
                magicIndicatorHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.onlineEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The go-online signal from the view model opens the accept-order mode screen.
                startActivity(AcceptOrderModeActivity.class);
            }
        });

        viewModel.offlineEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                LogUtils.e("请求出车");
                // When location services are off, the dialog pointing to system settings is shown
                // and the permission request is skipped entirely.
                if (!LocationHelper.isLocationEnabled(getApplicationContext())) {
                    showLocationDialog();
                    return;
                }

                // showDialog() runs before each request in this flow. dismissDialog() runs after a
                // rationale or a denial but not after a grant.
                showDialog();
                AndPermission.with(MainActivity.this).runtime()
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .rationale(new Rationale<List<String>>() {
                            @Override
                            public void showRationale(Context context, List<String> list, RequestExecutor executor) {
                                LogUtils.e("定位权限待授权");
                                // The executor passed to the dialog lets the user's choice either
                                // resume or cancel the pending request.
                                permissionDialog.showPermissionRationaleDialog(list, executor);
                                dismissDialog();
                            }
                        })
                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> list) {
                                LogUtils.e("定位权限已授权");
                                permissionDialog.dismissPermissionDialogs();
                                // Only after both location permissions are granted is the view
                                // model allowed to continue the go-online step.
                                viewModel.onLocationPermissionGranted();
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> list) {
                                LogUtils.e("定位权限已拒绝");
                                // The settings dialog appears only for permissions marked "don't
                                // ask again". After a plain denial the flow simply ends.
                                if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, list)) {
                                    permissionDialog.showPermissionDeniedDialog(list);
                                }
                                dismissDialog();
                            }
                        }).start();

            }
        });

        viewModel.gpsSettingEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // On each GPS-setting event the view model re-checks GPS.
                viewModel.checkGps();
            }
        });
        viewModel.onlineSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                showOnlineState();
            }
        });
        viewModel.offlineSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String o) {
                showOfflineState();
            }
        });


        viewModel.tripListEvent.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> o) {
                // The strings emitted by this event are passed to the denied-permission dialog as
                // the permission list.
                permissionDialog.showPermissionDeniedDialog(o);
            }
        });

        // observeForever keeps this active even while the activity is stopped, so each tick can
        // start a permission request from the background until onDestroy removes it.
        viewModel.timerTickEvent.observeForever(timerTickObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.e("请求定位");
                // Same request as the go-online flow, but it does not check location services and
                // does not show or dismiss the progress dialog.
                AndPermission.with(MainActivity.this).runtime()
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .rationale(new Rationale<List<String>>() {
                            @Override
                            public void showRationale(Context context, List<String> list, RequestExecutor executor) {
                                LogUtils.e("定位权限待授权");
                                permissionDialog.showPermissionRationaleDialog(list, executor);
                            }
                        })
                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> list) {
                                LogUtils.e("定位权限已授权");
                                permissionDialog.dismissPermissionDialogs();
                                viewModel.onLocationPermissionGranted();
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> list) {
                                LogUtils.e("定位权限已拒绝");
                                if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, list)) {
                                    permissionDialog.showPermissionDeniedDialog(list);
                                }
                            }
                        }).start();
            }
        });
        viewModel.gpsTipEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True opens the location-settings prompt; false hands the dialog to the
                // base-class helper instead.
                if (aBoolean) {
                    showLocationDialog();
                } else {
                    a(locationDialog);
                }
            }
        });
    }

    private void showOnlineState() {
        binding.listeningView.start();
        binding.onlineStatusView.setVisibility(View.VISIBLE);
        // The button is disabled while listening for orders, so going online cannot be requested
        // twice. showOfflineState enables it again.
        binding.goOnlineButton.setEnabled(false);
        binding.goOnlineButton.setText("听单中");
    }

    private void showOfflineState() {
        binding.listeningView.stop();
        binding.onlineStatusView.setVisibility(View.INVISIBLE);
        binding.goOnlineButton.setEnabled(true);
        binding.goOnlineButton.setText("出车");
    }

    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = new ConfirmDialog(
                    MainActivity.this,
                    6,
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                            // Confirm opens the system location source settings, where the driver
                            // can turn on location services.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            locationDialog.setCancelable(true);
            locationDialog.setCanceledOnTouchOutside(true);
        }

        // Location broadcasts can arrive in bursts, so show is skipped while the dialog is already
        // visible.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOnLineStatusEvent(OnlineStatusEvent event) {
        LogUtils.e("当前出车状态：" + event.isOnline());
        if (event.isOnline()) {
            // This flag is what onResume and the connectivity receiver read to decide the state of
            // the listening and status views.
            AppApplication.getInstance().setmIsOnline(true);
            showOnlineState();
            // Periodic location work in the view model runs only while the driver is online.
            viewModel.startLocationTimer();
        } else {
            AppApplication.getInstance().setmIsOnline(false);
            showOfflineState();
            viewModel.stopLocationTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeOnlineStatusEvent(GoOnlineEvent event) {
        // Uses the helper's last cached fix rather than requesting a new one, and passes its
        // latitude, longitude and bearing to the go-online request.
        AMapLocation location = LocationHelper.getInstance().getLastLocation();
        viewModel.goOnline(location.getLatitude(), location.getLongitude(), location.getBearing());
    }

    void showNetworkState(boolean isConnected) {
        if (isConnected) {
            // The status layout is visible only while a network is connected.
            binding.statusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0, so the first call is always at least 3000 ms after it and shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void p() {
        // A second call within 3000 ms passes through to the base behaviour. For example, a call
        // at t=10000 stores 10000 and shows the "press again to exit" toast; a call at t=11500
        // gives 1500 < 3000 and calls super.p(). The stored time is not updated on that
        // pass-through.
        if ((System.currentTimeMillis() - lastBackPressTime) < 3000) {
            super.p();
        } else {
            ToastUtils.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    @SuppressLint("InvalidWakeLockTag")
    protected void updateWakeLock(boolean keepScreenOn, boolean showToast) {
        try {
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm != null) {

                // The lock is created once and reused by later calls, including the release in
                // onDestroy.
                if (mWakeLock == null) {
                    mWakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP),
                            "myLock");
                }
                if (mWakeLock != null) {
                    mWakeLock.setReferenceCounted(false);

                    if (keepScreenOn) {//保持唤醒前先关闭自动亮度

                        // This runs before acquire. If writing the brightness setting is not
                        // permitted, the error is logged and the wake lock is still taken.
                        try {
                            disableAutoBrightness();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }

                        // The 86400000 ms timeout is 24 hours, after which the system releases the
                        // lock even if release is never called.
                        mWakeLock.acquire(86400000L);//周期设置为1天
                        if (showToast) {
                            ToastUtils.show(R.string.pmcltx);
                        }
                    } else {
                        // Because reference counting is off, this single release frees the lock
                        // however many times it was acquired.
                        mWakeLock.release();
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 自动亮度开启时改为手动亮度
     */
    public void disableAutoBrightness() {
        android.content.ContentResolver cResolver = getContentResolver();
        int mode = 0;
        try {
            mode = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            // A mode of 1 is automatic brightness and 0 is manual. Only automatic mode is changed,
            // and a manual setting is left alone.
            if (mode == 1) {
                // Writing system settings can throw SecurityException, which is not caught here
                // but by updateWakeLock.
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0);

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Handles both connectivity changes and location provider or mode changes, registered by
     * registerStatusReceiver.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    boolean isConnected = NetworkUtils.isConnected();
                    if (isConnected) {
                        showNetworkState(true);
                        binding.listeningView.setVisibility(View.VISIBLE);
                        // When connected, the online status view reappears only if the
                        // application-wide flag says the driver is online.
                        binding.onlineStatusView.setVisibility(AppApplication.getInstance().ismIsOnline() ? View.VISIBLE : View.GONE);
                        // Other subscribers learn of the change through the EventBus, without
                        // registering their own receiver.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkChangeEvent(true));
                    } else {
                        showNetworkState(false);
                        binding.listeningView.setVisibility(View.GONE);
                        binding.onlineStatusView.setVisibility(View.GONE);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkChangeEvent(false));
                    }
                    break;
                // Both location actions share one handler: a prompt appears only when location has
                // turned off, and nothing happens when it turns on.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                case LocationManager.MODE_CHANGED_ACTION:
                    if (!LocationHelper.isLocationEnabled(getApplicationContext())) {
                        showLocationDialog();
                    }
                    break;
            }
        }
    };

    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        // 监听网络连接改变
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // MODE_CHANGED_ACTION and PROVIDERS_CHANGED_ACTION both reach the location branch of
        // connectivityReceiver.
        filter.addAction(LocationManager.MODE_CHANGED_ACTION);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(connectivityReceiver, filter);

    }

    private void unregisterStatusReceiver() {
        // This is called only from onDestroy, and it must match exactly one earlier
        // registerStatusReceiver call.
        unregisterReceiver(connectivityReceiver);
    }


}
