/*
 * Wraps the list of reason strings and returns it as held, null until set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

// 投诉/取消原因列表
public class ComplainListBean {

    private List<String> showList;

    public List<String> getShowList() {
        return showList;
    }
}
