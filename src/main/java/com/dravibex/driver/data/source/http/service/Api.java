/*
 * Gathers the server addresses the app uses: two fixed order QR code URLs, helpers that build H5
 * page URLs by appending a path and query to H5_BASE_URL, the BaseUrl of the JSON API with one
 * path constant per endpoint, and small int codes for login methods, password setting and SMS
 * purposes. Every member is static and final or a static method, so the class holds no state.
 */
package com.dravibex.driver.data.source.http.service;

/**
 * 将所有用到得API地址放到此类中统一进行管理
 */
public class Api {

    //普通订单二维码扫码连接
    public final static String NORMAL_QRCODEORDER_URL = "https://h5.host.example/index?";

    //企业订单二维码扫码连接
    public final static String SPECIAL_QRCODEORDER_URL = "https://h5.host.example/firmOrder?";

    /**
     * Login method codes 1 to 4; the setPwd_ and smsType_ codes reuse the same values, so a bare
     * int does not say which family it belongs to.
     */
    public static final int LOGIN_PASSWORD = 1;
    public static final int LOGIN_SMS = 2;
    public static final int LOGIN_WECHAT = 3;
    public static final int LOGIN_QQ = 4;

    /**
     * Purposes for setting a password, kept apart from the SMS purposes below even though register
     * is 2 in both.
     */
    public static final int setPwd_reset = 1;//重置
    public static final int setPwd_register = 2;//注册


    /**
     * Purpose codes for requesting an SMS code; change phone (4) has no counterpart among the
     * setPwd_ values.
     */
    public static final int smsType_login = 1;//登陆
    public static final int smsType_register = 2;//注册
    public static final int smsType_forgot_pwd = 3;//重置
    public static final int smsType_change_phone = 4;//更换手机号

    /**
     * Ends with a slash, so the helpers below append page names without one.
     */
    public static final String H5_BASE_URL = "https://h5.host.example/";

    /**
     * Both values are appended as given, with no encoding; for example areaId "12" and bigTypeId 3
     * give H5_BASE_URL followed by valuationRule?areaId=12&bigTypeId=3, and a null areaId becomes
     * the text null.
     */
    public static String getValuationRuleH5Url(String areaId, int bigTypeId) {
        return H5_BASE_URL + "valuationRule?areaId=" + areaId + "&bigTypeId=" + bigTypeId;
    }

    /**
     * Like several getters below, a fixed page name with no query, so every call returns an equal
     * string.
     */
    public static String getUsageProtocolH5Url() {
        return H5_BASE_URL + "usageProtocol";
    }


    public static String getLegalProvisionH5Url() {
        return H5_BASE_URL + "legalProvision";
    }

    /**
     * Shares the travelSafety page with getTravelShareH5Url; only activeId differs, 1 here and 2
     * there.
     */
    public static String getTravelSafetyH5Url() {
        return H5_BASE_URL + "travelSafety?activeId=1";
    }

    public static String getTravelShareH5Url() {
        return H5_BASE_URL + "travelSafety?activeId=2";
    }

    public static String getCommonQuestionH5Url() {
        return H5_BASE_URL + "commonQuestion";
    }

    /**
     * orderId is appended unencoded, so a null orderId yields cancelRule?orderId=null.
     */
    public static String getCancelRuleH5Url(String orderId) {
        return H5_BASE_URL + "cancelRule?orderId=" + orderId;
    }

    public static String getInvoicingRuleH5Url() {
        return H5_BASE_URL + "invoicingRule";
    }

    /**
     * Ends with a slash while the path constants below start without one, so plain concatenation
     * gives a single slash, for example BaseUrl + info ends in api/driver/info.
     */
    public final static String BaseUrl = "https://api.host.example/api/";

    /**
     * These four, like logout, register, isRegister, validateSmsCode, registerService,
     * isRegisterService and auditProgress, have no folder prefix and sit directly under BaseUrl.
     */
    public static final String login = "login";//登陆
    public static final String isLogin = "isLogin";//检查是否已经登陆
    public static final String getRegistedType = "getRegistedType";//获取注册服务
    public static final String getRegistedInfo = "getRegistedInfo";//获取当前注册服务信息


    /**
     * The folder prefix, driver/ or common/, is part of each string, so a path cannot be rebuilt
     * from the constant name alone; info, for example, maps to driver/info.
     */
    public static final String info = "driver/info";//获取个人页面信息
    public static final String logout = "logout";//退出登陆
    public static final String register = "register";//注册
    public static final String isRegister = "isRegister";//检查是否已经注册
    public static final String changePassword = "common/changePassword";//修改密码
    public static final String forgetPassword = "common/forgetPassword";//忘记密码
    public static final String validateSmsCode = "validateSmsCode";//验证短信验证码是否正确
    public static final String getSmsCode = "common/getSmsCode";//获取短信验证码
    public static final String getQuestion = "common/getQuestion";//获取问题列表
    public static final String getAd = "common/getAd";//获取广告
    public static final String changePhone = "driver/changePhone";//更换手机号
    public static final String registerService = "registerService";//注册服务
    public static final String isRegisterService = "isRegisterService";//检查是否已经注册服务
    public static final String getServiceByCompany = "common/getServiceByCompany";//获取服务公司下的服务
    public static final String checkAppVersion = "common/checkAppVersion";//检查版本

    /**
     * Location endpoints carry the location/ prefix inside the string.
     */
    public static final String updateLocation = "location/updateLocation";//上传地理围栏
    public static final String getOrderLocation = "location/getOrderLocation";//获取订单的地理围栏

