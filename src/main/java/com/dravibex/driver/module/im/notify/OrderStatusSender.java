/*
 * Sends the status of unfinished orders to each order's passenger, as one JMessage transparent
 * command per order. updateOrders stores the list and sends all of it, but does nothing when the
 * app key matches the previous accepted call; sendOrder sends a single order. Every send reads the
 * current location from LocationHelper and uses the same JSON shape as ImOrderManager, with
 * waitTime fixed at 0 and no status overrides.
 */
package com.dravibex.driver.module.im.notify;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.zdkj.utils.util.LogUtils;

import java.util.List;

public class OrderStatusSender {

    private static OrderStatusSender instance;

    private List<UnfinishedOrderItemBean> orders;

    /**
     * App key from the last accepted updateOrders call. A repeat with the same key is ignored even
     * if the order list changed, while a null or empty stored key never blocks the next call.
     */
    private String lastKey;

    private OrderStatusSender() {

    }

    public static OrderStatusSender getInstance() {
        if (instance == null) {
            synchronized (OrderStatusSender.class) {
                if (instance == null)
                    instance = new OrderStatusSender();
            }
        }
        return instance;
    }

    public void updateOrders(List<UnfinishedOrderItemBean> orders, String memberImAppKey) {

        if(!TextUtils.isEmpty(lastKey)&&lastKey.equals(memberImAppKey))
            return;

        lastKey = memberImAppKey;

        this.orders = orders;
        sendOrderList(this.orders);
    }


    public void sendOrderList(List<UnfinishedOrderItemBean> orders) {
        for (UnfinishedOrderItemBean orderItemBean : orders) {
            // The target user name is "user" plus the member phone minus its first three
            // characters. The location is fetched three times per order, once each for latitude,
            // longitude and bearing.
            sendStatus("user"+orderItemBean.getMemberPhone().substring(3), orderItemBean.getImKey(), orderItemBean.getActuralPrice(), orderItemBean.getStatus(), String.valueOf(orderItemBean.getOrderId()),
                    LocationHelper.getInstance().getLocation().getLatitude(), LocationHelper.getInstance().getLocation().getLongitude(), LocationHelper.getInstance().getLocation().getBearing());
        }
    }


    public void sendOrder(UnfinishedOrderItemBean orderItemBean) {
        sendStatus("user"+orderItemBean.getMemberPhone().substring(3), orderItemBean.getImKey(), orderItemBean.getActuralPrice(), orderItemBean.getStatus(), String.valueOf(orderItemBean.getOrderId()),
                LocationHelper.getInstance().getLocation().getLatitude(), LocationHelper.getInstance().getLocation().getLongitude(), LocationHelper.getInstance().getLocation().getBearing());
    }


    /**
     * The status is sent unchanged. The order id is quoted and numbers use Java's default
     * formatting, e.g. an amount of 25 prints as 25.0.
     */
    public void sendStatus(final String userName, final String appKey, double amount, final int status, String orderId, final double latitude, final double longitude, double rotate) {

        JMessageClient.sendSingleTransCommand(userName, appKey, "{ \"order\" :" +
                "{" +
                "\"status\":" + status + "," +
                "\"amount\":" + amount + "," +
                "\"orderId\":" + "\"" + orderId + "\"" +
                "}," +
                "\"driver\":{ \"latitude\" :" + latitude
                + "," +
                "\"longitude\":" + longitude + ", " +
                "\"rotate\" :" + rotate + ", " +
                "\"waitTime\" : " + 0 +
                "}" +
                "}", new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                // The result is only logged with the target and status; nothing is retried.
                LogUtils.e("send-msg, code: " + code + ";userName: " + userName + ",appKey: " + appKey + ",status: " + status);
            }
        });

    }


}
