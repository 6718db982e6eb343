/*
 * Describes one amount line with a name, display text, a numeric value and a unit. The value is a
 * double while the text and unit are separate strings, so nothing here formats the value into the
 * text or keeps the two in step.
 */
package com.dravibex.driver.data.entity;

public class AmountItemBean {

    // 金额名称
    private String amountName;
    // 金额描述
    private String amountText;
    // 金额值
    private double amountValue;
    // 金额单位
    private String amountUnit;

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public double getAmountValue() {
        return amountValue;
    }

    public void setAmountValue(double amountValue) {
        this.amountValue = amountValue;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }
}
