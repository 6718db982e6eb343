/*
 * Forwards each data request to one HttpDataSource held inside a process-wide singleton, and is
 * itself an HttpDataSource, so callers can use it wherever that interface is expected. getInstance
 * builds the single instance on its first call and stores the source it was given; every later
 * call returns that same instance and ignores its argument. Each interface method passes its
 * arguments unchanged and in the same order to the stored source and returns that source's
 * Observable as is, with no caching, checking or conversion in between. The only shared state is
 * the static instance and the delegate set once in the constructor.
 */
package com.dravibex.driver.data;

import io.reactivex.Observable;

import com.dravibex.driver.data.entity.AcceptedOrderBean;
import com.dravibex.driver.data.entity.AcceptOrderTipBean;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.AdBean;
import com.dravibex.driver.data.entity.AssessmentBean;
import com.dravibex.driver.data.entity.AuditProgressBean;
import com.dravibex.driver.data.entity.BankListBean;
import com.dravibex.driver.data.entity.BankNameByCardNoBean;
import com.dravibex.driver.data.entity.CapitalDetailListBean;
import com.dravibex.driver.data.entity.CarListBean;
import com.dravibex.driver.data.entity.CarModelListBean;
import com.dravibex.driver.data.entity.ChatMessageBean;
import com.dravibex.driver.data.entity.CheckAppVersionBean;
import com.dravibex.driver.data.entity.CityListByRegisteTypeBean;
import com.dravibex.driver.data.entity.ComplainListBean;
import com.dravibex.driver.data.entity.ComplainLogInfoBean;
import com.dravibex.driver.data.entity.CreateDjOrderBean;
import com.dravibex.driver.data.entity.CreateZxOrderBean;
import com.dravibex.driver.data.entity.DriverMessagesBean;
import com.dravibex.driver.data.entity.EstimateAmountBean;
import com.dravibex.driver.data.entity.FeedbackLogInfoBean;
import com.dravibex.driver.data.entity.FeedbackLogListBean;
import com.dravibex.driver.data.entity.GetRegistedInfoBean;
import com.dravibex.driver.data.entity.IndexPageBean;
import com.dravibex.driver.data.entity.IsRegisterServiceBean;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.entity.LoginBean;
import com.dravibex.driver.data.entity.MyComplainLogListBean;
import com.dravibex.driver.data.entity.MyEvaluateInfoBean;
import com.dravibex.driver.data.entity.MyInfoBean;
import com.dravibex.driver.data.entity.NearDriverListBean;
import com.dravibex.driver.data.entity.OrderAllDetailBean;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.entity.OrderListBean;
import com.dravibex.driver.data.entity.PayBean;
import com.dravibex.driver.data.entity.QuestionBean;
import com.dravibex.driver.data.entity.RecentlyWithdrawBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.data.entity.WithdrawDetailBean;
import com.dravibex.driver.data.entity.WithdrawListBean;
import com.dravibex.driver.data.source.HttpDataSource;
import com.zhouyou.http.b.a_2;
import com.zhouyou.http.model.ApiResult;

import java.io.File;

import me.goldze.mvvmhabit.base.c_2;

/**
 * 描述：数据仓库
 */
public class DataRepository extends c_2 implements HttpDataSource {

    /**
     * Declared volatile so that a thread reading a non-null value through the unlocked first check
     * in getInstance also sees the fully constructed object, including its delegate field; without
     * it that thread could see a partly built instance.
     */
    private volatile static DataRepository INSTANCE;
    /**
     * The delegate that receives every call. It is assigned only in the constructor and never
     * reassigned in this class, so all forwarding methods share one source for the life of the
     * instance. If getInstance's first caller passes null, every forwarding method here will throw
     * NullPointerException when it dereferences this field.
     */
    private HttpDataSource mHttpDataSource;

    /**
     * Private so that getInstance is the only way to build the repository, which keeps it to one
     * instance per class loader.
     */
    private DataRepository(HttpDataSource httpDataSource) {
        mHttpDataSource = httpDataSource;
    }

