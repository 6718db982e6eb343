/*
 * Static wrappers that start AMap search services asynchronously and hand each result to a small
 * callback interface: keyword POI search, reverse geocoding, input tips and driving route
 * planning. Each call builds a fresh search object, attaches a listener and then starts the
 * request, so no state is kept between calls. Reverse geocoding and route planning take the first
 * entry of the returned list and pass null when the call failed or the list is empty, so callers
 * must handle null. searchNearbyPoi is built on reverseGeocode and forwards only the POI.
 */
package com.dravibex.driver.common.map.report;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import java.util.List;

/**
 * 高德搜索：周边/关键字POI、输入提示、逆地理编码、驾车路径规划，结果在主线程回调
 */
public class MapSearchUtils {

    //逆地理编码的搜索半径（米）
    private static final float REGEOCODE_RADIUS = 1000f;

    /**
     * Keyword search and reverse geocoding share this interface, but each fires only its own
     * method, so an implementer may leave the other empty, as searchNearbyPoi does.
     */
    public interface SearchCallback {
        /**
         * @param flag 发起搜索时传入的标识，原样带回
         */
        void onPoiSearched2(PoiResult result, int rCode, long flag);

        /**
         * @param poiItem 离该点最近的POI，没有时为null
         */
        void onRegeocode(RegeocodeResult result, PoiItem poiItem, int rCode, long flag);
    }

    /**
     * Receives the first POI of a reverse geocode, or null when there is none.
     */
    public interface PoiSelectedCallback {
        void onPoiSelected(PoiItem poiItem);
    }

    public interface DriveRouteCallback {
        /**
         * @param path 第一条路线，规划失败时为null
         */
        void onDriveRouteResult(DriveRouteResult result, DrivePath path, int rCode);
    }

    /**
     * 关键字搜索POI（多个关键字用 | 分隔），有范围时在范围内搜索
     *
     * @param cityLimit 是否只在当前定位城市内搜索（无范围时）
     */
    public static void searchPoiByKeyword(Context context, final long flag, String keyword, boolean cityLimit, int pageNum, int pageSize,
                                          LatLonPoint center, PoiSearch.SearchBound searchBound, final SearchCallback callback) {
        // LocationHelper must already hold a location, since its city is read here to scope the
        // query.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", LocationHelper.getInstance().getLocation().getCity());
        query.setPageNum(pageNum);
        query.setPageSize(pageSize);
        query.setCityLimit(cityLimit);
        PoiSearch poiSearch = new PoiSearch(context, query);
        // An explicit bound takes precedence over center. With only a center, a circle of radius
        // 3000 metres around it is used. With neither, the search runs on keyword and city alone.
        if (searchBound != null) {
            poiSearch.setBound(searchBound);
        } else if (center != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(center, 3000, true));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // flag is captured from the outer call and returned untouched, so a caller running
                // several searches can tell which one answered.
                callback.onPoiSearched2(result, rCode, flag);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 该点附近最近的POI
     */
    public static void searchNearbyPoi(Context context, LatLonPoint point, final PoiSelectedCallback callback) {
        // Passes flag 0, which nothing here reads, and leaves the POI-search method empty because
        // reverseGeocode only ever calls onRegeocode.
        reverseGeocode(context, point.getLatitude(), point.getLongitude(), 0L, new SearchCallback() {
            @Override
            public void onPoiSearched2(PoiResult result, int rCode, long flag) {
            }

            @Override
            public void onRegeocode(RegeocodeResult result, PoiItem poiItem, int rCode, long flag) {
                // poiItem is null when the lookup failed or returned no POIs, and that null is
                // passed on as is.
                callback.onPoiSelected(poiItem);
            }
        });
    }

    /**
     * 逆地理编码，回调里带上离该点最近的POI
     */
    public static void reverseGeocode(Context context, double latitude, double longitude, final long flag, final SearchCallback callback) {
        // A new GeocodeSearch per call means overlapping lookups each keep their own listener and
        // flag.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                PoiItem nearest = null;
                // All the checks run before get(0): a failed code, a null result, a null address
                // or an empty POI list leaves nearest null instead of throwing. result and rCode
                // are forwarded whatever the outcome.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                        && !result.getRegeocodeAddress().getPois().isEmpty()) {
                    nearest = result.getRegeocodeAddress().getPois().get(0);
                }
                callback.onRegeocode(result, nearest, rCode, flag);
            }
        });
        // REGEOCODE_RADIUS limits how far, in metres, the returned POIs may lie from the point.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), REGEOCODE_RADIUS, GeocodeSearch.AMAP));
    }

    /**
     * 输入提示
     */
    public static void requestInputTips(Context context, String keyword, String city, Inputtips.InputtipsListener listener) {
        // The listener goes straight to the SDK, so it receives the raw tip list and code with no
        // filtering.
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(listener);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * 驾车路径规划：起点经途经点到终点
     */
    public static void searchDriveRoute(Context context, LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayPoints,
                                        final DriveRouteCallback callback) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                DrivePath path = null;
                // Uses the same guard as reverseGeocode: path is the first plan only when the call
                // succeeded and returned at least one path, and null otherwise.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                    path = result.getPaths().get(0);
                }
                callback.onDriveRouteResult(result, path, rCode);
            }
        });
        // Uses the same drive mode and query arguments as RouteSearchHelper.searchRoute. wayPoints
        // may be null, and no avoid areas are given.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end), 2, wayPoints, null, ""));
    }
}
