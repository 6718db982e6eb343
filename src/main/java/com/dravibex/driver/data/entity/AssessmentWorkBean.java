/*
 * Carries work statistics for an assessment as three time and distance pairs, for dispatch,
 * service and online, with each value held as a string.
 */
package com.dravibex.driver.data.entity;

/**
 * 车辆考核 工作数据
 */

public class AssessmentWorkBean {

    // 派单时长
    private String dispatchTime;

    // 派单距离
    private String dispatchDistance;

    // 服务时长
    private String serviceTime;

    // 服务距离
    private String serviceDistance;

    // 在线时长
    private String onlineTime;

    // 在线距离
    private String onlineDistance;

    /**
     * Each of the six strings is set independently. Nothing ties a time to its matching distance,
     * checks units, or rejects non-numeric text.
     */
    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getDispatchDistance() {
        return dispatchDistance;
    }

    public void setDispatchDistance(String dispatchDistance) {
        this.dispatchDistance = dispatchDistance;
    }

    /**
     * The accessors appear in a different order from the fields, with distances before times, but
     * each still reads and writes its own same-named field.
     */
    public String getServiceDistance() {
        return serviceDistance;
    }

    public void setServiceDistance(String serviceDistance) {
        this.serviceDistance = serviceDistance;
    }

    public String getOnlineDistance() {
        return onlineDistance;
    }

    public void setOnlineDistance(String onlineDistance) {
        this.onlineDistance = onlineDistance;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
