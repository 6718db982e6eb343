/*
 * Runs map searches for PickAddressActivity through MapSearchUtils and reports results on two
 * live-data fields, one for nearby places and one for input tips. Only successful, non-empty
 * responses are passed on. Failed or empty ones produce nothing, so the activity keeps showing its
 * previous list.
 */
package com.dravibex.driver.module.pickaddress;

import android.app.Application;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.map.report.MapSearchUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

public class PickAddressActivityVM extends CYBaseViewModel {

    // 地址搜索结果通知
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<PoiResult> poiResultLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    // 输入提示获取结果通知
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<Tip>> tipsLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public PickAddressActivityVM(Application application) {
        super(application);
    }

    /**
     * Only a callback with code 1000 and a non-empty POI list reaches poiResultLiveData. The
     * activity reads getPois and its first entry relying on this filter.
     */
    public void searchPoi(String key, LatLonPoint latLonPoint, PoiSearch.SearchBound searchBound) {
        MapSearchUtils.searchPoiByKeyword(a().getApplicationContext(), 0L,
                key, false, 1, 20, latLonPoint, searchBound,
                new MapSearchUtils.SearchCallback() {
                    @Override
                    public void onPoiSearched2(PoiResult result, int rCode, long requestId) {
                        if (rCode == 1000) {
                            if (result != null && ObjectUtils.isNotEmpty(result.getPois())) {
                                poiResultLiveData.b(result);
                            }
                        }
                    }

                    // The reverse-geocode callback is not used by this screen.
                    @Override
                    public void onRegeocode(RegeocodeResult result, PoiItem poiItem, int returnCode,long requestId) {

                    }
                });
    }

    /**
     * Suggestions for key are scoped by cityCode and go through the same code-1000, non-empty
     * filter as searchPoi.
     */
    public void searchTips(String key,String cityCode) {
        MapSearchUtils.requestInputTips(a().getApplicationContext(), key, cityCode,
                new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> tipList, int rCode) {
                        if (rCode == 1000) {
                            if (ObjectUtils.isNotEmpty(tipList)) {
                                tipsLiveData.b(tipList);
                            }
                        }
                    }
                });
    }
}
