/*
 * Stores per-order GPS trace points with greenDAO and keeps a running trip distance on each row.
 * insertOrderTracePoint reads the newest stored row of the same order and drops fixes that are
 * zero, repeated or implausibly fast. It then inserts the new row with its step distance and its
 * cumulative total. For a jump over 200 m it inserts the straight-line figure at once and asks a
 * route search for the driving distance, whose callback later rewrites that one row. Static fields
 * carry the pending row's id, order, service type and preceding row from the request to the
 * callback.
 */
package com.dravibex.driver.data.database.bean;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.common.map.report.RouteListenerAdapter;
import com.dravibex.driver.common.map.report.RouteSearchHelper;
import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.data.database.OrderTracePointEntityDao;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

/**
 * Description:    订单轨迹点数表
 */
public class OrderTracePointEntity {

    /**
     * Order id the row belongs to; every query in this class filters on it.
     */
    private String orderFlag;

    /**
     * Service type of the order, filled from orderServiceType; the route callback also matches on
     * it.
     */
    private int bigTypeId;

    private int smallTypeId;

    private double latitude;
    private double longitude;
    /**
     * Fix time in milliseconds; the speed checks divide the gap between two rows by 3,600,000 to
     * get hours.
     */
    private long locationTime;
    private int recordType;

    /**
     * Running trip length in metres up to and including this row.
     */
    private double totalDistance;
    /**
     * Metres from the previous stored row of the order; zero for the order's first row.
     */
    private double distance;

    /**
     * Row key, null until the DAO insert assigns it; the highest id marks an order's newest row.
     */
    private Long id;

    /**
     * This holds the previous row of the order most recently passed to insertOrderTracePoint.
     */
    private static OrderTracePointEntity lastPoint;

    /**
     * Id of the row awaiting a route-corrected distance; zero means no search is pending.
     */
    private static long longDistanceEntityId;
    private static String longDistanceEntityOrderId;
    private static int longDistanceEntityOrderServiceType;
    /**
     * The row before the pending one, which the route callback times the route against.
     */
    private static OrderTracePointEntity longDistanceEntityPreviousPoint;

    /**
     * Created once, on the first jump over 200 m, together with the callback that applies the
     * driving distance.
     */
    private static RouteSearchHelper mRouteSearchHelper;

    @Override
    public String toString() {
        return "OrderTracePointEntity{" +
                "orderFlag='" + orderFlag + '\'' +
                ", bigTypeId=" + bigTypeId +
                ", smallTypeId=" + smallTypeId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationTime=" + locationTime +
                ", recordType=" + recordType +
                ", totalDistance=" + totalDistance +
                ", distance=" + distance +
                ", id=" + id +
                '}';
    }

    public OrderTracePointEntity() {
    }

    public OrderTracePointEntity(String orderFlag, int bigTypeId, int smallTypeId,
            double latitude, double longitude, long locationTime, int recordType,
            double totalDistance, double distance, Long id) {
        this.orderFlag = orderFlag;
        this.bigTypeId = bigTypeId;
        this.smallTypeId = smallTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationTime = locationTime;
        this.recordType = recordType;
        this.totalDistance = totalDistance;
        this.distance = distance;
        this.id = id;
    }

    public OrderTracePointEntity(String orderFlag, int bigTypeId, int smallTypeId,
            double latitude, double longitude, long locationTime, int recordType,
            double totalDistance, double distance) {
        this.orderFlag = orderFlag;
        this.bigTypeId = bigTypeId;
        this.smallTypeId = smallTypeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationTime = locationTime;
        this.recordType = recordType;
        this.totalDistance = totalDistance;
        this.distance = distance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        // Only raises the total, so a smaller value is ignored; insertOrderTracePoint relies on
        // this to keep the larger of the incoming figure and the previous row's total.
        if (totalDistance > this.totalDistance) {
            this.totalDistance = totalDistance;
        }
    }

    /**
     * Sets the total even when it is lower, as the route correction needs when the driving
     * distance is shorter than the straight line.
     */
    public void setTotalDistanceAnyway(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }


