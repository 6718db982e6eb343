// Stand-in for AMap search SDK (com.amap.api.services.poisearch.PoiSearch): AMap's POI search is a server;
// this searches the stand-in's place list (PlaceTable) by keyword, city and distance, answering on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) { this.pageSize = Math.max(1, pageSize); }
        public void setPageNum(int pageNum) { this.pageNum = Math.max(1, pageNum); }
        /** Without a bound: true keeps to the query's city, false searches every place. */
        public void setCityLimit(boolean limit) { cityLimit = limit; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** Results inside the bound come nearest first whatever the sort flag says. */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /** Places matching the keyword and the type (either may be empty), inside the bound if one is set. */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        List<PoiItem> found = new ArrayList<>();
        List<PoiItem> places = bound != null ? PlaceTable.around(bound.center, bound.radius) : PlaceTable.all();
        for (PoiItem p : places) {
            if (PlaceTable.matches(p, query.keyword) && PlaceTable.matches(p, query.type) && (bound != null || !query.cityLimit || PlaceTable.inCity(p, query.city))) {
                found.add(p);
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = (query.pageNum - 1) * query.pageSize; i < found.size() && page.size() < query.pageSize; i++) page.add(found.get(i));
        return new PoiResult(page);
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onPoiSearched(null, e.getErrorCode());
                }
            }
        });
    }
}
