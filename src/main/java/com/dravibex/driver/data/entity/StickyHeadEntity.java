/*
 * Wraps a generic payload together with its view type and its header name, all three set once in
 * the constructor; getters expose the payload and the view type.
 */
package com.dravibex.driver.data.entity;

/**
 * 吸顶列表的一行：数据、视图类型和所属的吸顶头名称。
 */
public class StickyHeadEntity<T> {

    private T data;
    private int itemType;
    private String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}
