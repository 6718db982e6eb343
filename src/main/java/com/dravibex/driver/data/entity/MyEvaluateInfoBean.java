/*
 * Wraps a single EvaluateInfoBean behind a getter and setter, and the field is null until set.
 */
package com.dravibex.driver.data.entity;

public class MyEvaluateInfoBean {

    private EvaluateInfoBean evaluateInfo;

    public EvaluateInfoBean getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(EvaluateInfoBean evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }
}
