/*
 * Records the start and end time of an order, keyed by order number, with static helpers that work
 * through the greenDAO session from DBHelper. The order of calls matters: insertStartTime creates
 * the row with endTime 0, and updateEndTime later loads that row and sets its end time. If
 * updateEndTime runs before any start has been stored, it finds no row and does nothing.
 * getLYOrderTraceEntity reads a row back, and deleteAll clears the whole table.
 */
package com.dravibex.driver.data.database.bean;

import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.data.database.LYOrderTraceEntityDao;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

/**
 * 联运项目中记录订单的开始时间和结束时间
 *
 */
public class LYOrderTraceEntity {

    //起始时间
    private long startTime;

    //结束时间
    private long endTime;

    //订单标识
    private String orderNo;

    /**
     * The constructor takes startTime, endTime and orderNo, in that order.
     */
    public LYOrderTraceEntity(long startTime, long endTime, String orderNo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderNo = orderNo;
    }

    public LYOrderTraceEntity() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }



    /**
     * 根据订单编号查询
     *
     * @param orderNo
     * @return
     */
    public static LYOrderTraceEntity getLYOrderTraceEntity(String orderNo) {
        // Unlike the other lookups, this one does not check for an empty order number before
        // querying; it returns one matching row or null.
        List<LYOrderTraceEntity> lyOrderTraceEntities = DBHelper
                .getInstance()
                .getDaoSession()
                .getLYOrderTraceEntityDao()
                .queryBuilder()
                .where(LYOrderTraceEntityDao.Properties.OrderNo.eq(orderNo))
                .limit(1).list();
        if (ObjectUtils.isNotEmpty(lyOrderTraceEntities)) {
            return lyOrderTraceEntities.get(0);
        }
        return null;
    }

    /**
     * 插入开始时间
     * @param orderNo
     * @param startTime
     */
    public static void insertStartTime(String orderNo, long startTime) {
        // An endTime of 0 means the order has not ended yet, until updateEndTime overwrites it.
        LYOrderTraceEntity lyOrderTraceEntity =
                new LYOrderTraceEntity(startTime, 0, orderNo);
        // This write is synchronous on the calling thread, unlike the async insert used for
        // dispatch entities.
        DBHelper.getInstance().getDaoSession().getLYOrderTraceEntityDao()
                .insertOrReplace(lyOrderTraceEntity);
    }

    /**
     * 保存结束时间
     * @param orderNo
     * @param endTime
     */
    public static void updateEndTime(String orderNo, long endTime) {
        List<LYOrderTraceEntity> lyOrderTraceEntities = DBHelper.getInstance().getDaoSession()
                .getLYOrderTraceEntityDao()
                .queryBuilder()
                .where(LYOrderTraceEntityDao.Properties.OrderNo.eq(orderNo))
                .limit(1).list();
        // If no row exists for this orderNo, the end time is silently discarded.
        if (ObjectUtils.isNotEmpty(lyOrderTraceEntities)) {
            LYOrderTraceEntity lyOrderTraceEntity = lyOrderTraceEntities.get(0);
            // Only the loaded entity's endTime changes, so its stored startTime is written back
            // unchanged.
            lyOrderTraceEntity.setEndTime(endTime);
            DBHelper.getInstance().getDaoSession().getLYOrderTraceEntityDao().insertOrReplace(lyOrderTraceEntity);
        }
    }

    /**
     * 删除
     */
    public static void deleteAll() {
        // This removes the rows for every order, not only one.
        DBHelper.getInstance().getDaoSession().getLYOrderTraceEntityDao().deleteAll();
    }

    @Override
    public String toString() {
        // Formats the record for logging, e.g. {起始时间=1000, 结束时间=0, 订单编号='A1'}.
        return "{" +
                "起始时间=" + startTime +
                ", 结束时间=" + endTime +
                ", 订单编号='" + orderNo + '\'' +
                '}';
    }
}