    public String getOrderFlag() {
        return this.orderFlag;
    }


    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }


    public int getBigTypeId() {
        return this.bigTypeId;
    }


    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }


    public int getSmallTypeId() {
        return this.smallTypeId;
    }


    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }


    /**
     * Checks one location fix for an order and stores it. The distance argument is multiplied by
     * 1000 and becomes the starting total, which the previous row's total replaces if it is
     * larger. No row is written when latitude or longitude is exactly zero, when the position
     * equals the previous row's, or when a move of over 90 m implies more than 120 km/h.
     */
    public static void insertOrderTracePoint(String orderId, int orderServiceType, int smallType,
                                             double distance,
                                             double lat, double lng, long timeMillis,
                                             int type) {
        if (0 == lat || 0 == lng) {
            return;
        }
        // Reading the latest row and inserting the next one under the same lock keeps two
        // concurrent calls from building on the same previous row.
        synchronized (OrderTracePointEntity.class) {
            lastPoint = getLatestOrderTracePointByOrderIdAndType(orderId);

            // Example: a distance of 3.2 gives a starting total of 3200; if the previous row holds
            // 3500, setTotalDistance below raises it to 3500.
            OrderTracePointEntity orderTracePointEntity = new OrderTracePointEntity(orderId,
                    orderServiceType, smallType, lat, lng, timeMillis, type, distance * 1000, 0);
            if (null != lastPoint) {
                LogUtils.e("上一个轨迹点数据: " + lastPoint.toString());
                orderTracePointEntity.setTotalDistance(lastPoint.getTotalDistance());

                // An exact repeat of the previous position is skipped, so a stationary vehicle
                // adds no rows.
                if (orderTracePointEntity.getLatitude() == lastPoint.getLatitude() &&
                        orderTracePointEntity.getLongitude() == lastPoint.getLongitude()) {
                    return;
                }
                LatLng origin = new LatLng(lastPoint.getLatitude(), lastPoint.getLongitude());
                LatLng destination = new LatLng(lat, lng);
                // Straight-line metres between the previous stored row and this fix.
                double v = AMapUtils.calculateLineDistance(origin, destination);
                if (v > 90) {
                    double diff = Math.abs(timeMillis - lastPoint.getLocationTime());
                    // Speed in km/h from metres and milliseconds: 500 m over 10,000 ms is 0.5 /
                    // 0.00278, about 180 km/h, so the fix is dropped. Equal timestamps make the
                    // divisor zero and the speed infinite, so any move over 90 m at the same time
                    // is dropped too.
                    double speed = (v / 1000) / (diff / (1000 * 60 * 60));

                    LogUtils.e("处理漂移点," + "直线距离" + v + ",用时：" + diff + "," + (diff / (1000 * 60 * 60)) + ",平均时速：" + speed);
                    if (speed > 120) {  //超过120KM的车速直接不合规，去掉这个点
                        return;
                    }
                }

                // 距离超过200米时，用驾车路径规划的距离修正该点
                if (v > 200) {
                    // Until the route search answers, the row carries the straight-line step and
                    // total.
                    orderTracePointEntity.setDistance(v);
                    double distance2 = orderTracePointEntity.getTotalDistance();
                    double straightDistance = distance2 + v;
                    orderTracePointEntity.setTotalDistance(straightDistance);

                    LogUtils.e("distance > 200:" + orderTracePointEntity.toString());

                    // A route search starts only when none is pending; the values saved below are
                    // what the callback needs to find and time this row.
                    if (0L == longDistanceEntityId) {
                        longDistanceEntityId = insertOrderTracePoint(orderTracePointEntity);
                        longDistanceEntityOrderId = orderTracePointEntity.getOrderFlag();
                        longDistanceEntityOrderServiceType = orderTracePointEntity.getBigTypeId();
                        // Kept separately because lastPoint is reassigned on the next call,
                        // possibly before the callback runs.
                        longDistanceEntityPreviousPoint = lastPoint;

                        if (null == mRouteSearchHelper) {
                            mRouteSearchHelper = new RouteSearchHelper();
                            mRouteSearchHelper.init(AppApplication.getInstance(), new RouteListenerAdapter() {
                                @Override
                                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                                    super.onDriveRouteSearched(driveRouteResult, errorCode);
                                    // With a zero id nothing is pending, so the result is ignored.
                                    if (0L != longDistanceEntityId) {
                                        if (errorCode == AMapException.CODE_AMAP_SUCCESS && null != driveRouteResult
                                                && ObjectUtils.isNotEmpty(driveRouteResult.getPaths())) {
                                            // Only the first path returned is used.
                                            DrivePath path = driveRouteResult.getPaths().get(0);
                                            double distance = path.getDistance();
                                            LogUtils.e("轨迹点路径规划...");
                                            // Looks the row up by id, order and service type
                                            // together, so the result can only be the row saved
                                            // for this request.
                                            OrderTracePointEntity tracePointEntity = DBHelper.getInstance().getDaoSession()
                                                    .getOrderTracePointEntityDao()
                                                    .queryBuilder()
                                                    .where(OrderTracePointEntityDao.Properties.Id.eq(longDistanceEntityId),
                                                            OrderTracePointEntityDao.Properties.OrderFlag.eq(longDistanceEntityOrderId),
                                                            OrderTracePointEntityDao.Properties.BigTypeId.eq(longDistanceEntityOrderServiceType))
                                                    .unique();

                                            if (null != tracePointEntity) {

                                                LogUtils.e("上一个轨迹点数据：" + longDistanceEntityPreviousPoint.toString());

                                                // Time from the preceding row to this one, so the
                                                // speed is judged on the driving distance rather
                                                // than the straight line.
                                                double diff = Math.abs(tracePointEntity.getLocationTime() - longDistanceEntityPreviousPoint.getLocationTime());
                                                double speed = (distance / 1000) / (diff / (1000 * 60 * 60));
                                                LogUtils.e("一级过滤," + "直线距离" + straightDistance + ",路径规划距离：" + distance + ",用时：" + diff + "、" + (diff / (1000 * 60 * 60))
                                                        + ",平均时速：" + speed);
                                                // A too-fast driving route clears the pending id but
                                                // leaves the row stored with its straight-line
                                                // distance.
                                                if (speed > 120) {  //超过120KM的车速直接不合规，去掉这个点
                                                    longDistanceEntityId = 0L;
                                                    return;
                                                }

                                                // Swaps the straight-line step for the driving one:
                                                // a total of 5000 with a step of 300 and a route of
                                                // 420 m becomes 5000 - 300 + 420 = 5120. Only this
                                                // row changes; rows inserted after it keep totals
                                                // built on the straight-line figure.
                                                double distance2 = tracePointEntity.getTotalDistance() - tracePointEntity.getDistance();

                                                distance2 += distance;
                                                tracePointEntity.setTotalDistanceAnyway(distance2);
                                                tracePointEntity.setDistance(distance);
                                                // The entity keeps its id, so this overwrites the
                                                // existing row rather than adding one.
                                                insertOrReplaceOrderTracePoint(tracePointEntity);
                                            }
                                        } else {
                                            LogUtils.e("未获取到搜索路径：" + "errorCode");
                                        }
                                    }
                                    // Cleared on every outcome, including a failed search, so the
                                    // next long jump can start a new search.
                                    longDistanceEntityId = 0L;
                                }
                            });
                        }

                        // Searches from the previous row's position to this fix, with null as the
                        // third argument.
                        mRouteSearchHelper.searchRoute(
                                MapUtils.toLatLonPoint(origin),
                                MapUtils.toLatLonPoint(destination),
                                null
                        );
                    } else {
                        // While a search is pending, this jump is saved with its straight-line
                        // distance and its id replaces the pending one.
                        longDistanceEntityId = insertOrderTracePoint(orderTracePointEntity);
                    }
                } else {
                    // Steps of 200 m or less are added to the total as straight-line metres and
                    // stored at once.
                    orderTracePointEntity.setDistance(v);
                    double distance2 = orderTracePointEntity.getTotalDistance();
                    distance2 += v;
                    orderTracePointEntity.setTotalDistance(distance2);
                    insertOrderTracePoint(orderTracePointEntity);
                }

            } else {
                // The order's first row is stored with a step of 0 and a total taken from the
                // incoming distance.
                insertOrderTracePoint(orderTracePointEntity);
            }
        }
    }

    /**
     * Returns the order's row with the highest id, not the latest location time, or null when the
     * order has none; only the order id is matched.
     */
    public static OrderTracePointEntity getLatestOrderTracePointByOrderIdAndType(String orderId) {
        LogUtils.e("查询最新轨迹点..");
        List<OrderTracePointEntity> lists = DBHelper.getInstance().getDaoSession()
                .getOrderTracePointEntityDao().queryBuilder()
                .where(OrderTracePointEntityDao.Properties.OrderFlag.eq(orderId))
                .orderDesc(OrderTracePointEntityDao.Properties.Id)
                .limit(1)
                .list();
        if (ObjectUtils.isNotEmpty(lists)) {
            LogUtils.e("查询最新轨迹点ok");
            return lists.get(0);
        }
        return null;
    }

    /**
     * Every row of the order, highest id first, each logged; returns null rather than an empty
     * list when there are none.
     */
    public static List<OrderTracePointEntity> getAllOrderTracePointByOrderIdAndType(String orderId) {
        List<OrderTracePointEntity> lists = DBHelper.getInstance().getDaoSession()
                .getOrderTracePointEntityDao().queryBuilder()
                .where(OrderTracePointEntityDao.Properties.OrderFlag.eq(orderId))
                .orderDesc(OrderTracePointEntityDao.Properties.Id)
                .list();
        if (ObjectUtils.isNotEmpty(lists)) {
            for (int i = 0; i < lists.size(); i++) {
                LogUtils.i(lists.get(i).toString());
            }
            return lists;
        }
        return null;
    }

    /**
     * Same as the method above but lowest id first, which is the order the rows were inserted in.
     */
    public static List<OrderTracePointEntity> getAllOrderTracePointByOrderIdAndTypeByAsc(String orderId) {
        List<OrderTracePointEntity> lists = DBHelper.getInstance().getDaoSession()
                .getOrderTracePointEntityDao().queryBuilder()
                .where(OrderTracePointEntityDao.Properties.OrderFlag.eq(orderId))
                .orderAsc(OrderTracePointEntityDao.Properties.Id)
                .list();
        if (ObjectUtils.isNotEmpty(lists)) {
            for (int i = 0; i < lists.size(); i++) {
                LogUtils.i(lists.get(i).toString());
            }
            return lists;
        }
        return null;
    }

    /**
     * Clears the trace table and the OrderInfoEntity table for every order; both deletes are
     * queued on greenDAO async sessions, so they may not have finished when this returns.
     */
    public static void deleteAllOrderTracePoint() {
        DBHelper.getInstance().getDaoSession().startAsyncSession().deleteAll(OrderTracePointEntity.class);
        DBHelper.getInstance().getDaoSession().startAsyncSession().deleteAll(OrderInfoEntity.class);

    }

    /**
     * Plain insert; the returned row id is what the long-jump path keeps as the pending id.
     */
    private static long insertOrderTracePoint(OrderTracePointEntity orderTracePointEntity) {
        LogUtils.e("插入： " + orderTracePointEntity.toString());
        return DBHelper.getInstance().getDaoSession().getOrderTracePointEntityDao().insert(orderTracePointEntity);
    }

    /**
     * insertOrReplace overwrites the row with the same key, which is how the route callback
     * updates a row in place.
     */
    public static long insertOrReplaceOrderTracePoint(OrderTracePointEntity orderTracePointEntity) {
        LogUtils.e("替换： " + orderTracePointEntity.toString());
        return DBHelper.getInstance().getDaoSession().getOrderTracePointEntityDao()
                .insertOrReplace(orderTracePointEntity);
    }

}
