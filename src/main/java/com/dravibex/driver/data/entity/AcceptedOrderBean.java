/*
 * Lombok data holder wrapping the list of accepted order items to show.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

import lombok.Data;

/**
 * Description:我的订单里面获取已接订单
 */
@Data
public class AcceptedOrderBean {
    private List<AcceptedOrderItemBean> showList;
}
