/*
 * Shows one location from the launching Intent on an AMap map, with a marker, a centred camera and
 * the address as heading text. It then fills a second line from a nearby point-of-interest search.
 * initData drives initMap, which reads the "latLng" and "address" extras. The overridden lifecycle
 * methods pass resume, pause and destroy on to the embedded MapView, and MapBrowseActivityVM adds
 * no behaviour of its own.
 */
package com.dravibex.driver.module.im.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.dravibex.driver.R;
import com.dravibex.driver.common.map.report.MapSearchUtils;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.databinding.MapLocationBinding;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MapBrowseActivity extends BaseActivity<MapLocationBinding, MapBrowseActivityVM> {

    /**
     * Map controller; null until initMap first runs.
     */
    private AMap aMap;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_im_map_act_map_browse;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        // Sets the title from a string resource. Only the left button does anything: it closes the
        // screen, while title and right clicks are ignored.
        binding.titlebar.titleBar.setTitle(R.string.address_information);
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is used; resume, pause
        // and destroy are forwarded below.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initParam(Bundle parms) {
        super.initParam(parms);

    }

    @Override
    public void initData() {
        super.initData();
        initMap();
    }

    private void initMap() {

        // The null check keeps the same controller on repeated calls, so the UI settings are
        // applied only once.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            // The zoom buttons are hidden while all touch gestures stay enabled, so the user can
            // still pan and zoom by hand.
            settings.setZoomControlsEnabled(false);
            settings.setAllGesturesEnabled(true);
        }

        Intent intent = getIntent();

        if (intent != null) {
            // Both extras are read without defaults: latLng is both the marker position and the
            // search centre, and address becomes the heading text.
            LatLng latLng = intent.getParcelableExtra("latLng");
            String address = intent.getStringExtra("address");
            binding.tvTitle.setText(address);
            // The marker is the red_loc drawable decoded to a bitmap and is drawn upright rather
            // than flat on the map plane.
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.red_loc)))
                    .position(latLng)
                    .setFlat(false));
            MapUtils.moveCamera(aMap, latLng);

            // The point is converted to the search library's LatLonPoint. The callback gets one
            // PoiItem, and its snippet replaces tvAddress only when the item is non-empty;
            // otherwise tvAddress is left unchanged.
            MapSearchUtils.searchNearbyPoi(this, MapUtils.toLatLonPoint(latLng), new MapSearchUtils.PoiSelectedCallback() {
                @Override
                public void onPoiSelected(PoiItem poiItem) {
                    if(ObjectUtils.isNotEmpty(poiItem)) {
                        binding.tvAddress.setText(poiItem.getSnippet());
                    }
                }
            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView after the superclass call, which
        // keeps the map's rendering in step with the activity.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

}
