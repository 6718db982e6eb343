/*
 * Holds one accepted dispatch (its dispatch id, start time, end-point latitude and longitude,
 * dispatch range, terminal id and track id) and offers static helpers that store and look it up
 * through the greenDAO session obtained from DBHelper. The insert goes through an async session,
 * so the row may not yet be written when insertDriverDispatchEntity returns, and a
 * getDriverDispatchEntity call made right afterwards can miss it. Lookup is by dispatch id and
 * returns a matching row or null.
 */
package com.dravibex.driver.data.database.bean;

import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.data.database.DriverDispatchEntityDao;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

/**
 * 司机接单
 */
public class DriverDispatchEntity {
    /**
     * 司机派单id
     */
    private String driverDispatchId;

    /**
     * 接单时间
     */
    private long startTime;

    /**
     * 接单终点纬度
     */
    private double endLat;

    /**
     * 接单终点经度
     */
    private double endLon;

    /**
     * 派单范围
     */
    private float driverDispatchRange;
    /*
    终端id*/
    private long terminalId;
    /*
    轨迹id*/
    private long trackId;


    /**
     * The argument order here is the order insertDriverDispatchEntity passes its parameters in.
     */
    public DriverDispatchEntity(String driverDispatchId, long startTime, double endLat, double endLon, float driverDispatchRange, long terminalId, long trackId) {
        this.driverDispatchId = driverDispatchId;
        this.startTime = startTime;
        this.endLat = endLat;
        this.endLon = endLon;
        this.driverDispatchRange = driverDispatchRange;
        this.terminalId = terminalId;
        this.trackId = trackId;
    }

    /**
     * The empty constructor leaves driverDispatchId null and all numeric fields at zero.
     */
    public DriverDispatchEntity() {
    }

    public String getDriverDispatchId() {
        return driverDispatchId;
    }

    public void setDriverDispatchId(String driverDispatchId) {
        this.driverDispatchId = driverDispatchId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public float getDriverDispatchRange() {
        return driverDispatchRange;
    }

    public void setDriverDispatchRange(float driverDispatchRange) {
        this.driverDispatchRange = driverDispatchRange;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }


    /**
     * 将实体bean插入数据库
     *
     * @param driverDispatchId
     * @param startTime
     * @param endLat
     * @param endLon
     * @param driverDispatchRange
     */
    public static void insertDriverDispatchEntity(String driverDispatchId, long startTime,
                                                  double endLat, double endLon,
                                                  float driverDispatchRange, long terminalId, long trackId) {
        // Unlike the lookup below, the insert does not check for an empty dispatch id.
        DriverDispatchEntity driverDispatchEntity = new DriverDispatchEntity(driverDispatchId, startTime, endLat, endLon, driverDispatchRange, terminalId, trackId);
        // startAsyncSession queues the insert to run on a background thread and returns at once;
        // the returned operation is not kept, so a failed insert goes unnoticed here.
        DBHelper.getInstance().getDaoSession().startAsyncSession().insert(driverDispatchEntity);
    }

    /**
     * 按司机派单id查询
     *
     * @param driverDispatchId
     * @return
     */
    public static DriverDispatchEntity getDriverDispatchEntity(String driverDispatchId) {

        // An empty dispatch id returns null without touching the database.
        if (ObjectUtils.isEmpty(driverDispatchId)) {
            return null;
        }

        // limit(1) loads at most one row; if several rows share this id, no ordering decides which
        // one comes back.
        List<DriverDispatchEntity> DriverDispatchEntityList =
                DBHelper.getInstance().getDaoSession().getDriverDispatchEntityDao().queryBuilder()
                        .where(DriverDispatchEntityDao.Properties.DriverDispatchId.eq(driverDispatchId))
                        .limit(1).list();

        // An empty result list becomes null for the caller.
        if (ObjectUtils.isNotEmpty(DriverDispatchEntityList)) {
            return DriverDispatchEntityList.get(0);
        } else {
            return null;
        }
    }

}
