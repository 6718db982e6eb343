/*
 * Gives every AMapNaviListener callback a body, so subclasses override only the events they need.
 * Most bodies are empty or only write a log line. The one method with behavior is
 * onGetNavigationText(String): it sends the navigation text to the shared TtsController queue when
 * speakEnabled is true. speakEnabled starts false, so nothing is spoken until
 * setSpeakEnabled(true) is called. A subclass that overrides onGetNavigationText(String) without
 * calling super loses the speech.
 */
package com.dravibex.driver.common.map.navi;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.dravibex.driver.common.manager.TtsController;
import com.zdkj.utils.util.LogUtils;

/**
 * 空接口实现
 **/
public abstract class NaviListenerAdapter implements AMapNaviListener {
    /**
     * Read on each onGetNavigationText(String) call, so a change takes effect from the next text
     * onward. Subclasses can also read it directly.
     */
    protected boolean speakEnabled;

    public void setSpeakEnabled(boolean speakEnabled) {
        this.speakEnabled = speakEnabled;
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * The deprecated int overloads only log. The AMapCalcRouteResult overloads carry the route
     * result objects, and they are empty here, so a subclass that reacts to routing must override
     * them.
     */
    @Override
    @Deprecated
    public void onCalculateRouteFailure(int errorCode) {
        LogUtils.i();

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    @Deprecated
    public void onCalculateRouteSuccess(int[] routeIds) {
        LogUtils.i();
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        LogUtils.i("onServiceAreaUpdate");
    }

    @Override
    public void onEndEmulatorNavi() {
        LogUtils.i();
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        LogUtils.i();
    }

    @Override
    public void onArrivedWayPoint(int i) {
        LogUtils.i("onArrivedWayPoint"+i);
    }

    @Override
    public void onGpsOpenStatus(boolean b) {
        LogUtils.e("onGpsOpenStatus:"+b);
    }

    @Override
    public void onInitNaviFailure() {
    }

    /**
     * Empty here. NaviManager.startNavi(int, boolean) returns early until setInitSuccess(true) has
     * been called, so a subclass that needs it must report these results.
     */
    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int i) {
        LogUtils.i();
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * Only the single-argument overload below speaks. This two-argument one is a no-op, so text
     * arriving here is dropped unless a subclass handles it.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onGetNavigationText(String s) {
        // The text is logged whether or not speech is enabled.
        LogUtils.i("onGetNavigationText："+s);

        // Each text goes to the TtsController singleton as it arrives, with no filtering or
        // de-duplication here.
        if (speakEnabled){
            TtsController.getInstance().
                    enqueueSpeech( s);
        }
    }

    /**
     * Arrival and end-of-emulation events only log, so a subclass that reacts to arrival must
     * override this.
     */
    @Override
    public void onArriveDestination() {
        LogUtils.i();
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        LogUtils.i("showCross"+aMapNaviCross.getBitmap());
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }
}
