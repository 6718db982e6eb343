/*
 * Holds one ad's picture link, redirect link and title; with no setters or constructor, the fields
 * can only be filled reflectively.
 */
package com.dravibex.driver.data.entity;

// 广告项
public class AdItemBean {

    private String picUrl;
    private String redirectUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTitle() {
        return title;
    }
}
