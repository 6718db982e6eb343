// Stand-in for AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): AMap's reverse geocoding is a server;
// this names a point after the nearest place of the stand-in's list (PlaceTable) and lists the places within the radius.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /**
     * AMap's listener also has onGeocodeSearched for forward geocoding, while this one has only
     * the reverse callback.
     */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public RegeocodeAddress getFromLocation(RegeocodeQuery q) throws AMapException {
        if (q == null || q.point == null) throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        List<PoiItem> all = PlaceTable.around(q.point, 0);
        List<PoiItem> within = new ArrayList<>();
        for (PoiItem p : all) if (p.getDistance() <= q.radius) within.add(p);
        PoiItem nearest = all.get(0);
        // Unlike AMap, which returns the server's full address, this address is the nearest listed
        // place's address, followed by its name only when that place lies within the radius.
        return new RegeocodeAddress(nearest.getSnippet() + (nearest.getDistance() <= q.radius ? nearest.getTitle() : ""), within);
    }

    public void getFromLocationAsyn(final RegeocodeQuery q) {
        // The lookup runs on the main thread as a posted task, not on a worker thread as AMap's
        // does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onRegeocodeSearched(new RegeocodeResult(getFromLocation(q)), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onRegeocodeSearched(null, e.getErrorCode());
                }
            }
        });
    }
}
