/*
 * Carries a picked place back to the form that asked for it: POI id, area code, coordinates,
 * title, detail text and the caller's form type, all fixed at construction. A receiver compares
 * the form type with the one it sent to decide which address field to fill.
 */
package com.dravibex.driver.common.event.address;

/**
 * 选址页选中的地点；formType 原样带回发起选址的表单类型，接收方据此判断是哪个地址。
 * getType / getAddress / getAddressDetail / getLat / getLon 是各页面对同一字段的叫法。
 */
public class PickAddressEvent {
    private final String poiId;
    private final String adCode;
    private final double latitude;
    private final double longitude;
    private final String title;
    private final String snippet;
    private final int formType;

    /**
     * Latitude comes before longitude. Both are double, so swapping them still compiles but puts
     * the point in the wrong place.
     */
    public PickAddressEvent(String poiId, String adCode, double latitude, double longitude, String title,
                            String snippet, int formType) {
        this.poiId = poiId;
        this.adCode = adCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
        this.formType = formType;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * getLat and getLatitude return the same field, and so do getLon and getLongitude. A change to
     * one of a pair must be made to the other as well.
     */
    public double getLat() {
        return latitude;
    }

    public double getLon() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAddressDetail() {
        return snippet;
    }

    public int getFormType() {
        return formType;
    }

    public int getType() {
        return formType;
    }
}
