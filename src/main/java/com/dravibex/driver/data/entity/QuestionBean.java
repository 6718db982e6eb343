/*
 * Holds a list of QuestionListBean groups, which the accessors store and return by reference
 * without copying.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class QuestionBean {
    public List<QuestionListBean> getShowList() {
        return showList;
    }

    public void setShowList(List<QuestionListBean> showList) {
        this.showList = showList;
    }

    private List<QuestionListBean> showList;

}
