/*
 * Runs a turn-by-turn navigation screen from the driver's current position to a dispatch
 * destination read from the launch bundle. initData shows the destination address, creates the
 * navigation manager with naviListener, wires the buttons and then asks for a route. If no usable
 * cached location exists yet, it starts location updates and retries from locationListener. A
 * successful route calculation starts navigation, and each navigation update refreshes the
 * remaining distance and time text. The page stays registered with EventBus for its whole life and
 * closes on any DispatchStatusEvent, including the one its own end-dispatch button posts.
 */
package com.dravibex.driver.module.driver.dispatch;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.dravibex.driver.R;
import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.navi.NaviListenerAdapter;
import com.dravibex.driver.common.map.navi.NaviManager;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.data.entity.IndexPageDriverDispatchBean;
import com.dravibex.driver.databinding.NaviBinding;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 调度导航页
 */
public class DriverDispatchActivity extends BaseActivity<NaviBinding, DriverDispatchActivityVM> {

    /**
     * 导航辅助工具类
     */
    private NaviManager naviHelper;
    /**
     * Taken from the navigation view in initMap and used by the locate button to recentre the
     * camera.
     */
    private AMap aMap;

    //夜间模式 true  否则false
    private boolean isNightMode;
    //导航与否
    private boolean isNaviEnabled = true;

    /**
     * Stays null when a cached location was usable; otherwise it holds the client returned by
     * LocationHelper, so onDestroy can detach the listener and release the client.
     */
    private AMapLocationClient locationClient;


