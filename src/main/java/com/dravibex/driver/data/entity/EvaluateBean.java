/*
 * Wraps a single EvaluateInfoBean; callers must null-check it before reading ratings or
 * evaluations.
 */
package com.dravibex.driver.data.entity;

public class EvaluateBean {

    private EvaluateInfoBean evaluateInfo;

    public EvaluateInfoBean getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(EvaluateInfoBean evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }
}
