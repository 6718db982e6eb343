/*
 * Holds int request codes that tell apart each image or recognition request, such as picking an
 * image or reading a card, licence, invoice or plain text. Every value is distinct, so one result
 * handler can switch on them without two cases clashing.
 */
package com.dravibex.driver.data.source.http;

/**
 * 此处表示每个单独功能的请求
 */
public class OCRConstant {

    /**
     * 201 and 202 sit apart from the 1xx codes used for the recognition kinds below.
     */
    public final static int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    public final static int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    public static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    public static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    public static final int REQUEST_CODE_LICENSE_PLATE = 122;

    public final static int REQUEST_CODE_BUSINESS_LICENSE = 123;
    public final static int REQUEST_CODE_RECEIPT = 124;
    public final static int REQUEST_CODE_PASSPORT = 125;
    public final static int REQUEST_CODE_NUMBERS = 126;
    public final static int REQUEST_CODE_QRCODE = 127;
    public final static int REQUEST_CODE_BUSINESSCARD = 128;
    public final static int REQUEST_CODE_HANDWRITING = 129;
    public final static int REQUEST_CODE_LOTTERY = 130;
    public final static int REQUEST_CODE_VATINVOICE = 131;

    public final static int REQUEST_CODE_CUSTOM = 132;
    /**
     * 111 sits right after 110, so the codes 105 to 111 form one unbroken run.
     */
    public final static int REQUEST_CODE_BANKCARD = 111;

    public final static int REQUEST_CODE_GENERAL_BASIC = 106;//通用文字识别
    public final static int REQUEST_CODE_GENERAL = 105;// 通用文字识别, 含位置版
    public final static int REQUEST_CODE_ACCURATE_BASIC = 107;//通用文字识别(高精度版)
    public final static int REQUEST_CODE_ACCURATE = 108;
    public final static int REQUEST_CODE_GENERAL_ENHANCED = 109;//通用文字识别(含生僻字版)
    public final static int REQUEST_CODE_GENERAL_WEBIMAGE = 110;
    public final static int REQUEST_CODE_CAMERA = 102; //拍照
}
