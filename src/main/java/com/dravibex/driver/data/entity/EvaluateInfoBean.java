/*
 * Holds rating figures, recent and accumulated grade plus recent and accumulated order counts,
 * along with a list of evaluation entries that is null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * 评价信息
 */
public class EvaluateInfoBean {

    // 最近评分
    private float avgGradeForRecently;

    // 累计评分
    private String avgGradeForAccumulate;

    // 最近接单数量
    private String recentlyOrderNum;

    // 累计接单数量
    private String orderNumAccumulate;

    // 评价内容
    private List<EvaluateInfoItemBean> evaluates;

    /**
     * Both order counts are strings, so comparing or adding them needs parsing first.
     */
    public String getRecentlyOrderNum() {
        return recentlyOrderNum;
    }

    public void setRecentlyOrderNum(String recentlyOrderNum) {
        this.recentlyOrderNum = recentlyOrderNum;
    }

    public String getOrderNumAccumulate() {
        return orderNumAccumulate;
    }

    public void setOrderNumAccumulate(String orderNumAccumulate) {
        this.orderNumAccumulate = orderNumAccumulate;
    }

    public String getAvgGradeForAccumulate() {
        return avgGradeForAccumulate;
    }

    public void setAvgGradeForAccumulate(String avgGradeForAccumulate) {
        this.avgGradeForAccumulate = avgGradeForAccumulate;
    }

    /**
     * The recent grade is a float that reads 0.0 until set, while the accumulated grade is a
     * string that reads null until set, so callers must handle the two differently.
     */
    public float getAvgGradeForRecently() {
        return avgGradeForRecently;
    }

    public void setAvgGradeForRecently(float avgGradeForRecently) {
        this.avgGradeForRecently = avgGradeForRecently;
    }

    public List<EvaluateInfoItemBean> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<EvaluateInfoItemBean> evaluates) {
        this.evaluates = evaluates;
    }
}
