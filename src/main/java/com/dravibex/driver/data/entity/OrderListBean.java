/*
 * Wraps a list of OrderListItemBean entries and returns it as held, null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 订单列表（按天分组）
public class OrderListBean {

    private List<OrderListItemBean> orderList;

    public List<OrderListItemBean> getOrderList() {
        return orderList;
    }
}
