/*
 * Wraps the AMapNavi engine. init gets the engine, turns off its built-in voice, starts GPS and
 * attaches one listener. Callers then fill the start, end and way point lists (or set a
 * destination POI), calculate a route and start navigation. Route requests read the lists as they
 * stand, so points must be set beforehand. startNavigation always empties the point lists, and
 * startNavi(type, true) does too. Every engine call is skipped while navi is null, which holds
 * before init and after destroy.
 */
package com.dravibex.driver.common.map.navi;

import android.content.Context;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制高德导航
 **/
public class NaviManager {

    private AMapNavi navi;
    private AMapNaviListener naviListener;
    /**
     * Recomputed by each calculateRoute or calculateDriveRoute. If strategyConvert throws in
     * calculateRoute, the previous code, initially 0, is reused.
     */
    private int strategyCode = 0;//路径计算的策略
    private List<NaviLatLng> startPoints = new ArrayList<>();//起点
    private List<NaviLatLng> wayPoints = new ArrayList<>();//途经点
    private List<NaviLatLng> endPoints = new ArrayList<>();//终点
    private List<NaviPoi> wayPoiList = new ArrayList<>();
    private NaviPoi destinationPoi;
    /**
     * 1 makes calculateRoute use the point lists; any other value uses destinationPoi's POI id
     * instead. reset puts it back to 1.
     */
    private int naviType = 1;
    //导航引擎是否初始化成功，由 onInitNaviSuccess/onInitNaviFailure 设置
    private boolean initSuccess;

    /**
     * Call before anything else. A second call adds its listener without removing the earlier one,
     * and only the newest is kept in naviListener.
     */
    public void init(Context context, AMapNaviListener naviListener) {
        this.naviListener=naviListener;
        navi = AMapNavi.getInstance(context);
        //是否使用内置语音
        navi.setUseInnerVoice(false);
        navi.startGPS();//开启GPS定位导航
        navi.addAMapNaviListener(this.naviListener);
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    /**
     * 开始导航
     *
     * @param type 导航类型
     */
    public void startNavigation(int type) {
        if (navi != null) {
            navi.startNavi(type);
        }
        // The point lists are cleared even when navi was null. naviType and destinationPoi are
        // kept, and unlike startNavi(int, boolean), initSuccess is not checked.
        clearStartPoints();
        clearEndPoints();
        clearWayPoints();
    }

    public void setVoiceEnabled(boolean enabled) {
    }

    public void stopNavigation() {
        if (navi != null) {
            navi.stopNavi();
        }
        LogUtils.d("");
    }

    public void removeNaviListener(AMapNaviListener listener) {
        if (navi == null) {
            return;
        }
        if (listener != null) {
            navi.removeAMapNaviListener(listener);
        }
        LogUtils.d("");
    }

    /**
     * 计算驾车路径
     */
    public void calculateRoute() {
        try {
            if (navi != null) {
                // Only the fifth flag is set, which is multipleRoute in calculateDriveRoute's
                // order. A throw is logged and the previous strategyCode is used.
                strategyCode = navi.strategyConvert(false, false, false, false, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
        }
        LogUtils.d("null != mAMapNavi" + (navi != null));
        if (navi != null) {
            // naviType 1 passes the start, end and way lists. Otherwise only destinationPoi's POI
            // id is used, so setDestinationPoi must be called first.
            if (naviType == 1) {
                navi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategyCode);
            } else {
                navi.calculateDriveRoute(destinationPoi.getPoiId(), null, strategyCode);
            }
        }
    }


    /**
     * Replaces rather than appends: the list is cleared first, and if isNotEmpty rejects start it
     * stays empty. setEndPoint follows the same rule.
     */
    public void setStartPoint(NaviLatLng start) {
        if (startPoints == null) {
            startPoints = new ArrayList<>();
        } else {
            startPoints.clear();
        }
        if (ObjectUtils.isNotEmpty(start)) {
            startPoints.add(start);
        }
    }

    public void setEndPoint(NaviLatLng end) {
        if (endPoints == null) {
            endPoints = new ArrayList<>();
        } else {
            endPoints.clear();
        }
        if (ObjectUtils.isNotEmpty(end)) {
            endPoints.add(end);
        }
    }


    public void setDestinationPoi(NaviPoi destination) {
        destinationPoi = destination;
    }

    /**
     * Appends with no null or duplicate check. Points build up until clearWayPoints,
     * startNavigation or startNavi(type, true) runs.
     */
    public void addWayPoint(NaviLatLng way) {
        if (wayPoints == null) {
            wayPoints = new ArrayList<>();
        }
        wayPoints.add(way);

    }


    private void clearStartPoints() {
        if (startPoints != null) {
            startPoints.clear();
        }
    }

    private void clearEndPoints() {
        if (endPoints != null) {
            endPoints.clear();
        }
    }

    public void clearWayPoints() {
        if (wayPoints != null) {
            wayPoints.clear();
        }
        if (wayPoiList != null) {
            wayPoiList.clear();
        }
    }

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    public void stopNavi() {
        stopNavigation();
    }

    /**
     * 导航引擎初始化成功后开始导航
     *
     * @param clearPoints 开始后是否清空起点、终点和途经点
     */
    public void startNavi(int type, boolean clearPoints) {
        // Does nothing unless init has run and setInitSuccess(true) was called. On this early
        // return the points are kept.
        if (navi == null || !initSuccess) {
            return;
        }
        navi.startNavi(type);
        // true empties the start, end and way lists and sets naviType back to 1 through reset.
        // false keeps them for a later route.
        if (clearPoints) {
            reset();
            clearWayPoints();
        }
    }

    /**
     * 清空起点和终点，恢复按坐标算路
     */
    public void reset() {
        clearStartPoints();
        clearEndPoints();
        naviType = 1;
    }

    /**
     * 清空之前规划用的目的地POI和途经POI
     */
    public void clearRoutes() {
        destinationPoi = null;
        if (wayPoiList != null) {
            wayPoiList.clear();
        }
    }

    /**
     * 按策略计算驾车路径
     *
     * @param congestion    躲避拥堵
     * @param avoidSpeed    不走高速
     * @param cost          避免收费
     * @param highSpeed     高速优先
     * @param multipleRoute 多路径
     */
    public void calculateDriveRoute(boolean congestion, boolean avoidSpeed, boolean cost, boolean highSpeed, boolean multipleRoute) {
        if (navi == null) {
            return;
        }
        // The flags go in the order congestion, avoidSpeed, cost, highSpeed, multipleRoute. This
        // always routes by the coordinate lists, whatever naviType is.
        strategyCode = navi.strategyConvert(congestion, avoidSpeed, cost, highSpeed, multipleRoute);
        navi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategyCode);
    }

    /**
     * 销毁导航
     */
    public void destroy() {

        if (navi != null) {
            navi.destroy();
            // Nulling navi makes every later call a no-op until init runs again.
            navi = null;
        }
        setVoiceEnabled(false);
    }


}
