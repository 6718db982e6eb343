package com.dravibex.driver.module.im.manager;

import com.amap.api.location.AMapLocation;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.module.im.notify.OrderStatusSender;

import java.util.List;

/**
 * Carpool journeys: sends each passenger of the batch its order status and the driver's position as IM commands,
 * through OrderStatusSender.
 */
public class ImMessageManager {
    private static ImMessageManager instance;

    private ImMessageManager() {
    }

    public static ImMessageManager getInstance() {
        if (instance == null) {
            synchronized (ImMessageManager.class) {
                if (instance == null)
                    instance = new ImMessageManager();
            }
        }
        return instance;
    }

    /**
     * A new batch: every order's status goes out once per batch number.
     */
    public void setOrders(List<UnfinishedOrderItemBean> orders, String batchNo) {
        OrderStatusSender.getInstance().updateOrders(orders, batchNo);
    }

    public void updateOrder(UnfinishedOrderItemBean order) {
        OrderStatusSender.getInstance().sendOrder(order);
    }

    /**
     * Sends the given status rather than the one the item holds.
     */
    public void updateOrderStatus(UnfinishedOrderItemBean order, int status) {
        AMapLocation location = LocationHelper.getInstance().getLocation();
        OrderStatusSender.getInstance().sendStatus("user" + order.getMemberPhone().substring(3), order.getImKey(),
                order.getActuralPrice(), status, String.valueOf(order.getOrderId()),
                location.getLatitude(), location.getLongitude(), location.getBearing());
    }

    /**
     * Resends every order with the current position (called on each location change).
     */
    public void updateOrders(List<UnfinishedOrderItemBean> orders) {
        OrderStatusSender.getInstance().sendOrderList(orders);
    }
}
