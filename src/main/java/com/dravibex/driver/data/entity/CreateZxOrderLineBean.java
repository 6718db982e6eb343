/*
 * Describes one line with an id, start, middle and end area names, a remark, and a check flag that
 * the holder can toggle.
 */
package com.dravibex.driver.data.entity;

public class CreateZxOrderLineBean {

    private String lineId;
    /**
     * The flag defaults to false and is read through isCheck, the boolean getter form, not
     * getCheck.
     */
    private boolean check;
    private String startAreaName;
    /**
     * Each area name is an independent string; nothing here requires the middle one to be set or
     * joins the three into one value.
     */
    private String middleAreaName;
    private String endAreaName;
    private String remark;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMiddleAreaName() {
        return middleAreaName;
    }

    public void setMiddleAreaName(String middleAreaName) {
        this.middleAreaName = middleAreaName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }
}