    //调度信息
    private IndexPageDriverDispatchBean dispatchBean;


    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // The caller must put the dispatch under this key, because initData and startLocationNavi
        // read its address and coordinates without a null check.
        dispatchBean = bundle.getParcelable("PARM_INDEXPAGEDRIVERDISPATCH_BEAN");
    }

    @Override
    protected void l() {
        super.l();
        binding.appTitlebar.titleBar.setTitle(R.string.To_dispatch_destination);

        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
                //do nothing
            }

            @Override
            public void onRightClick(View v) {
                //do nothing
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Registering here and unregistering in onDestroy bound the time during which an
        // end-of-dispatch event can close this page.
        super.onCreate(bundle);
        //注册eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation view needs each lifecycle call forwarded by hand: onCreate in initMap,
        // and onResume, onPause and onDestroy here.
        binding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册eventBus
        EventBus.getDefault().unregister(this);

        if (locationClient != null) {
            // The listener is detached before the client is stopped and destroyed, and the field
            // is cleared so the old client is not reused.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (naviHelper != null) {
            naviHelper.removeNaviListener(naviListener);
            naviHelper.destroy();
        }
        naviListener = null;
        locationListener = null;

        binding.naviView.onDestroy();
    }

    @Override
    protected void c(Bundle bundle) {
        super.c(bundle);
        // Passes the saved state on so the navigation view can restore itself.
        initMap(bundle);
    }


    public void initMap(Bundle savedInstanceState) {
        binding.naviView.onCreate(savedInstanceState);
        aMap = binding.naviView.getMap();
        // The heading mode stored under HEAD_DIRECTION defaults to 0; the same preference is
        // applied again when navigation is switched back on.
        binding.naviView.setNaviMode(PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0));
        binding.naviView.setViewOptions(buildViewOptions());
        binding.naviView.getMap().showMapText(true);
    }

    /**
     * 导航界面配置
     */
    private AMapNaviViewOptions buildViewOptions() {
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        //是否自动改变缩放。
        viewOptions.setAutoChangeZoom(true);
        //设置是否自动绘制路线。
        viewOptions.setAutoDrawRoute(true);
        //设置是否自动锁车。
        viewOptions.setAutoLockCar(true);
        //设置手机是否常亮。
        viewOptions.setScreenAlwaysBright(true);
        //不显示默认导航界面布局
        viewOptions.setLayoutVisible(false);
        //设置是否显示路况线
        viewOptions.setTrafficLine(PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", true));
        //设置实时路况条是否显示。
        viewOptions.setTrafficBarEnabled(false);
        //设置车标在屏幕上的偏移比例，(0.5, 0.5)为居中
        viewOptions.setPointToCenter(0.5, 0.5);
        //设置是否展示路口放大图。
        viewOptions.setModeCrossDisplayShow(false);
        //无路状态下界面变成灰色，有路状态下恢复为有色
        viewOptions.setAfterRouteAutoGray(true);
        //设置导航中手机倾斜后是否显示顶部的方向标
        viewOptions.setNaviArrowVisible(true);
        /**
         * 昼夜模式：0 白天，1 夜间，
         * 2 自动：6:00-18:00 为白天模式，其余时间为夜间模式。
         */
        switch (PreferenceHelper.getInstance().getInt("NIGHT_MODE", 2)) {
            // A stored value other than 0, 1 or 2 matches no case, which leaves setNaviNight
            // uncalled and isNightMode unchanged.
            case 2:
                // Auto mode counts as day only strictly between today's 6:00 and 18:00 in the
                // device time zone. For example, 12:30 gives day, 5:59 or 19:00 gives night, and
                // exactly 6:00:00.000 counts as night because isAfter is strict.
                DateTime currTime = DateTime.now();
                DateTime nightBegin = new DateTime(currTime.getYear(), currTime.getMonthOfYear(), currTime.getDayOfMonth(), 6, 0, 0);
                DateTime nightEnd = new DateTime(currTime.getYear(), currTime.getMonthOfYear(), currTime.getDayOfMonth(), 18, 0, 0);
                if (currTime.isAfter(nightBegin) && currTime.isBefore(nightEnd)) {//白天
                    viewOptions.setNaviNight(false);
                    isNightMode = false;
                } else {//晚上
                    viewOptions.setNaviNight(true);
                    isNightMode = true;
                }
                break;
            case 0:
                viewOptions.setNaviNight(false);
                isNightMode = false;
                break;
            case 1:
                viewOptions.setNaviNight(true);
                isNightMode = true;
                break;
        }

        // A transparent start marker hides the start point, while the end point and waypoints
        // share the pointer icon.
        viewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_transparent));
        viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));
        viewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));
        viewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_nomal));
        return viewOptions;
    }


    @Override
    public void initData() {
        super.initData();
        binding.tvEndAddress.setText(dispatchBean.getEndAddress());
        // Navigation must be initialised before startLocationNavi, which calls into naviHelper;
        // the n() override sets the button listeners in between.
        initNavi();
        n();
        startLocationNavi();
    }


    private void initNavi() {
        if (naviHelper == null) {
            naviHelper = new NaviManager();
            // Speech is enabled only when the manager is first created, but init runs on every
            // call with the same listener.
            naviListener.setSpeakEnabled(true);
        }
        naviHelper.init(getApplicationContext(), naviListener);
    }


    private void startLocationNavi() {
        AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
        // A zero latitude or longitude counts as no fix, so a real location on the equator or the
        // prime meridian would also take the fallback path.
        if ((aMapLocation != null) && (aMapLocation.getLatitude() != 0) && (aMapLocation.getLongitude() != 0)) {
            TtsController.getInstance().clearQueue();
            final NaviLatLng navi_start = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            naviHelper.setStartPoint(navi_start);
            naviHelper.setEndPoint(new NaviLatLng(dispatchBean.getEndLat(), dispatchBean.getEndLon()));
            // Route results arrive in naviListener: success shows the car and the route overview,
            // then starts navigation.
            naviHelper.calculateRoute();
        } else {
            // 尚无有效定位，先开启定位，定位回调后再规划路线
            locationClient = LocationHelper.getInstance().startLocation(this, locationClient, locationListener);
        }
    }

    @Override
    protected void n() {
        super.n();

        binding.ivNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between stopping and restarting guidance. The spoken confirmation
                // is queued before TtsController is paused or resumed, and naviListener's speech
                // is switched together with it.
                if (isNaviEnabled) {
                    TtsController.getInstance().speak("已为您关闭导航");
                    TtsController.getInstance().setPaused(true);
                    naviHelper.stopNavigation();
                    naviListener.setSpeakEnabled(false);
                } else {
                    TtsController.getInstance().speak("已为您开启导航");
                    TtsController.getInstance().setPaused(false);
                    naviHelper.startNavigation(1);
                    binding.naviView.setNaviMode(PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0));
                    naviListener.setSpeakEnabled(true);
                }
                isNaviEnabled = !isNaviEnabled;
            }
        });

        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapUtils.moveCamera(aMap, LocationHelper.getInstance().getLatLng());
            }
        });

        // 结束调度：与应用其他处相同，MainFragmentVM 上报调度状态，本页收到事件后关闭
        binding.tvEndDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 3 goes out to every subscriber, and this page, which also subscribes to
                // DispatchStatusEvent, closes itself when it receives the event.
                EventBus.getDefault().post(new DispatchStatusEvent(3));
            }
        });
    }


    private NaviListenerAdapter naviListener = new NaviListenerAdapter() {


        @Override
        public void onInitNaviFailure() {
            // Voice guidance is switched on only by a successful init and turned off after a
            // failed one.
            naviHelper.setVoiceEnabled(false);
            resetNaviState();
        }

        @Override
        public void onInitNaviSuccess() {
            naviHelper.setVoiceEnabled(true);
        }

        private void resetNaviState() {
        }


        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            //显示车标
            binding.naviView.setCarOverlayVisible(true);
            //显示路径全览
            binding.naviView.displayOverview();

            // Guidance starts automatically once a route exists; a failed calculation does
            // nothing, which leaves the page without a route.
            naviHelper.startNavigation(1);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        }


        @Override
        public void onGpsOpenStatus(boolean enabled) {
            super.onGpsOpenStatus(enabled);
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            super.onNaviInfoUpdate(naviInfo);
            // The navigator supplies the remaining distance and time, and MapUtils formats them
            // into the destination summary line on each update.
            binding.tvDistanceTime.setText(String.format("距目的地%s,需要%s", MapUtils.formatDistance(naviInfo.getPathRetainDistance()),
                    MapUtils.formatDuration(naviInfo.getPathRetainTime())));
        }
    };


    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The fix goes to LocationHelper before the retry, because startLocationNavi reads the
            // start point back from LocationHelper rather than from this callback's argument.
            LocationHelper.getInstance().handleLocation(aMapLocation);
            startLocationNavi();
        }
    };


    /**
     * 调度结束时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndDispatchMsgEvent(DispatchStatusEvent dispatchStatusEvent) {
        // Any DispatchStatusEvent closes the page; its status value is not checked.
        finish();
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_driver_dispatch_act_driver_dispatch;
    }


}
