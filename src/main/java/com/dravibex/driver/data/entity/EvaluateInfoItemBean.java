/*
 * Describes one evaluation entry: a double grade, the content text, a count and an overall order
 * count, with the two counts held as strings.
 */
package com.dravibex.driver.data.entity;

public class EvaluateInfoItemBean {

    // 评分
    private double avgGrade;

    // 评价内容
    private String content;

    // 评价次数
    private String num;

    // 全量评价次数
    private String allOrderNum;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getAvgGrade() {
        return avgGrade;
    }

    public void setAvgGrade(double avgGrade) {
        this.avgGrade = avgGrade;
    }

    /**
     * allOrderNum is kept apart from num; no ratio or share is computed from them here.
     */
    public String getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(String allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
