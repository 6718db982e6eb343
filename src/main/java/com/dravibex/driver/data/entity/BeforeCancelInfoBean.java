/*
 * Lombok data holder for the detail text shown before cancelling an order.
 */
package com.dravibex.driver.data.entity;

import lombok.Data;

/**
 * Description:取消订单前的确认界面接口,返回字段
 */
@Data
public class BeforeCancelInfoBean {
    private String cancelDetailText;
}