    /**
     * Double-checked locking: only the first call that finds no instance builds one, and its
     * argument becomes the delegate for good. Example: getInstance(sourceA) followed by
     * getInstance(sourceB) returns the same object both times, and every call still reaches
     * sourceA.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource) {
        // The unlocked check lets every call after initialisation return without taking the class
        // lock.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // Rechecked under the lock because two threads can both pass the first check. The
                // second thread to enter must find the instance the first one made, rather than
                // build another one and replace it.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource);
                }
            }
        }
        // Reached by both paths, so callers always get the single shared instance, never a fresh
        // one per call.
        return INSTANCE;
    }

    /**
     * 是否登录
     */
    @Override
    public Observable<ApiResult<Object>> isLogin() {
        // Typed as ApiResult of Object, so no payload bean is declared here; callers get only what
        // the wrapper carries.
        return mHttpDataSource.isLogin();
    }

    /**
     * 检查是否已经注册服务
     */
    @Override
    public Observable<ApiResult<IsRegisterServiceBean>> isRegisterService() {
        return mHttpDataSource.isRegisterService();
    }

    /**
     * 注册类型
     */
    @Override
    public Observable<ApiResult<RegistedTypeBean>> getRegistedType() {
        return mHttpDataSource.getRegistedType();
    }

    /**
     * 修改信息前信息回显
     */
    @Override
    public Observable<ApiResult<GetRegistedInfoBean>> getRegistedInfo() {
        return mHttpDataSource.getRegistedInfo();
    }

    /**
     * 注册
     */
    @Override
    public Observable<ApiResult<Object>> registerService(String name, String sex, String birthday, String phone, String idCard
            , String address, String carNo, String carType, String carColor, String licenseNo, String emergencyPhone
            , String password, long cityId, String provinceName, String cityName, String areaName, String street
            , String remark, long companyId, int registeType, String pushId) {
        // Forwards all 21 arguments in declaration order. Most are Strings, so a reordering here
        // or at a call site would still compile and silently send values to the wrong fields.
        return mHttpDataSource.registerService(name, sex, birthday, phone, idCard, address, carNo, carType, carColor
                , licenseNo, emergencyPhone, password, cityId, provinceName, cityName, areaName, street, remark
                , companyId, registeType, pushId);
    }

    /**
     * 通过注册类型获取城市列表
     */
    @Override
    public Observable<ApiResult<CityListByRegisteTypeBean>> getListByRegisteType(int registeType) {
        // The registeType value is passed through without any range check; the same int drives
        // auditProgress below.
        return mHttpDataSource.getListByRegisteType(registeType);
    }

    /**
     * 审核进度
     */
    @Override
    public Observable<ApiResult<AuditProgressBean>> auditProgress(int registeType) {
        return mHttpDataSource.auditProgress(registeType);
    }

    /**
     * 判断手机号是否注册
     */
    @Override
    public Observable<ApiResult<Object>> isRegister(String phone) {
        // The phone string goes through exactly as given, with no trimming or format check in this
        // class.
        return mHttpDataSource.isRegister(phone);
    }

    /**
     * 登录
     */
    @Override
    public Observable<ApiResult<LoginBean>> login(String phone, String password, String imei, String model, String osVersion
            , String appVersion, double longitude, double latitude, int loginType, String pushId) {
        // Note the order longitude then latitude, which matches getNearbyDriver but not
        // updateLocation. All ten values are forwarded unchanged.
        return mHttpDataSource.login(phone, password, imei, model, osVersion, appVersion, longitude, latitude, loginType, pushId);
    }

    /**
     * 注销
     */
    @Override
    public Observable<ApiResult<Object>> logout() {
        return mHttpDataSource.logout();
    }

    /**
     * 验证短信验证码
     */
    @Override
    public Observable<ApiResult<Object>> validateSmsCode(String phone, String smsCode, int codeType) {
        // codeType is forwarded as a plain int; nothing here limits its range.
        return mHttpDataSource.validateSmsCode(phone, smsCode, codeType);
    }

    /**
     * 个人中心
     */
    @Override
    public Observable<ApiResult<MyInfoBean>> info() {
        return mHttpDataSource.info();
    }

    /**
     * 修改手机号
     */
    @Override
    public Observable<ApiResult<Object>> changePhone(String oldSmsCode, String newSmsCode) {
        // Takes only the two SMS codes and no phone numbers, so the request relies on whatever the
        // delegate adds.
        return mHttpDataSource.changePhone(oldSmsCode, newSmsCode);
    }

