package com.dravibex.driver.module.order.adapter;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;

import java.util.List;

/**
 * Matches unfinished orders by order ID. Only distance counts as content, so a change in any other
 * field of the same order produces no update. A list whose beans were updated in place (old and new
 * are the same bean) shows the change through the bean's needUpdateDistance flag.
 */
public class OrderJourneyDiffCallback extends BaseQuickDiffCallback {

    @Override
    protected boolean areContentsTheSame(Object o, Object n) {
        return isDistanceSame((UnfinishedOrderItemBean)o,(UnfinishedOrderItemBean)n);
    }

    @Override
    protected boolean areItemsTheSame(Object o, Object n) {
        return isSameOrder((UnfinishedOrderItemBean)o,(UnfinishedOrderItemBean)n);
    }

    @Override
    protected Object getChangePayload(Object o, Object n) {
        return getDistanceChangePayload((UnfinishedOrderItemBean)o,(UnfinishedOrderItemBean)n);
    }

    /**
     * 构造方法
     * @param data 原数据
     */
    public OrderJourneyDiffCallback(List data) {
        super(data);
    }

    /**
     * 判断是否是同一个item
     * @param oldBean 老数据
     * @param newBean 新数据
     * @return 如果oldBean的订单ID和newBean的订单ID相同，返回true
     */
    protected boolean isSameOrder(UnfinishedOrderItemBean oldBean, UnfinishedOrderItemBean newBean) {
        return oldBean.getOrderId() == newBean.getOrderId();
    }

    /**
     * 判断更新的距离是否一致
     * @param oldBean 老数据
     * @param newBean 新数据
     * @return 距离相同返回true
     */
    protected boolean isDistanceSame(UnfinishedOrderItemBean oldBean, UnfinishedOrderItemBean newBean) {
        return oldBean.getDistance() == newBean.getDistance() && !newBean.isNeedUpdateDistance();
    }

    /**
     * 更新距离数据
     * @param oldBean 老数据
     * @param newBean 新数据
     * @return 距离变化时返回899，否则返回null
     */
    protected Object getDistanceChangePayload(UnfinishedOrderItemBean oldBean, UnfinishedOrderItemBean newBean) {
        // 899 must match the code that OrderJourneyListAdapter checks in its payload loop, or the
        // partial distance refresh is skipped.
        if (oldBean.getDistance() != newBean.getDistance() || newBean.isNeedUpdateDistance()) {
            return 899;
        }
        return null;
    }
}
