/*
 * Numeric result codes compared with ApiResult and HttpLiveData codes: 200 is success, 0 makes
 * CYBaseObserver call onStart, and 4001, 4006 and 9000 make the subscribers build a login intent.
 */
package com.dravibex.driver.data.source.http.service;

public class ApiStatusCode {

    public static final int CODE_0 = 0;
    public static final int CODE_500 = 500;
    public static final int CODE_501 = 501;
    public static final int CODE_401 = 401;

    public static final int CODE_5011 = 5011;

    public static final int CODE_6999 = 6999;

    public static final int CODE_9000 = 9000; //退出登录
    public static final int CODE_4001 = 4001; //退出登录
    public static final int CODE_4006 = 4006; //退出登录

    public static final int CODE_200 = 200;

    public static final int CODE_7003 = 7003;

    public static final int CODE_7030 = 7030;

    //是
    public static final String Y = "Y";
    //否
    public static final String N = "N";
}
