/*
 * Lets the user pick a place on a map and returns its coordinates, title, map scale and a saved
 * map screenshot to the calling activity. Location fixes from the view model move the camera and
 * start a search for nearby POIs. Releasing a pan gesture runs the same search at the new map
 * centre and plays a bounce animation on the centre pin. Search results replace the shared
 * poiItems and adapterItems lists that back the list adapter, and they clear any selection.
 * Tapping a list item selects only that item and turns on the title-bar confirm action, which
 * captures the map and ends the activity with the result.
 */
package com.dravibex.driver.module.im.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.flexibleadapter.im.MapPickAddressItem;
import com.dravibex.driver.common.map.report.CompassHelper;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapSearchUtils;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.databinding.LocationHomeBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.cydjsj.im.util.BitmapSaver;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Map Picker Activity.
 */
public class MapPickerActivity extends BaseActivity<LocationHomeBinding, MapPickerActivityVM>
        implements
        AMapLocationListener,
        FlexibleAdapter.OnItemClickListener {

    /**
     * Backed by adapterItems, so changing that list and calling updateDataSet is how search
     * results reach the screen.
     */
    private FlexibleAdapter pickerAdapter;
    /**
     * Map controller, fetched once in initMap; n() and the camera helpers need it to be non-null.
     */
    private AMap aMap;
    private Marker locationMarker;
    /**
     * The five sets below are the stages of the pin animation; each stage is created when the one
     * before it ends.
     */
    AnimatorSet bounceUpAnimator;
    AnimatorSet bounceDownAnimator;
    AnimatorSet settleAnimator;
    AnimatorSet settleBackAnimator;
    AnimatorSet rippleAnimator;
    /**
     * Rebuilt by every searchPoisAround call around the latest centre.
     */
    PoiSearch.SearchBound searchBound;
    LatLonPoint searchCenter;
    List<PoiItem> poiItems = new ArrayList<>();
    List<AbstractFlexibleItem> adapterItems = new ArrayList<>();
    /**
     * Bearing and zoom seen at the previous touch release; both start at 0, so the first release
     * is compared against 0.
     */
    private float lastBearing;
    private float lastZoom;
    private String cityName = "";
    /**
     * When set, the next touch release is consumed without running a search or animation.
     */
    private AtomicBoolean ignoreNextTouch = new AtomicBoolean(false);
    /**
     * Centre the map returns to once the pin ripple finishes.
     */
    private LatLng lastCenter;

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Sets up the title bar: the left button closes the screen and the right button tries to
     * confirm the selected place.
     */
    @Override
    protected void l() {
        // Set title
        binding.titlebar.titleBar.setTitle(R.string.location);
        binding.titlebar.titleBar.setRightTitle(R.string.Please_select);
        binding.titlebar.titleBar.setRightColor(ResourceUtils.getColor(R.color.color_AAADBB));
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
                    @Override
                    public void onLeftClick(View view) {
                        finish();
                    }

                    @Override
                    public void onTitleClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        //确定
                        confirmSelection();
                    }
                });
    }

    /**
     * 设置标题栏右边按钮激活状态
     */
    private void setRightButtonActive(boolean active) {
        // Only the colour of the right button changes between the two states; the title is set to
        // the same value in both branches.
        if (active) {
            binding.titlebar.titleBar.setRightTitle("");
            binding.titlebar.titleBar.setRightColor(getResources().getColor(R.color.color_4D82FF));
        } else {
            binding.titlebar.titleBar.setRightTitle("");
            binding.titlebar.titleBar.setRightColor(getResources().getColor(R.color.color_AAADBB));
        }
    }

    /**
     * The map view needs the activity's lifecycle calls passed on to it, starting with this create
     * call.
     */
    @Override
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();

        // Shows POIs around the last cached location right away, before any new fix arrives.
        AMapLocation location = LocationHelper.getInstance().getLocation();
        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        searchPoisAround(latLng);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running pin stages so their end listeners do not touch views after destroy.
        cancelAnimations();
        CompassHelper.getInstance().unregister();

        binding.mapView.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        //获取地图控制器
        initMap();
        // The adapter must exist before a location request, since search callbacks write into
        // pickerAdapter.
        initRecyclerView();

        n();

        //开始定位
        viewModel.requestLocation();
    }

    private void initMap() {
        // The guard makes repeated calls reuse the same controller and settings.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setAllGesturesEnabled(true);
        }
    }

    private void initRecyclerView() {
        // The adapter holds adapterItems directly, so it shares that list with searchPois.
        pickerAdapter = new FlexibleAdapter<>(adapterItems, this);
        pickerAdapter.expandItemsAtStartUp()
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true)
                .setMode(1);

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(pickerAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));
        // Dragging is off and swiping is on, so rows can only be swiped.
        pickerAdapter.setLongPressDragEnabled(false).setHandleDragEnabled(false).setSwipeEnabled(true);
    }

    @Override
    protected void n() {
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locate button asks for a fresh fix, which is delivered through
                // locationLiveData.
                viewModel.requestLocation();
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Acts only when a gesture ends, whether it is released or cancelled.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (ignoreNextTouch.get()) {
                        ignoreNextTouch.set(false);
                        return;
                    }
                    CameraPosition position = aMap.getCameraPosition();
                    // A search runs only if bearing and zoom match the previous release, meaning
                    // the gesture was a pan; for example, a pinch from zoom 17 to 18 skips the
                    // search, and the next pan at 18 triggers it.
                    if (position.bearing == lastBearing && position.zoom == lastZoom) {
                        searchPoisAround(position.target);
                        lastCenter = position.target;
                        startBounceAnimation();
                    }
                    // Recorded after every release so the next gesture is compared with this one.
                    lastBearing = position.bearing;
                    lastZoom = position.zoom;
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each published fix moves the camera there and reloads the POIs nearby.
        viewModel.locationLiveData.a(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLng) {
                //当前位置
                MapUtils.moveCamera(aMap, latLng);

                searchPoisAround(latLng);
            }
        });
    }

    /**
     * 根据中心点查询周边POI
     */
    public void searchPoisAround(LatLng latLonPoint) {
        // Skips null points and any point whose latitude is exactly 0, so a fix at (0, 30) is
        // ignored.
        if (latLonPoint != null && 0 != latLonPoint.latitude) {
            searchCenter = new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude);
            // Searches within 500 metres of the centre.
            searchBound = new PoiSearch.SearchBound(searchCenter, 500, true);
            searchPois("", searchCenter, searchBound);
        }
    }

    private void searchPois(String keyword, final LatLonPoint center, PoiSearch.SearchBound searchBound) {
        MapSearchUtils.searchPoiByKeyword(this, 0L, keyword,
                false, 1, 20, center, searchBound, new MapSearchUtils.SearchCallback() {
                    @Override
                    public void onPoiSearched2(PoiResult res, int rcode, long index) {
                        // Both lists are cleared before the result is checked, so a failed or
                        // empty search leaves the list empty.
                        poiItems.clear();
                        adapterItems.clear();
                        // Results are used only when the code is 1000 and the result is not null.
                        if (rcode == 1000 && res != null) {
                            if (ObjectUtils.isNotEmpty(res.getPois())) {
                                poiItems.addAll(res.getPois());
                                if (poiItems.size() > 0) {
                                    // Stores the city of the first POI returned.
                                    cityName = poiItems.get(0).getCityName();
                                }
                                for (PoiItem item : poiItems) {
                                    // Each row is given the search centre along with its POI.
                                    MapPickAddressItem addressItem = new MapPickAddressItem(item, center);
                                    adapterItems.add(addressItem);
                                }
                            }
                        }
                        // The old selection pointed into the replaced list, so confirm is turned
                        // off and the selection cleared before the new data is shown.
                        setRightButtonActive(false);
                        pickerAdapter.clearSelection();
                        pickerAdapter.updateDataSet(adapterItems);
                    }

                    @Override
                    public void onRegeocode(RegeocodeResult regeocodeResult, PoiItem item, int rCode, long index) {
                    }
                });
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Handles only non-null fixes with error code 0; other fixes are ignored without a
        // message.
        if (null != location) {

            int errorCode = location.getErrorCode();
            if (errorCode == 0) {
                // Only fixes more accurate than 200 metres go to LocationHelper, but the marker
                // and camera follow every successful fix.
                if (location.getAccuracy() < 200) {
                    LocationHelper.getInstance().handleLocation(location);
                }

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                updateLocationMarker(latLng);
                lastCenter = latLng;

                moveMapTo(latLng, true);

            }
        }
    }

    /**
     * Moves the camera to latLng at zoom 17 and then, if the root layout is shown, anchors the map
     * centre to the pin's position on screen.
     */
    private void moveMapTo(LatLng latLng, boolean immediate) {

        MapUtils.moveCameraOptional(aMap, latLng, immediate, 17f);
        // When the root layout is gone, only the camera is moved.
        if (binding.rootLayout.getVisibility() == View.GONE) {
            return;
        }
        // Posted so that ivFoot's screen position is read after any pending layout.
        binding.ivFoot.post(new Runnable() {
            @Override
            public void run() {
                int[] locations = new int[2];
                binding.ivFoot.getLocationOnScreen(locations);
                int footLeft = locations[0];
                int footTop = locations[1];
                // The map's centre point is set to 6dp right of the foot's left edge, and above
                // its top by 44dp plus the value returned by the helper.
                aMap.setPointToCenter(footLeft + ConvertUtils.dp2px(6), footTop - com.flyco.dialog.a.b_2.a(MapPickerActivity.this) -
                        ConvertUtils.dp2px(44));
            }
        });
    }

    private void updateLocationMarker(LatLng latLng) {
        // The returned marker replaces the field, so later calls pass the current marker back to
        // MapUtils.
        locationMarker = MapUtils.updateMarker(this, aMap, locationMarker, R.drawable.current, latLng);
        // The high z-index draws the current-location marker above other map markers.
        locationMarker.setZIndex(1000f);

        CompassHelper.getInstance().register();
        // Gives the marker to the compass helper after registering it.
        CompassHelper.getInstance().setMarker(locationMarker);
    }

    private void cancelAnimator(AnimatorSet set) {
        // Only sets that exist and are still running are cancelled.
        if (set != null && set.isRunning()) {
            set.cancel();
        }
    }

    /**
     * Cancels the bounce and settle stages; rippleAnimator is not part of this group.
     */
    private void cancelAnimations() {
        cancelAnimator(bounceDownAnimator);
        cancelAnimator(bounceUpAnimator);
        cancelAnimator(settleAnimator);
        cancelAnimator(settleBackAnimator);
    }

    /**
     * Plays a chained pin animation: lift 250ms, drop 250ms, squash 100ms, recover 100ms, then a
     * 1000ms ripple, after which the map is moved back to lastCenter.
     */
    private void startBounceAnimation() {
        // Stops any chain that is still running before building a new one.
        cancelAnimations();
        bounceDownAnimator = new AnimatorSet();
        // Lifts the head 10dp and the body 13dp while the body is squashed to half height.
        bounceDownAnimator.playTogether(
                ObjectAnimator.ofFloat(binding.ivHead, "translationY", 0, -ConvertUtils.dp2px(10)),
                ObjectAnimator.ofFloat(binding.ivBody, "translationY", 0, -ConvertUtils.dp2px(13)),
                ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 1, 0.5f),
                ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 1, 0.9f),
                ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1, 1.1f));
        bounceDownAnimator.setInterpolator(new DecelerateInterpolator());
        bounceDownAnimator.setDuration(250);
        bounceDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bounceUpAnimator = new AnimatorSet();
                // The reverse of the lift: it starts from the values where the lift ended and
                // returns every property to its rest value.
                bounceUpAnimator.playTogether(
                        ObjectAnimator.ofFloat(binding.ivHead, "translationY", -ConvertUtils.dp2px(10), 0),
                        ObjectAnimator.ofFloat(binding.ivBody, "translationY", -ConvertUtils.dp2px(13), 0),
                        ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 0.5f, 1),
                        ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 0.9f, 1f),
                        ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1.1f, 1f));
                bounceUpAnimator.setInterpolator(new AccelerateInterpolator());
                bounceUpAnimator.setDuration(250);
                bounceUpAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        settleAnimator = new AnimatorSet();
                        // Small squash on landing: the head drops 2dp and the body shrinks to 0.8
                        // height.
                        settleAnimator.playTogether(
                                ObjectAnimator.ofFloat(binding.ivHead, "translationY", 0, ConvertUtils.dp2px(2)),
                                ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 1f, 0.8f),
                                ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 1f, 0.9f),
                                ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1f, 1.1f));
                        settleAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                settleBackAnimator = new AnimatorSet();
                                settleBackAnimator.playTogether(
                                        ObjectAnimator.ofFloat(binding.ivHead, "translationY", ConvertUtils.dp2px(2), 0),
                                        ObjectAnimator.ofFloat(binding.ivBody, "scaleY", 0.8f, 1),
                                        ObjectAnimator.ofFloat(binding.ivHead, "scaleY", 0.9f, 1f),
                                        ObjectAnimator.ofFloat(binding.ivHead, "scaleX", 1.1f, 1f));
                                settleBackAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        rippleAnimator = new AnimatorSet();
                                        // The ripple fades from 0.5 to 0 opacity while it grows to
                                        // four times its size.
                                        rippleAnimator.playTogether(
                                                ObjectAnimator.ofFloat(binding.waterRipple, "alpha", 0.5f, 0),
                                                ObjectAnimator.ofFloat(binding.waterRipple, "scaleX", 1, 4),
                                                ObjectAnimator.ofFloat(binding.waterRipple, "scaleY", 1, 4));
                                        rippleAnimator.setDuration(1000);
                                        rippleAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);

                                                // Re-centres on the last searched point, which the
                                                // touch handler or the location callback has set.
                                                moveMapTo(lastCenter, true);
                                            }
                                        });
                                        rippleAnimator.start();
                                    }
                                });
                                settleBackAnimator.setDuration(100);
                                settleBackAnimator.start();
                            }
                        });
                        settleAnimator.setDuration(100);
                        settleAnimator.start();
                    }
                });
                bounceUpAnimator.start();
            }
        });
        bounceDownAnimator.start();
    }

    public void confirmSelection() {
        // Does nothing unless the adapter exists and an item is selected.
        if (pickerAdapter != null && pickerAdapter.getSelectedItemCount() > 0) {
            // Selection is single (see onItemClick), so the first selected position is the chosen
            // row.
            final IFlexible selectedItem = pickerAdapter.getItem((Integer) pickerAdapter.getSelectedPositions().get(0));
            if (selectedItem instanceof MapPickAddressItem) {
                final PoiItem poiItem = ((MapPickAddressItem) selectedItem).getPoiItem();

                // The result is sent only after the screenshot callback arrives, so the activity
                // stays open until then.
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {
                        // A null bitmap shows an error toast and leaves the activity open so the
                        // user can retry.
                        if (bitmap != null) {
                            // A random UUID names each saved file, so repeated picks do not
                            // overwrite one another.
                            String path = BitmapSaver.saveBitmap(bitmap,
                                    UUID.randomUUID().toString());
                            Intent intent = new Intent();
                            intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
                            intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                            // Sends the map's scale per pixel at the time of the screenshot.
                            intent.putExtra("mapview", binding.mapView.getMap().getScalePerPixel());
                            intent.putExtra("street", poiItem.getTitle());
                            intent.putExtra("path", path);

                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.show(R.string.send_location_error);

                        }
                    }
                });

            }
        }
    }

    /**
     * 列表项点击：选中该项
     */
    @Override
    public boolean onItemClick(View view, int position) {
        // Clicks on rows of other item types are ignored.
        if (pickerAdapter.getItem(position) instanceof MapPickAddressItem) {
            // Clearing before toggling keeps at most one row selected.
            pickerAdapter.clearSelection();
            pickerAdapter.toggleSelection(position);
            // Redraws all rows so the old selected row updates as well.
            pickerAdapter.notifyDataSetChanged();

            setRightButtonActive(true);
        }

        // Selection is handled here, and false is returned for every click.
        return false;
    }

    @Override
    public int initContentView(Bundle mStates) {
        return R.layout.module_im_map_act_map_picker;
    }
}
