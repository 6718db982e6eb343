/*
 * Sends the driver's order status and position to one passenger as a JMessage transparent command,
 * keeping target and order state in a process-wide singleton. init or setOrderInfo records the
 * order id, the passenger's IM user name and the app key, and init also resends the status at once
 * for certain codes. sendOrderStatus passes on to sendCommand, where the canceled and forced flags
 * can replace the requested status before it is stored, built into JSON and sent.
 */
package com.dravibex.driver.module.im.notify;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.amap.api.location.AMapLocation;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.cydjsj.im.callback.ImCallback;
import com.zhengdiankeji.cydjsj.im.client.ImClient;

public class ImOrderManager {
    private static ImOrderManager instance;

    /**
     * Phone of the account last passed to init. A second init with the same value returns at once,
     * leaving order data and status untouched.
     */
    private String account;

    private String orderId;

    private String phone;

    private String imAppKey;

    /**
     * Passenger's IM user name: "user" plus the phone with its first three characters dropped,
     * e.g. 13812345678 gives user12345678. It stays empty until a non-empty phone is given.
     */
    private String userName = "";

    private int status;


    private boolean inited;

    /**
     * While true, every send is replaced by status 97 until init, setOrderInfo or
     * setCanceled(false) clears it.
     */
    private boolean canceled = false;

    /**
     * While true, sendCommand replaces any status with 81, including the 97 used for canceled
     * orders, because this override runs later.
     */
    private boolean forced;


    private ImOrderManager() {

    }


    public static ImOrderManager getInstance() {
        if (instance == null) {
            synchronized (ImOrderManager.class) {
                if (instance == null)
                    instance = new ImOrderManager();
            }
        }
        return instance;
    }


    public void init(String userPhone, String orderId, int status, String phone, String memberImAppKey) {
        LogUtils.e("IM初始化...userPhone" + phone + ",memberImAppKey" + memberImAppKey);
        if (!TextUtils.isEmpty(account) && account.equals(userPhone))
            return;

        this.status = status;
        canceled = false;
        setInited(false);
        this.account = userPhone;
        this.orderId = orderId;
        this.phone = phone;
        if(ObjectUtils.isNotEmpty(phone)) {
            this.userName = "user" + phone.substring(3);
        }
        this.imAppKey = memberImAppKey;

        resendStatus();
    }


    public void logout() {
        String phone = PreferenceHelper.getInstance().getString("phone");
        ImClient.getInstance().logout(phone, new ImCallback() {
            @Override
            public void onResult(int code, String msg) {

            }
        });
    }

    private void resendStatus() {

        // Only statuses 1, 11, 12 and 21 are resent on init, using the location LocationHelper
        // returns, with zero amount and wait time; any other status sends nothing.
        if (status == 1 || status == 11 || status == 12 || status == 21) {

            AMapLocation location = LocationHelper.getInstance().getLocation();

            sendOrderStatus(status, 0, orderId, location.getLatitude(), location.getLongitude(), location.getBearing(), 0);

        }

    }


    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }


    public void sendOrderStatus(final int newStatus, final double amount, final String orderId, final double latitude, final double longitude, final double rotate, final long waitTime) {

        if (canceled) {
            LogUtils.e("order canceled");
            // a canceled order always reports status 97
            sendCommand(97, amount, orderId, latitude, longitude, rotate, waitTime);
            return;
        }

        sendCommand(newStatus, amount, orderId, latitude, longitude, rotate, waitTime);
    }

    private void sendCommand(int newStatus, double amount, String orderId, double latitude, double longitude, double rotate, long waitTime) {

        // a forced order always reports status 81
        if (forced)
            newStatus = 81;

        // The stored status is the value actually sent, after any forced override.
        setStatus(newStatus);

        // Payload shape is {"order":{status, amount, orderId}, "driver":{latitude, longitude,
        // rotate, waitTime}}. Numbers use Java's default formatting, so amount 0 is written as
        // 0.0, and orderId is the only quoted value.
        final StringBuilder builder = new StringBuilder();
        builder.append("{ \"order\" :");
        builder.append("{");
        builder.append("\"status\":");
        builder.append(newStatus);
        builder.append(",");
        builder.append("\"amount\":");
        builder.append(amount);
        builder.append(",");
        builder.append("\"orderId\":");
        builder.append("\"");
        builder.append(orderId);
        builder.append("\"");
        builder.append("}");
        builder.append(",");

        builder.append("\"driver\":");
        builder.append("{");
        builder.append(" \"latitude\" :");
        builder.append(latitude);
        builder.append(",");
        builder.append("\"longitude\":");
        builder.append(longitude);
        builder.append(",");
        builder.append(" \"rotate\" :");
        builder.append(rotate);
        builder.append(",");
        builder.append(" \"waitTime\" : ");
        builder.append(waitTime);

        builder.append("}");
        builder.append("}");

        // Goes to a single user under the passenger's app key; the callback only logs the code and
        // payload, and failures are not retried.
        JMessageClient.sendSingleTransCommand(userName, imAppKey, builder.toString(), new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.e("send-msg, code: " + i + ",errorMsg: " + s + "\n,cotent: " + builder.toString());
            }
        });
    }


    public boolean isInited() {
        return inited;
    }

    private void setInited(boolean inited) {
        this.inited = inited;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Alias for setStatus; it changes the stored status without sending anything.
     */
    public void setOrderStatus(int status) {
        setStatus(status);
    }

    /**
     * Records the current order's IM target without sending anything. The account is left alone, so a later init
     * for this order still resends the status.
     */
    public void setOrderInfo(String orderNo, String orderId, int status, String phone, String memberImAppKey) {
        canceled = false;
        this.orderId = orderId;
        this.status = status;
        this.phone = phone;
        if (ObjectUtils.isNotEmpty(phone)) {
            this.userName = "user" + phone.substring(3);
        }
        this.imAppKey = memberImAppKey;
    }
}
