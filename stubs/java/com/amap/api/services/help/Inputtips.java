// Stand-in for AMap search SDK (com.amap.api.services.help.Inputtips): AMap's input tips are a server;
// this offers the places of the stand-in's list (PlaceTable) whose name or address holds the typed text, the city's first.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        // The search runs on the main thread as a posted task, not on a worker thread as AMap's
        // does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (query == null || query.keyword == null || query.keyword.trim().isEmpty()) {
                    listener.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<Tip> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
                for (PoiItem p : PlaceTable.all()) {
                    String k = query.keyword.trim();
                    // Matching here is a plain substring test on each listed place's name or
                    // address, with other cities' places put after the query city's.
                    if (p.getTitle().contains(k) || p.getSnippet().contains(k)) {
                        (PlaceTable.inCity(p, query.city) ? inCity : elsewhere)
                                .add(new Tip(p.getPoiId(), p.getTitle(), p.getSnippet(), p.getAdCode(), p.getLatLonPoint()));
                    }
                }
                inCity.addAll(elsewhere);
                listener.onGetInputtips(inCity, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
