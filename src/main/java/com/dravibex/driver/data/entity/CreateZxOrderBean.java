/*
 * Wraps the list of CreateZxOrderLineBean lines, which stays null until setLines is called.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

/**
 * 线路信息
 */
public class CreateZxOrderBean {

    private List<CreateZxOrderLineBean> lines;

    public List<CreateZxOrderLineBean> getLines() {
        return lines;
    }

    public void setLines(List<CreateZxOrderLineBean> lines) {
        this.lines = lines;
    }
}
