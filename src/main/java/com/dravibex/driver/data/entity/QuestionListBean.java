/*
 * Pairs a text label and an int type code with a list of QuestionListItemBean entries, forming one
 * group inside QuestionBean's showList. The accessors store and return values as given, and the
 * list stays null until it is set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class QuestionListBean {
    private String secondText;
    private int secondType;

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public List<QuestionListItemBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListItemBean> questionList) {
        this.questionList = questionList;
    }

    private List<QuestionListItemBean> questionList;

}