    /**
     * 修改密码
     */
    @Override
    public Observable<ApiResult<Object>> changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // confirmPassword is forwarded alongside newPassword; this class does not compare the two,
        // so any match check happens elsewhere.
        return mHttpDataSource.changePassword(oldPassword, newPassword, confirmPassword);
    }

    /**
     * 注册账号
     */
    @Override
    public Observable<ApiResult<Object>> register(String phone, String password, String smsCode) {
        // Shares the exact (phone, password, smsCode) signature with forgetPassword, so calling
        // the wrong one of the pair compiles without complaint.
        return mHttpDataSource.register(phone, password, smsCode);
    }

    /**
     * 忘记密码
     */
    @Override
    public Observable<ApiResult<Object>> forgetPassword(String phone, String password, String smsCode) {
        return mHttpDataSource.forgetPassword(phone, password, smsCode);
    }

    /**
     * 评价等级
     */
    @Override
    public Observable<ApiResult<MyEvaluateInfoBean>> getEvaluate() {
        return mHttpDataSource.getEvaluate();
    }

    /**
     * 我的投诉
     */
    @Override
    public Observable<ApiResult<MyComplainLogListBean>> getComplainLogList() {
        return mHttpDataSource.getComplainLogList();
    }

    /**
     * 我的投诉详情
     */
    @Override
    public Observable<ApiResult<ComplainLogInfoBean>> getComplainLogInfo(String complainId) {
        // The complaint id is a String here, while withdraw and order ids elsewhere in this class
        // are longs.
        return mHttpDataSource.getComplainLogInfo(complainId);
    }

    /**
     * 获取司机消息
     */
    @Override
    public Observable<ApiResult<DriverMessagesBean>> getDriverMessage(int type, int messageStatus) {
        // Both ints are forwarded in the order type then messageStatus; swapping them would still
        // compile.
        return mHttpDataSource.getDriverMessage(type, messageStatus);
    }

    /**
     * 提交反馈意见
     */
    @Override
    public Observable<ApiResult<Object>> submitFeedback(String content, String contactPhone) {
        return mHttpDataSource.submitFeedback(content, contactPhone);
    }


    /**
     * 查看反馈日志列表
     */
    @Override
    public Observable<ApiResult<FeedbackLogListBean>> findDriverFeedbackLogList() {
        // Takes no arguments, so which driver's log list comes back depends entirely on the
        // delegate.
        return mHttpDataSource.findDriverFeedbackLogList();
    }

    /**
     * 查看反馈日志状态
     */
    @Override
    public Observable<ApiResult<FeedbackLogInfoBean>> getFeedbackLogInfo(String logId) {
        return mHttpDataSource.getFeedbackLogInfo(logId);
    }


    /**
     * 获取账户余额
     */
    @Override
    public Observable<ApiResult<AccountBalanceBean>> getAccountBalance() {
        // The balance bean comes straight from the delegate; nothing is cached, so each call
        // issues a new request through it.
        return mHttpDataSource.getAccountBalance();
    }

    /**
     * 获取切换类型列表
     */
    @Override
    public Observable<ApiResult<Object>> getChageTypeList() {
        return mHttpDataSource.getChageTypeList();
    }

    /**
     * 切换接单状态
     */
    @Override
    public Observable<ApiResult<Object>> changeOnlineType() {
        return mHttpDataSource.changeOnlineType();
    }

    /**
     * 资金明细
     */
    @Override
    public Observable<ApiResult<CapitalDetailListBean>> getCapitalDetailList(int type, long stime, int page, int pageSize) {
        // page and pageSize are passed as given, with no lower or upper bound applied here; stime
        // is a long passed unchanged.
        return mHttpDataSource.getCapitalDetailList(type, stime, page, pageSize);
    }

    /**
     * 最近提现
     */
    @Override
    public Observable<ApiResult<RecentlyWithdrawBean>> getRecentlyWithdraw() {
        return mHttpDataSource.getRecentlyWithdraw();
    }

    /**
     * 提现列表
     */
    @Override
    public Observable<ApiResult<WithdrawListBean>> getWithdrawList(int page, int pageSize) {
        return mHttpDataSource.getWithdrawList(page, pageSize);
    }

    /**
     * 提交提现
     */
    @Override
    public Observable<ApiResult<Object>> submitWithdraw(String amount, String withdrawalAdr, String cardOwnerName, String fileId) {
        // amount is a String and is not parsed or validated here, so a value such as "12.50"
        // reaches the delegate unchanged.
        return mHttpDataSource.submitWithdraw(amount, withdrawalAdr, cardOwnerName, fileId);
    }

    /**
     * 提现详情
     */
    @Override
    public Observable<ApiResult<WithdrawDetailBean>> getWithdrawDetail(long withdrawId) {
        // Unlike the complaint and feedback lookups, this id is a long.
        return mHttpDataSource.getWithdrawDetail(withdrawId);
    }

    /**
     * 查询银行信息
     */
    @Override
    public Observable<ApiResult<BankNameByCardNoBean>> getBankNameByCardNo(String cardNo) {
        // The card number goes through as given, with no stripping of spaces or digit check.
        return mHttpDataSource.getBankNameByCardNo(cardNo);
    }

    /**
     * 结算银行列表
     */
    @Override
    public Observable<ApiResult<BankListBean>> getBankList(int page, int pageSize) {
        // Same paging rule as the other list calls: values reach the delegate unchanged.
        return mHttpDataSource.getBankList(page, pageSize);
    }

    /**
     * 获取订单评价和乘客评价
     */
    @Override
    public Observable<ApiResult<AssessmentBean>> getAssessment(long orderId, long passengerId) {
        // Two long ids in the order orderId then passengerId; an accidental swap compiles because
        // the types match.
        return mHttpDataSource.getAssessment(orderId, passengerId);
    }

    /**
     * 审核状态
     */
    @Override
    public Observable<ApiResult<Object>> checkDriverStatus() {
        return mHttpDataSource.checkDriverStatus();
    }

    /**
     * 重新获取验证码
     */
    @Override
    public Observable<ApiResult<Object>> getSmsCode(String mobile, int smsType) {
        // smsType is an int passed through unchanged, like codeType in validateSmsCode.
        return mHttpDataSource.getSmsCode(mobile, smsType);
    }

    /**
     * 版本更新
     */
    @Override
    public Observable<ApiResult<CheckAppVersionBean>> checkAppVersion() {
        return mHttpDataSource.checkAppVersion();
    }

    /**
     * 更新PushId
     */
    @Override
    public Observable<ApiResult<Object>> updatePushId(String pushId, String deviceType) {
        // deviceType is a free String; this class does not restrict it to any set of values.
        return mHttpDataSource.updatePushId(pushId, deviceType);
    }

    /**
     * 车辆品牌
     */
    @Override
    public Observable<ApiResult<CarListBean>> getCarList(String parentName) {
        // getCarList and getCarModelList take the same single parentName String and differ only in
        // which delegate method and bean they use.
        return mHttpDataSource.getCarList(parentName);
    }

    /**
     * 车辆型号
     */
    @Override
    public Observable<ApiResult<CarModelListBean>> getCarModelList(String parentName) {
        return mHttpDataSource.getCarModelList(parentName);
    }

    /**
     * 获取广告列表
     */
    @Override
    public Observable<ApiResult<AdBean>> getAd(String cities, String adPositions, int clientType) {
        // cities and adPositions are each a single String, forwarded without splitting or joining.
        return mHttpDataSource.getAd(cities, adPositions, clientType);
    }

    /**
     * 帮助中心
     */
    @Override
    public Observable<ApiResult<QuestionBean>> getQuestion(int type) {
        return mHttpDataSource.getQuestion(type);
    }

    /**
     * 上传图片
     */
    @Override
    public Observable<ApiResult<UploadPhotoBean>> uploadPhoto(File file, a_2 callBack) {
        // Both the file and the callback object go to the delegate. This class neither checks that
        // the file exists nor keeps a reference to the callback.
        return mHttpDataSource.uploadPhoto(file, callBack);
    }

    /**
     * 更新推送消息点击处理状态
     */
    @Override
    public Observable<ApiResult<Object>> updatePushLog(long id, int handleStatus) {
        // The log id is a long and handleStatus an int, forwarded in that order.
        return mHttpDataSource.updatePushLog(id, handleStatus);
    }

    /**
     * 获取聊天内容列表以及语音时间
     */
    @Override
    public Observable<ApiResult<ChatMessageBean>> getChatMessage() {
        return mHttpDataSource.getChatMessage();
    }

    /**
     * 提交订单
     */
    @Override
    public Observable<ApiResult<CreateDjOrderBean>> createDjOrder(String orderFromAddress, double orderFromLongitude, double orderFromLatitude
            , double orderToLongitude, double orderToLatitude, String passengerCharacter, String passengerHead, String contactPhone
            , String messengerPhone, int orderType, int distributionType, long appointmentTime, double orderAmount, double mileage
            , double duration, String remark, String pushId, String actualPayAmount) {
        // Forwards 18 arguments in declaration order. orderAmount is a double but actualPayAmount
        // is a String, and neither is converted here, so each must already be in the form the
        // delegate expects.
        return mHttpDataSource.createDjOrder(orderFromAddress, orderFromLongitude, orderFromLatitude
                , orderToLongitude, orderToLatitude, passengerCharacter, passengerHead, contactPhone
                , messengerPhone, orderType, distributionType, appointmentTime, orderAmount, mileage
                , duration, remark, pushId, actualPayAmount);
    }

    /**
     * 提交订单
     */
    @Override
    public Observable<ApiResult<CreateZxOrderBean>> createZxOrder() {
        // Takes no arguments at all, so all order data for this request comes from the delegate.
        return mHttpDataSource.createZxOrder();
    }


    /**
     * 预估费用
     */
    @Override
    public Observable<ApiResult<EstimateAmountBean>> getEstimateAmount(int orderType, int acceptOrderType, double orderFromLongitude, double orderFromLatitude) {
        // orderType and acceptOrderType are both ints and sit side by side, so a swap would
        // compile.
        return mHttpDataSource.getEstimateAmount(orderType, acceptOrderType, orderFromLongitude, orderFromLatitude);
    }

    /**
     * 司机接单(按订单ID)
     */
    @Override
    public Observable<ApiResult<Object>> acceptOrder(long orderId) {
        // Java picks this overload for a long argument and the String overload below for a String,
        // so acceptOrder(12L) and acceptOrder("12") reach different delegate methods.
        return mHttpDataSource.acceptOrder(orderId);
    }

    /**
     * 司机接单(按订单号)
     */
    @Override
    public Observable<ApiResult<Object>> acceptOrder(String orderNo) {
        // The order-number variant; see the overload note on the long version above.
        return mHttpDataSource.acceptOrder(orderNo);
    }

    /**
     * 司机已接乘客(按订单ID)
     */
    @Override
    public Observable<ApiResult<Object>> pickUpPassengers(long orderId) {
        // The same long-versus-String overload rule applies to pickUpPassengers as to acceptOrder.
        return mHttpDataSource.pickUpPassengers(orderId);
    }

    /**
     * 司机已接乘客(按订单号)
     */
    @Override
    public Observable<ApiResult<Object>> pickUpPassengers(String orderNo) {
        // Chosen when the caller passes a String order number.
        return mHttpDataSource.pickUpPassengers(orderNo);
    }

    /**
     * 到达上车地点
     */
    @Override
    public Observable<ApiResult<Object>> arrivedStart(long orderId) {
        // Takes only the order id, unlike the wider arrivedEnd overload.
        return mHttpDataSource.arrivedStart(orderId);
    }

    /**
     * 开始行程
     */
    @Override
    public Observable<ApiResult<Object>> goToEndLocation(long orleadId) {
        // The id parameter, named orleadId, is forwarded unchanged to the delegate's method of the
        // same name.
        return mHttpDataSource.goToEndLocation(orleadId);
    }

    /**
     * 到达下车地点
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEnd(long orderId) {
        // This overload sends only the id. The five-argument overload below also carries a start
        // position, start time and address.
        return mHttpDataSource.arrivedEnd(orderId);
    }

    /**
     * 到达下车地点
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEnd(long orleadId, double startLongitude, double startLatitude
            , String startTime, String ladeAddress) {
        // startTime is a String and is passed without any parsing or format check.
        return mHttpDataSource.arrivedEnd(orleadId, startLongitude, startLatitude, startTime, ladeAddress);
    }

    /**
     * 到达下车地点并更新行驶距离和等待时间
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEndUpdateZxDistance(long orderId, double actualDrivingDistance, long totalWaitTime) {
        // The distance is a double and the wait time a long; both reach the delegate without unit
        // conversion.
        return mHttpDataSource.arrivedEndUpdateZxDistance(orderId, actualDrivingDistance, totalWaitTime);
    }

    /**
     * 费用调整
     */
    @Override
    public Observable<ApiResult<OrderCostDetailBean>> updateOrderPrice(long orderId, double adjustMoney, long couponId, String adjustRemark) {
        // Returns the same bean type as getOrderCostDetail, so callers can treat both results
        // alike.
        return mHttpDataSource.updateOrderPrice(orderId, adjustMoney, couponId, adjustRemark);
    }

    /**
     * 订单结算
     */
    @Override
    public Observable<ApiResult<PayBean>> settlingOrder(long orderId, int paymentChannel, double waitDurationCost, double longitude, double latitude) {
        // Longitude precedes latitude here; waitDurationCost is a double forwarded as given.
        return mHttpDataSource.settlingOrder(orderId, paymentChannel, waitDurationCost, longitude, latitude);
    }

    /**
     * 获取未出发的预约单
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getAppointmentOrder() {
        // Returns UnfinishedOrderBean, the same type as getUnflishedOrder and getTripOrder, so one
        // bean shape serves all three queries.
        return mHttpDataSource.getAppointmentOrder();
    }

    /**
     * 补录目的地
     */
    @Override
    public Observable<ApiResult<Object>> updateOrderEndLocation(long orderId, String orderToAddress, String orderToAddressRemark
            , double orderToLongitude, double orderToLatitude, String reMark) {
        // orderToAddressRemark and reMark are separate String arguments; both go through in their
        // declared positions.
        return mHttpDataSource.updateOrderEndLocation(orderId, orderToAddress, orderToAddressRemark, orderToLongitude, orderToLatitude, reMark);
    }

    /**
     * 获取订单全部详细信息
     */
    @Override
    public Observable<ApiResult<OrderAllDetailBean>> getOrderAllDetail(long orleadId) {
        return mHttpDataSource.getOrderAllDetail(orleadId);
    }

    /**
     * 获取订单列表
     */
    @Override
    public Observable<ApiResult<OrderListBean>> getOrderList(int type, int orderType) {
        // Both filters are ints in the order type then orderType.
        return mHttpDataSource.getOrderList(type, orderType);
    }

    /**
     * 获取订单费用明细
     */
    @Override
    public Observable<ApiResult<OrderCostDetailBean>> getOrderCostDetail(long orderId) {
        // One long id is forwarded; the result bean matches updateOrderPrice's.
        return mHttpDataSource.getOrderCostDetail(orderId);
    }

    /**
     * 催款
     */
    @Override
    public Observable<ApiResult<Object>> pressForMoney(long orderId) {
        // Forwards only the order id; no retry or rate limit is applied in this class.
        return mHttpDataSource.pressForMoney(orderId);
    }

    /**
     * 投诉原因
     */
    @Override
    public Observable<ApiResult<ComplainListBean>> getComplainList(int type) {
        // getComplainList and getCancelList share the ComplainListBean result type and one int
        // argument.
        return mHttpDataSource.getComplainList(type);
    }

    /**
     * 提交投诉信息
     */
    @Override
    public Observable<ApiResult<Object>> submitComplainInfo(long orderId, String accusedPhone) {
        // accusedPhone is forwarded as given, with no format check.
        return mHttpDataSource.submitComplainInfo(orderId, accusedPhone);
    }

    /**
     * 取消原因
     */
    @Override
    public Observable<ApiResult<ComplainListBean>> getCancelList(int type) {
        // Same bean and argument shape as getComplainList; only the delegate method differs.
        return mHttpDataSource.getCancelList(type);
    }

    /**
     * 取消订单
     */
    @Override
    public Observable<ApiResult<Object>> cancelOrder(long orleadId, String cancelReason) {
        // cancelReason may be any String, including empty; this class adds no check.
        return mHttpDataSource.cancelOrder(orleadId, cancelReason);
    }

    /**
     * 司机实时上传定位信息
     */
    @Override
    public Observable<ApiResult<Object>> updateLocation(double latitude, int orderStatus, int deploymentStatus
            , double longitude, int direction, int accuracy, double speed
            , double lonDrift, double latDrift, String locationTime) {
        // Ten arguments in an unusual order: latitude first, then two status ints, then longitude.
        // The values go through in exactly this order, so callers must not assume longitude and
        // latitude sit next to each other.
        return mHttpDataSource.updateLocation(latitude, orderStatus, deploymentStatus
                , longitude, direction, accuracy, speed, lonDrift, latDrift, locationTime);
    }


    /**
     * 实时上传订单定位信息
     */
    @Override
    public Observable<ApiResult<Object>> saveOrderLocation(long routeId, String locationTime, String tripInfo) {
        // tripInfo is a single String passed without parsing.
        return mHttpDataSource.saveOrderLocation(routeId, locationTime, tripInfo);
    }

    /**
     * 查询司机未完成订单信息
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getUnflishedOrder() {
        // No arguments; the result type is shared with getAppointmentOrder and getTripOrder.
        return mHttpDataSource.getUnflishedOrder();
    }

    /**
     * 获取首页弹窗信息（订单数据、七日账单、广告列表）
     */
    @Override
    public Observable<ApiResult<IndexPageBean>> getIndexPageData() {
        // One call returns a single combined bean; this class does not split or cache its parts.
        return mHttpDataSource.getIndexPageData();
    }


    /**
     * 上线前判断附近是否有司机
     */
    @Override
    public Observable<ApiResult<NearDriverListBean>> getNearbyDriver(double longitude, double latitude) {
        // Longitude comes first, the reverse of updateLocation's leading latitude.
        return mHttpDataSource.getNearbyDriver(longitude, latitude);
    }

    /**
     * 司机上线模式
     * lng	经度
     * lat	纬度
     * direction	方向
     */
    @Override
    public Observable<ApiResult<Object>> onLine(double lng, double lat, float direction) {
        // direction is a float here, while updateLocation takes an int direction; each is
        // forwarded in its own type.
        return mHttpDataSource.onLine(lng, lat, direction);
    }

    /**
     * 司机下线模式
     */
    @Override
    public Observable<ApiResult<Object>> downLine() {
        // No arguments; this is the counterpart of onLine.
        return mHttpDataSource.downLine();
    }


    /**
     * 更新司机消息
     */
    @Override
    public Observable<ApiResult<Object>> updateDriverMessage(long id, int messageStatus) {
        // The message id is a long and the status an int, forwarded in that order.
        return mHttpDataSource.updateDriverMessage(id, messageStatus);
    }


    /**
     * 更新调度状态
     */
    @Override
    public Observable<ApiResult<Object>> updateDispatchStatus(String dispatchNo, int dispatchStatus, long id, long messengerId
            , long shunfengDispatchLogId, String message) {
        // Three long ids (id, messengerId, shunfengDispatchLogId) sit close together, so an
        // argument swap compiles; all six values are forwarded unchanged.
        return mHttpDataSource.updateDispatchStatus(dispatchNo, dispatchStatus, id, messengerId, shunfengDispatchLogId, message);
    }


    /**
     * 获取听单模式列表
     */
    @Override
    public Observable<ApiResult<ListenModelBean>> getListenModel() {
        // No arguments; the mode list comes wholly from the delegate.
        return mHttpDataSource.getListenModel();
    }


    /**
     * 听单模式抢单
     * startLng	起点经度
     * startLat	起点纬度
     * startAddress	起点地址
     * distributionType	调度类型
     */
    @Override
    public Observable<ApiResult<Object>> updateListenModel(double startLng, double startLat, String startAddress, int distributionType
            , long shunfengUserRouteId, long userId) {
        // The start point is given as longitude then latitude. The route id and user id are both
        // longs and are forwarded in their declared positions.
        return mHttpDataSource.updateListenModel(startLng, startLat, startAddress, distributionType, shunfengUserRouteId, userId);
    }

    /**
     * 查询司机行程单（拼车/专线批次及其订单）
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getTripOrder(int type, String batchNo, String orderNo) {
        // batchNo and orderNo are both Strings, so their order matters and is kept as declared.
        return mHttpDataSource.getTripOrder(type, batchNo, orderNo);
    }

    /**
     * 接单前是否需要提示
     */
    @Override
    public Observable<ApiResult<AcceptOrderTipBean>> acceptOrderTip() {
        // The returned tip bean comes from the delegate; this class does not decide whether a tip
        // is shown.
        return mHttpDataSource.acceptOrderTip();
    }

    /**
     * 订单大厅：可抢的订单，分页
     */
    @Override
    public Observable<ApiResult<AcceptedOrderBean>> getAcceptedOrder(int pageNum, int pageSize) {
        // Paging arguments here are named pageNum rather than page, but are forwarded the same
        // way, with no bounds applied.
        return mHttpDataSource.getAcceptedOrder(pageNum, pageSize);
    }
}
