/*
 * A no-op drive-route listener, which is the type RouteSearchHelper.init takes. A subclass
 * overrides onDriveRouteSearched to receive results.
 */
package com.dravibex.driver.common.map.report;

import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

/**
 * 路径规划回调空实现，子类只覆盖需要的回调
 */
public class RouteListenerAdapter implements RouteSearch.OnRouteSearchListener {

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }
}
