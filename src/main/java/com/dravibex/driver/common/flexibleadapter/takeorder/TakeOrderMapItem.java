/*
 * Shows a pushed order's route on an embedded map as a FlexibleAdapter row. The item is built with
 * the order, an optional driving route and the two end points. All map work happens in
 * createViewHolder: it creates the map view, fits the camera to both points, draws the first route
 * path and places the two markers. bindViewHolder does nothing, so the map reflects only the data
 * present when the holder was made. Every created map view is kept in a list until the owner calls
 * onDestroy.
 */
package com.dravibex.driver.common.flexibleadapter.takeorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.map.overlay.RoutePolyline;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.data.entity.PushBean;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TakeOrderMapItem extends AbstractFlexibleItem<TakeOrderMapItem.MapViewHolder> {

    private DriveRouteResult driveRouteResult;
    private PushBean pushBean;
    private LatLng startLatLng;
    private AMap aMap;
    private LatLng endLatLng;
    private TextureMapView mapView;
    /**
     * Every map view made by createViewHolder is kept here until onDestroy releases it.
     */
    private final List<TextureMapView> mapViews = new ArrayList<>();

    /**
     * driveRouteResult may be null, and then no route line is drawn.
     */
    public TakeOrderMapItem(PushBean pushBean, DriveRouteResult driveRouteResult, LatLng startLatLng, LatLng endLatLng) {
        this.pushBean = pushBean;
        this.driveRouteResult = driveRouteResult;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_take_order_map;
    }

    /**
     * One holder can be created several times, and each call adds a new map view and redraws the
     * map content.
     */
    @Override
    public MapViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        final MapViewHolder mapViewHolder = new MapViewHolder(view, adapter);
        // The map view gets its onCreate with no saved state before initMap asks it for its map.
        mapViewHolder.textureMapView.onCreate(null);
        // The most recently created map view is used for setup; onDestroy releases every created one.
        mapView = mapViewHolder.textureMapView;
        mapViews.add(mapView);
        // initMap must run after mapView is set, because it reads the map from that field.
        initMap();
        // With an empty order, the map keeps its default camera and gets no route or markers.
        if (ObjectUtils.isNotEmpty(pushBean)) {

            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            bounds.include(startLatLng);
            bounds.include(endLatLng);
            // 150 is the padding in pixels around the bounds, which keeps both points away from
            // the map's edges.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));

            if (driveRouteResult != null) {
                // Only the first of the result's paths is drawn.
                DrivePath path = driveRouteResult.getPaths().get(0);
                RoutePolyline routePolyline = new RoutePolyline(aMap);
                routePolyline.drawDrivePath(path);
            }

            // The marker icon at the start point depends on the order's big type
            switch (pushBean.getBigTypeId()) {
                // Big type 2 uses my_location_blue and type 3 uses ic_car_czc. Every other type
                // uses ic_car_nomal.
                case 2:
                    MapUtils.updateMarker(AppApplication.getInstance().getApplicationContext(), aMap, null, R.drawable.my_location_blue, startLatLng);
                    break;
                case 3:
                    MapUtils.updateMarker(AppApplication.getInstance().getApplicationContext(), aMap, null, R.drawable.ic_car_czc, startLatLng);
                    break;
                default:
                    MapUtils.updateMarker(AppApplication.getInstance().getApplicationContext(), aMap, null, R.drawable.ic_car_nomal, startLatLng);
                    break;
            }

            // The end point gets the starting_point drawable for every big type.
            MapUtils.updateMarker(AppApplication.getInstance().getApplicationContext(), aMap, null, R.drawable.starting_point, endLatLng);
        }

        return mapViewHolder;
    }

    /**
     * Rebinding a recycled holder leaves its map unchanged.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MapViewHolder holder, int position, List<Object> payloads) {

    }


    /**
     * The owner must call this to release the native map resources of all created map views.
     */
    public void onDestroy() {
        // Each view's onDestroy releases its native map, and clearing the list afterwards makes a
        // repeated call do nothing.
        for (TextureMapView view : mapViews) {
            view.onDestroy();
        }
        mapViews.clear();
    }

    /**
     * It must be called only after mapView is assigned, or getMap would run on a missing or stale
     * view.
     */
    private void initMap() {
        // aMap is fetched from the current map view each time, then the UI settings are reset.
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public static class MapViewHolder extends FlexibleViewHolder {

        public ImageView ivSlide;
        public TextView tvSlideText;
        public TextureMapView textureMapView;
        public CardView cardView;

        /**
         * Views are looked up directly by id here instead of through the binding library.
         */
        public MapViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ivSlide = view.findViewById(R.id.iv_slide);
            tvSlideText = view.findViewById(R.id.tv_slide_text);
            textureMapView = view.findViewById(R.id.textTureMapView);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
