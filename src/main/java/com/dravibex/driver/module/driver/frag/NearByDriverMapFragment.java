/*
 * Shows nearby drivers as gray markers on a map centred on the user's own position, with a pin
 * overlay that bounces when the map is moved. initData sets up the map and starts a location
 * request, then wires the locate button and the camera listener. Each successful fix moves the
 * own-location marker, recentres the camera and requests drivers. A camera move that ends with the
 * same bearing and zoom as before requests drivers at the new centre and plays the bounce. Each
 * driverResult response replaces all driver markers at once, and onDestroy releases the map view,
 * the location client and any running animations.
 */
package com.dravibex.driver.module.driver.frag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.data.entity.NearDriverListBean;
import com.dravibex.driver.data.entity.NearDriverListItemBean;
import com.dravibex.driver.databinding.NearByDriverMapFragmentBinding;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NearByDriverMapFragment extends me.goldze.mvvmhabit.base.BaseFragment<NearByDriverMapFragmentBinding, NearByDriverMapFragmentVM> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_driver_frag_map;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Taken once from the map view in initMap; f() installs the camera listener on it, so initMap
     * must run first.
     */
    private AMap aMap;
    /**
     * The one own-location marker: MapUtils.updateMarker receives the current marker, which is
     * null at first, and returns the marker to keep.
     */
    private Marker myLocationMarker;

    public static NearByDriverMapFragment newInstance() {
        Bundle args = new Bundle();
        NearByDriverMapFragment fragment = new NearByDriverMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 高德定位
     */
    public AMapLocationClient locationClient;
    /**
     * Each successful fix moves the own-location marker, centres the camera on the fix, and
     * requests drivers at that point. A failed fix is ignored.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        /**
         * 获取位置
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The fix is handed to LocationHelper before the error check, and the locate button
            // later reads the error code of LocationHelper.getLocation().
            LocationHelper.getInstance().handleLocation(location);
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }

            LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            updateMyLocation(locationLatLng);
            MapUtils.moveCamera(aMap, locationLatLng);

            //获取司机数据
            viewModel.loadNearbyDrivers(locationLatLng.latitude, locationLatLng.longitude);
        }
    };

    /**
     * The map view is given the saved state through its own onCreate.
     */
    @Override
    protected void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        binding.textureMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view's resume and pause follow the fragment's own, so the map runs only while
        // the fragment is resumed.
        binding.textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.textureMapView.onPause();
    }

    /**
     * The map view is destroyed, the location client is stopped, detached, destroyed and cleared,
     * and any running bounce stage is cancelled so that no later stage starts afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.textureMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
        cancelAllAnimators();
    }

    @Override
    public void initData() {
        // initMap runs before f() because f() registers the camera listener on aMap.
        super.initData();
        initMap();
        f();
    }

    private void initMap() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = binding.textureMapView.getMap();
            //隐藏缩放按钮，开启全部手势
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setAllGesturesEnabled(true);
        }

        //获取默认坐标
        locationClient = LocationHelper.getInstance().startLocation(AppApplication.getInstance()
                , locationClient, locationListener);
    }

    /**
     * 加载我的位置
     */
    private void updateMyLocation(LatLng locationLatLng) {

        //添加Marker显示定位位置
        myLocationMarker = MapUtils.updateMarker(AppApplication.getInstance(),
                aMap,
                myLocationMarker,
                R.drawable.my_location_blue,
                locationLatLng);
        // A z index of 1000 draws the own marker above the driver markers, which set no z index.
        myLocationMarker.setZIndex(1000);
    }

    @Override
    protected void f() {
        super.f();
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click requests drivers at the cached fix, if any, right away, then asks for a new fix.
                // When that fix arrives it recentres the map and requests drivers again.
                AMapLocation lastLocation = LocationHelper.getInstance().getLocation();
                if (lastLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    viewModel.loadNearbyDrivers(lastLocation.getLatitude(), lastLocation.getLongitude());
                }
                locationClient.startLocation();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            //移动结束调用
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // A one-shot skip: when the flag is set, the next finished move is ignored, the
                // flag is reset, and lastBearing and lastZoom keep their old values.
                if (ignoreCameraChange.get()) {
                    ignoreCameraChange.set(false);
                    return;
                }

                // Exact float comparison: a drag at zoom 15 with bearing 0 after a previous move
                // ending at 15 and 0 qualifies, while a zoom or rotate does not; the stored values
                // are still updated, so the next drag compares against the new zoom.
                if (cameraPosition.bearing == lastBearing && cameraPosition.zoom == lastZoom) {

                    viewModel.loadNearbyDrivers(cameraPosition.target.latitude, cameraPosition.target.longitude);

                    startMarkerBounce();
                }

                lastBearing = cameraPosition.bearing;
                lastZoom = cameraPosition.zoom;

            }
        });
    }

    /**
     * Both start at 0, so the first finished move qualifies only if its bearing and zoom are both
     * 0.
     */
    private float lastBearing;
    private float lastZoom;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.driverResult.a(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                handleResult((ApiResult<NearDriverListBean>) t);
            }

            public void handleResult(ApiResult<NearDriverListBean> result) {
                // Only a non-empty list touches the map, so an empty list leaves the previous
                // driver markers in place.
                if (ObjectUtils.isNotEmpty(result.getData().getNearDriverList())) {
                    showMarkers(result.getData().getNearDriverList());
                }
            }
        });
    }

    /**
     * The last batch returned by addMarkers; it is null until the first batch and is destroyed
     * before each new one.
     */
    List<Marker> markers;
    /**
     * Reused across responses and cleared before each rebuild.
     */
    ArrayList<MarkerOptions> markerOptions = new ArrayList<>();

    /**
     * Replaces rather than merges: every previous marker is destroyed, then one gray option is
     * built per driver at that driver's coordinates, and all are added in one call.
     */
    private void showMarkers(List<NearDriverListItemBean> nearDriverList) {
        if (ObjectUtils.isNotEmpty(markers)) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).destroy();
            }
        }
        markerOptions.clear();
        for (int i = 0; i < nearDriverList.size(); i++) {
            NearDriverListItemBean item = nearDriverList.get(i);
            LatLng locationLatLng = new LatLng(item.getLatitude(), item.getLongitude());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.my_location_gray))).position(locationLatLng).setFlat(false);
            markerOptions.add(markerOption);
        }
        // Passing false to addMarkers leaves the camera where it is instead of moving it to fit
        // the new markers.
        markers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * One field per bounce stage, so that cancelAllAnimators can reach whichever stage is running.
     */
    private AnimatorSet translateUpAnimator;
    private AnimatorSet translateDownAnimator;
    private AnimatorSet scaleDownAnimator;
    private AnimatorSet scaleUpAnimator;
    private AnimatorSet fadeAnimator;
    private AtomicBoolean ignoreCameraChange = new AtomicBoolean(false);

    /**
     * Listeners are removed before cancel, because cancel also fires onAnimationEnd, which would
     * otherwise start the next stage.
     */
    private void cancelAnimator(AnimatorSet animator) {
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Called before each new bounce and from onDestroy.
     */
    private void cancelAllAnimators() {
        cancelAnimator(translateUpAnimator);
        cancelAnimator(translateDownAnimator);
        cancelAnimator(scaleDownAnimator);
        cancelAnimator(scaleUpAnimator);
        cancelAnimator(fadeAnimator);
    }

    /**
     * Five stages, each started from the previous stage's onAnimationEnd: rise for 250 ms (head up
     * 10dp, body up 13dp and squashed to half height), fall for 250 ms, squash for 100 ms, rebound
     * for 100 ms, then a 1000 ms ripple, about 1.7 s in total.
     */
    private void startMarkerBounce() {
        cancelAllAnimators();
        translateUpAnimator = new AnimatorSet();
        // 上升的时候
        translateUpAnimator.playTogether(
                ObjectAnimator.ofFloat(binding.ivHead, "translationY", 0, -ConvertUtils.dp2px(10f)),
                ObjectAnimator.ofFloat(binding.ivBody, "translationY", 0, -ConvertUtils.dp2px(13f)),
                ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 1, 0.5f),
                ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 1, 0.9f),
                ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1, 1.1f)
        );
        // Decelerating on the way up and accelerating on the way down gives the pin a
        // thrown-and-dropped motion.
        translateUpAnimator.setInterpolator(new DecelerateInterpolator());
        translateUpAnimator.setDuration(250);
        translateUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // 下落的时候
                translateDownAnimator = new AnimatorSet();
                // The fall reverses the rise exactly, so the head and body end at offset 0 and
                // scale 1 before the squash begins.
                translateDownAnimator.playTogether(
                        ObjectAnimator.ofFloat(binding.ivHead, "translationY", -ConvertUtils.dp2px(10f), 0f),
                        ObjectAnimator.ofFloat(binding.ivBody, "translationY", -ConvertUtils.dp2px(13f), 0f),
                        ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 0.5f, 1),
                        ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 0.9f, 1),
                        ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1.1f, 1)
                );
                translateDownAnimator.setInterpolator(new AccelerateInterpolator());
                translateDownAnimator.setDuration(250);
                translateDownAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // 看落地下压的时候
                        scaleDownAnimator = new AnimatorSet();
                        // The squash dips the head 2dp and the body to 0.8 height, and the rebound
                        // reverses exactly these values.
                        scaleDownAnimator.playTogether(
                                ObjectAnimator.ofFloat(binding.ivHead, "translationY", 0, ConvertUtils.dp2px(2f)),
                                ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 1, 0.8f),
                                ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 1, 0.9f),
                                ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1, 1.1f)
                        );
                        scaleDownAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {

                                // 看弹起的时候
                                scaleUpAnimator = new AnimatorSet();
                                scaleUpAnimator.playTogether(
                                        ObjectAnimator.ofFloat(binding.ivHead, "translationY", ConvertUtils.dp2px(2f), 0),
                                        ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 0.8f, 1),
                                        ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 0.9f, 1),
                                        ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1.1f, 1)
                                );
                                scaleUpAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                        // 小水波淡出和扩大
                                        fadeAnimator = new AnimatorSet();
                                        // The ripple fades from alpha 0.5 to 0 while growing to
                                        // four times its size; it has no listener, so it is the
                                        // final stage.
                                        fadeAnimator.playTogether(
                                                ObjectAnimator.ofFloat(binding.vWaterripple, "alpha", 0.5f, 0),
                                                ObjectAnimator.ofFloat(binding.vWaterripple, "scaleX", 1, 4),
                                                ObjectAnimator.ofFloat(binding.vWaterripple, "scaleY", 1, 4)
                                        );
                                        fadeAnimator.setDuration(1000);
                                        fadeAnimator.start();

                                    }
                                });
                                scaleUpAnimator.setDuration(100);
                                scaleUpAnimator.start();

                            }
                        });
                        scaleDownAnimator.setDuration(100);
                        scaleDownAnimator.start();

                    }
                });

                translateDownAnimator.start();
            }
        });

        translateUpAnimator.start();
    }

}
