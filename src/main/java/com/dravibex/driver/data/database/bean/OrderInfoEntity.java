/*
 * Keeps one status and real distance for each combination of order flag, big type id and small
 * type id, with static helpers that work through the greenDAO session from DBHelper.
 * insertOrReplaceOrderInfo looks for an existing row with that triple and reuses its id, so
 * insertOrReplace overwrites that row instead of adding a new one. The method is synchronized on
 * the class, so two calls to it cannot both find no row and each insert one. getOrderInfo, by
 * contrast, matches on the order flag alone, so when one order has several type combinations it
 * returns just one of them.
 */
package com.dravibex.driver.data.database.bean;

import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.data.database.OrderInfoEntityDao;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

/**
 * 记录订单信息
 */
public class OrderInfoEntity {

    //标识
    private Long id;

    //订单标识
    private String orderFlag;

    //大类型Id
    private int bigTypeId;

    //小类型Id
    private int smallTypeId;

    //订单状态
    private int status;

    private double realDistance;


    /**
     * This full constructor includes the id and is the form to use when the row already exists.
     */
    public OrderInfoEntity(Long id, String orderFlag, int bigTypeId, int smallTypeId, int status, double realDistance) {
        this.id = id;
        this.orderFlag = orderFlag;
        this.bigTypeId = bigTypeId;
        this.smallTypeId = smallTypeId;
        this.status = status;
        this.realDistance = realDistance;
    }

    /**
     * Without an id, the id stays null, so storing this entity adds a new row unless setId is
     * called first.
     */
    public OrderInfoEntity(String orderFlag, int bigTypeId, int smallTypeId, int status, double realDistance) {
        this.orderFlag = orderFlag;
        this.bigTypeId = bigTypeId;
        this.smallTypeId = smallTypeId;
        this.status = status;
        this.realDistance = realDistance;
    }

    public OrderInfoEntity() {
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public double getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(double realDistance) {
        this.realDistance = realDistance;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 插入或替换订单信息
     *
     * @param orderFlag
     * @param bigTypeId
     * @param smallTypeId
     * @param status
     * @param realDistance
     */
    public synchronized static void insertOrReplaceOrderInfo(String orderFlag, int bigTypeId, int smallTypeId, int status, double realDistance) {

        // The log call runs before the empty check, so calls that store nothing are logged as
        // well.
        LogUtils.e("插入或替换订单信息：orderFlag：" + orderFlag + "，bigTypeId：" + bigTypeId + "，smallTypeId" + smallTypeId);

        // An empty order flag stores nothing.
        if (ObjectUtils.isEmpty(orderFlag)) {
            return;
        }

        // The query matches all three columns and has no limit; if more than one row matches, the
        // first one's id is reused.
        List<OrderInfoEntity> orderInfoEntities = DBHelper.getInstance().getDaoSession().getOrderInfoEntityDao().queryBuilder()
                .where(OrderInfoEntityDao.Properties.OrderFlag.eq(orderFlag), OrderInfoEntityDao.Properties.BigTypeId.eq(bigTypeId),
                        OrderInfoEntityDao.Properties.SmallTypeId.eq(smallTypeId))
                .list();

        // A fresh entity is built from all the arguments, so every field of the existing row is
        // replaced, not only status.
        OrderInfoEntity orderInfoEntity = new OrderInfoEntity(orderFlag, bigTypeId, smallTypeId, status, realDistance);

        if (ObjectUtils.isNotEmpty(orderInfoEntities)) {
            LogUtils.e("更新订单信息");
            // For example, if the existing row has id 5, the new entity gets id 5 and
            // insertOrReplace overwrites row 5.
            Long id = orderInfoEntities.get(0).getId();
            orderInfoEntity.setId(id);
        }
        // If no row matched, the id is still null here and a new row is inserted.
        DBHelper.getInstance().getDaoSession().getOrderInfoEntityDao().insertOrReplace(orderInfoEntity);
    }

    /**
     * 根据订单编号查询订单信息
     *
     * @param orderFlag
     */
    public static OrderInfoEntity getOrderInfo(String orderFlag) {
        // An empty order flag returns null without querying.
        if (ObjectUtils.isEmpty(orderFlag)) {
            return null;
        }
        LogUtils.e("查询订单信息");

        // Only the order flag is matched, and limit(1) returns one row even when several type
        // combinations exist for that order.
        List<OrderInfoEntity> orderInfoEntities = DBHelper.getInstance().getDaoSession().getOrderInfoEntityDao().queryBuilder()
                .where(OrderInfoEntityDao.Properties.OrderFlag.eq(orderFlag))
                .limit(1).list();
        if (ObjectUtils.isNotEmpty(orderInfoEntities)) {
            LogUtils.e("查询订单信息ok");
            return orderInfoEntities.get(0);
        }
        return null;
    }

}