    /**
     * Each order path below carries the driver/order/ prefix inside the string.
     */
    public static final String getUnflishedOrder = "driver/order/getUnflishedOrder";//获取未完成的订单
    public static final String getAppointmentOrder = "driver/order/getAppointmentOrder";//获取预约接单

    public static final String getOrderList = "driver/order/getOrderList";//获取订单列表
    public static final String createZxOrder = "driver/order/createZxOrder";//创建订单
    public static final String createDjOrder = "driver/order/createDjOrder";//创建单笔订单
    public static final String updateOrderEndLocation = "driver/order/updateOrderEndLocation";//修改订单的目的地
    public static final String pressForMoney = "driver/order/pressForMoney";//催款
    public static final String getEstimateAmount = "driver/order/getEstimateAmount";//获取预估金额
    public static final String goToEndLocation = "driver/order/goToEndLocation";//前往终点
    public static final String arrivedStart = "driver/order/arrivedStart";//到达起点
    public static final String pickUpPassengers = "driver/order/pickUpPassengers";//接上乘客
    public static final String arrivedEnd = "driver/order/arrivedEnd";//到达终点
    public static final String updateOrderPrice = "driver/order/updateOrderPrice";//修改订单预价
    public static final String arrivedEndUpdateZxDistance = "driver/order/arrivedEndUpdateZxDistance";//更新订单公里数
    public static final String settlingOrder = "driver/order/settlingOrder";//结算订单
    public static final String acceptOrder = "driver/order/acceptOrder";//接单
    public static final String cancelOrder = "driver/order/cancelOrder";//取消订单
    public static final String getOrderAllDetail = "driver/order/getOrderAllDetail";//获取订单所有详情详情
    public static final String getOrderDetailOnTrip = "driver/order/getOrderDetailOnTrip";//获取行程中订单详情
    public static final String getOrderCostDetail = "driver/order/getOrderCostDetail";//获取订单消费详情

    public static final String getDriverMessage = "driver/getDriverMessage";//获取个人信息
    public static final String updateDriverMessage = "driver/updateDriverMessage";//修改个人信息

    /**
     * onLine and downLine are separate common/ paths rather than one path with a flag.
     */
    public static final String updatePushId = "common/updatePushId";//修改推送id
    public static final String onLine = "common/onLine";//上线
    public static final String downLine = "common/downLine";//下线

    public static final String checkDriverStatus = "common/checkDriverStatus";//检测司机状态

    /**
     * Bank lookups sit under driver/, not common/.
     */
    public static final String getBankList = "driver/getBankList";//获取银行列表
    public static final String getBankNameByCardNo = "driver/getBankNameByCardNo";//根据银行卡号自动获取银行名称

    public static final String getCancelList = "common/getCancelList";//获取取消原因
    public static final String getComplainList = "common/getComplainList";//获取客诉原因
    public static final String getComplainLogList = "common/getComplainLogList";//获取客诉记录
    public static final String getTaxiCompany = "common/getTaxiCompany";//获取合作出租车公司列表
    public static final String getComplainLogInfo = "common/getComplainLogInfo";//获取客诉信息详情
    public static final String getChatMessage = "common/getChatMessage";//获取聊天信息
    public static final String submitComplainInfo = "common/submitComplainInfo";//提交客诉
    public static final String submitFeedback = "common/submitFeedback";//提交反馈
    public static final String getFeedbackLogInfo = "common/getFeedbackLogInfo";//获取反馈信息详情
    public static final String findDriverFeedbackLogList = "common/findDriverFeedbackLogList";//获取反馈列表
    public static final String updatePushLog = "common/updatePushLog";//更新推送日志
    public static final String getCarModelList = "common/getCarModelList";//获取车辆型号列表
    public static final String getCarList = "common/getCarList";//获取车辆列表


    /**
     * Account and earnings endpoints, all under driver/.
     */
    public static final String getAssessment = "driver/getAssessment";//获取服务统计
    public static final String getAccountBalance = "driver/getAccountBalance";//获取余额
    public static final String getCapitalDetailList = "driver/getCapitalDetailList";//获取资金详情
    public static final String getRecentlyWithdraw = "driver/getRecentlyWithdraw";//获取最近提现
    public static final String submitWithdraw = "driver/submitWithdraw";//提交提现
    public static final String getWithdrawDetail = "driver/getWithdrawDetail";//获取提现详情
    public static final String getWithdrawList = "driver/getWithdrawList";//获取提现记录
    public static final String getEvaluate = "driver/getEvaluate";//获取评价

    /**
     * Has no folder prefix, unlike the driver/ paths around it.
     */
    public static final String auditProgress = "auditProgress";//获取审核进度

    /**
     * Uploads use their own upload/ folder.
     */
    public static final String uploadPhoto = "upload/uploadPhoto";//上传图片
    public static final String uploadErrorLog = "upload/uploadErrorLog";//上传错误日志信息
    public static final String getListenModel = "driver/getListenModel";//获取听单模式
    public static final String updateListenModel = "driver/updateListenModel";//更新听单模式
    public static final String updateDispatchStatus = "driver/updateDispatchStatus";//更新派单开关
    public static final String getListByRegisteType = "common/getListByRegisteType";//获取对应类型的归属公司
    public static final String getChageTypeList = "driver/getChageTypeList";//获取车辆类型列表
    public static final String changeOnlineType = "driver/changeOnlineType";//车辆类型上线
    public static final String getIndexPageData = "driver/getIndexPageData";//获取首页信息


    /**
     * getNearbyDriver and saveOrderLocation also use the location/ folder.
     */
    public static final String getNearbyDriver = "location/getNearbyDriver";//获取附近司机
    public static final String saveOrderLocation = "location/saveOrderLocation";//上报订单轨迹
}
