/*
 * Starts a location client through LocationHelper and publishes each successful fix as a LatLng
 * through locationLiveData for the activity. Every fix is first handed to LocationHelper, whether
 * it succeeded or failed. b() stops, unregisters and destroys the client.
 */
package com.dravibex.driver.module.im.map;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.map.report.LocationHelper;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MapPickerActivityVM extends CYBaseViewModel {

    public SingleLiveEvent<LatLng> locationLiveData = new SingleLiveEvent<>();
    /**
     * 启动高德地图定位功能
     */
    public AMapLocationClient locationClient;
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Passed on before the error check, so failed fixes reach LocationHelper too.
            LocationHelper.getInstance().handleLocation(aMapLocation);
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            locationLiveData.b(latLng);
        }
    };

    public MapPickerActivityVM(Application application) {
        super(application);
    }

    /**
     * 请求位置信息
     */
    public void requestLocation() {
        // The current client is passed in and the returned one replaces it, so b() always releases
        // the latest client.
        locationClient = LocationHelper.getInstance().startLocation(AppApplication.getInstance(), locationClient,
                locationListener);

    }

    @Override
    protected void b() {
        super.b();
        // Setting the field to null afterwards makes a second call do nothing.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
