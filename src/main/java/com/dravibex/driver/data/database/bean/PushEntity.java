/*
 * Records push messages in a greenDAO table so later pushes can be checked against them.
 * insertPushId saves a message's unique id, order number and push type. hasPushId and hasPushOrder
 * count the rows that match an id or an order number and report whether any exist. The insert
 * locks on this class while both checks lock on DBHelper, so a check does not wait for an insert
 * in progress.
 */
package com.dravibex.driver.data.database.bean;

import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.data.database.PushEntityDao;
import com.dravibex.driver.data.entity.PushBean;
import com.zdkj.utils.util.ObjectUtils;

import org.greenrobot.greendao.query.CountQuery;

/**
 * Description:    推送信息类
 */
public class PushEntity {
    private long uniquelyId;

    private String orderNo;

    private int pushType;

    public PushEntity(long uniquelyId, String orderNo, int pushType) {
        this.uniquelyId = uniquelyId;
        this.orderNo = orderNo;
        this.pushType = pushType;
    }

    public PushEntity() {
    }

    public long getUniquelyId() {
        return this.uniquelyId;
    }

    public void setUniquelyId(long uniquelyId) {
        this.uniquelyId = uniquelyId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPushType() {
        return this.pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public static void insertPushId(PushBean pushBean) {
        synchronized (PushEntity.class) {
            DBHelper.getInstance().getDaoSession().getPushEntityDao().insert(
                    new PushEntity(pushBean.getUniquelyId(), pushBean.getOrderNo(), pushBean.getPushType()));
        }
    }

    /**
     * Uses a count query instead of loading rows; true when at least one stored message has this
     * id.
     */
    public static boolean hasPushId(long uniquelyId) {
        synchronized (DBHelper.class) {
            CountQuery<PushEntity> query = DBHelper.getInstance().getDaoSession()
                    .getPushEntityDao().queryBuilder()
                    .where(PushEntityDao.Properties.UniquelyId.eq(uniquelyId)).buildCount();
            return query.count() > 0L;
        }
    }

    public static boolean hasPushOrder(String orderNo) {
        // A null or empty order number returns false without touching the database.
        if (ObjectUtils.isEmpty(orderNo)) {
            return false;
        }
        synchronized (DBHelper.class) {
            CountQuery<PushEntity> query = DBHelper.getInstance().getDaoSession()
                    .getPushEntityDao().queryBuilder()
                    .where(PushEntityDao.Properties.OrderNo.eq(orderNo)).buildCount();
            return query.count() > 0L;
        }
    }


}
