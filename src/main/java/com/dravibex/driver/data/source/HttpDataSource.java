/*
 * Declares the driver app's server calls as one interface, so callers depend on it and not on how
 * requests are sent. Judging by their signatures, the calls cover going online and offline and
 * reporting position, taking an order through acceptance, arrival and settlement, balance and
 * withdrawals, registration and login, feedback, complaints and messages, and ads and version
 * checks. Several calls share a body type, and several names are overloaded with different
 * parameter types, so the argument types decide which method runs.
 */
package com.dravibex.driver.data.source;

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
import com.zhouyou.http.b.a_2;
import com.zhouyou.http.model.ApiResult;

import java.io.File;

/**
 * Remote calls made by the driver app. Each returns Observable<ApiResult<T>>, where T is the body type the
 * caller reads; Object means no typed body is declared.
 */
public interface HttpDataSource {

    Observable<ApiResult<Object>> changeOnlineType();

    /**
     * Overloaded by the five-argument arrivedEnd below; this form sends only the order id.
     */
    Observable<ApiResult<Object>> arrivedStart(long orderId);

    Observable<ApiResult<Object>> arrivedEnd(long orderId);

  /**
   * This second arrivedEnd overload also passes the drop-off point, longitude before latitude,
   * followed by the address name and detail.
   */
  Observable<ApiResult<Object>> arrivedEnd(long orderId,double endLongitude, double endLatitude,String endAddress, String endAddressDetail);

    /**
     * Returns the same OrderCostDetailBean body as getOrderCostDetail, so callers can parse both
     * responses the same way.
     */
    Observable<ApiResult<OrderCostDetailBean>> updateOrderPrice(long orderId, double distance, long payCouponId, String authKey);

    Observable<ApiResult<Object>> logout();

    Observable<ApiResult<Object>> changePassword(String oldPassword, String newPassword, String confirmPassword);

    Observable<ApiResult<Object>> submitFeedback(String suggestion,String contact);

    Observable<ApiResult<FeedbackLogListBean>> findDriverFeedbackLogList();

    Observable<ApiResult<FeedbackLogInfoBean>> getFeedbackLogInfo(String dfId);

    Observable<ApiResult<Object>> submitComplainInfo(long orderId, String complainContext);

    Observable<ApiResult<MyComplainLogListBean>> getComplainLogList();

    Observable<ApiResult<ComplainLogInfoBean>> getComplainLogInfo(String complainId);

    /**
     * queryMode, sourceType and queryType are bare ints whose codes this interface does not
     * define.
     */
    Observable<ApiResult<CapitalDetailListBean>> getCapitalDetailList(int queryMode,long id,int sourceType,int queryType);

    /**
     * The amount is passed as a String, not a number, so its text format, such as decimal places,
     * is left to the caller.
     */
    Observable<ApiResult<Object>> submitWithdraw(String bankAccount, String bankAccountName, String remitAmount,String payPassword);

    Observable<ApiResult<RecentlyWithdrawBean>> getRecentlyWithdraw();

    Observable<ApiResult<BankNameByCardNoBean>> getBankNameByCardNo(String cardNo);

    Observable<ApiResult<BankListBean>> getBankList(int type,int level);

    Observable<ApiResult<WithdrawDetailBean>> getWithdrawDetail(long id);

    /**
     * Takes an int id alongside queryMode, while getWithdrawDetail takes a long id, so ids from
     * one call do not always fit the other.
     */
    Observable<ApiResult<WithdrawListBean>> getWithdrawList(int queryMode,int id);

    Observable<ApiResult<AccountBalanceBean>> getAccountBalance();

    /**
     * Coordinates go longitude first here, as in getNearbyDriver, getEstimateAmount and
     * createDjOrder; updateLocation reverses the order, so check each signature before passing
     * values.
     */
    Observable<ApiResult<Object>> onLine(double longitude, double latitude, float accuracy);

    Observable<ApiResult<Object>> downLine();

    Observable<ApiResult<OrderCostDetailBean>> getOrderCostDetail(long orderId);

    Observable<ApiResult<OrderAllDetailBean>> getOrderAllDetail(long orderId);

    /**
     * Takes the file together with a callback object and returns an UploadPhotoBean body.
     */
    Observable<ApiResult<UploadPhotoBean>> uploadPhoto(File file, a_2 callback);

    Observable<ApiResult<MyInfoBean>> info();

    Observable<ApiResult<MyEvaluateInfoBean>> getEvaluate();

    Observable<ApiResult<EstimateAmountBean>> getEstimateAmount(int bigTypeId,int smallTypeId,double startLon, double startLat);

    Observable<ApiResult<Object>> isLogin();

    Observable<ApiResult<IsRegisterServiceBean>> isRegisterService();

    Observable<ApiResult<Object>> isRegister(String phone);

    Observable<ApiResult<Object>> register(String phone, String smsCode, String password);

    /**
     * Takes twenty-one arguments, most of them Strings. Java checks only types, so swapping two
     * adjacent Strings, such as the front and back ID photo URLs, compiles and sends wrong data;
     * match each argument to its parameter name.
     */
    Observable<ApiResult<Object>> registerService(String companyId, String did, String name, String idcardNo, String photoUrl, String idcardHeadUrl, String idcardForegroundUrl, String idcardBackgroundUrl,
                                         String driverLicenseNumber, String driverLicenseStart, String driverLicenseEnd, String driverLicenseImage1Url,long carId,String driverLicenseImage2Url,
                                         String carAgeLimitStart,String carAgeLimitEnd,String businessOperation,String businessOperationUrl,long inviteDid,int registerType,String inviteCode);

    /**
     * Carries the same positional risk as registerService: phone, password, OS version, name and
     * platform are consecutive Strings, and longitude comes before latitude.
     */
    Observable<ApiResult<LoginBean>> login(String phoneNumber, String password, String osVersion,String name, String platform,String pushId,double longitude,double latitude,int loginType,String smsCode);

    Observable<ApiResult<AssessmentBean>> getAssessment(long orderId,long pjId);

    Observable<ApiResult<CityListByRegisteTypeBean>> getListByRegisteType(int type);

    Observable<ApiResult<RegistedTypeBean>> getRegistedType();

    Observable<ApiResult<GetRegistedInfoBean>> getRegistedInfo();

    Observable<ApiResult<CarModelListBean>> getCarModelList(String makerId);

    Observable<ApiResult<CarListBean>> getCarList(String didName);

    Observable<ApiResult<Object>> validateSmsCode(String phone, String smsCode, int type);

    Observable<ApiResult<Object>> getSmsCode(String phone, int type);

    /**
     * cashAmount, startPriceAmount and realDistance are consecutive doubles, so only the parameter
     * names guard their order.
     */
    Observable<ApiResult<PayBean>> settlingOrder(long orderId, int payType, double cashAmount,double startPriceAmount,double realDistance);

    /**
     * getUnflishedOrder, getAppointmentOrder and getTripOrder all return UnfinishedOrderBean, so
     * one parser handles all three responses.
     */
    Observable<ApiResult<UnfinishedOrderBean>> getUnflishedOrder();

    /**
     * Overloaded by id type with pickUpPassengers(String) further down: a long argument selects
     * this one, and a String selects the other.
     */
    Observable<ApiResult<Object>> pickUpPassengers(long orderId);

    /**
     * Same id-type overloading as pickUpPassengers, paired with acceptOrder(String) below.
     */
    Observable<ApiResult<Object>> acceptOrder(long orderId);

    Observable<ApiResult<AuditProgressBean>> auditProgress(int type);

    Observable<ApiResult<ChatMessageBean>> getChatMessage();

    Observable<ApiResult<UnfinishedOrderBean>> getAppointmentOrder();

    /**
     * getComplainList and getCancelList take an int order id, unlike the long ids of most order
     * calls, so a caller holding a long must narrow it first; both return ComplainListBean.
     */
    Observable<ApiResult<ComplainListBean>> getComplainList(int orderId);

    Observable<ApiResult<ComplainListBean>> getCancelList(int orderId);

    Observable<ApiResult<QuestionBean>> getQuestion(int relatedId);

    Observable<ApiResult<Object>> getChageTypeList();

    Observable<ApiResult<OrderListBean>> getOrderList(int orderStatus,int type);

    Observable<ApiResult<DriverMessagesBean>> getDriverMessage(int type,int flag);

    Observable<ApiResult<Object>> cancelOrder(long orderId, String remark);

    Observable<ApiResult<IndexPageBean>> getIndexPageData();

    Observable<ApiResult<Object>> pressForMoney(long orderId);

    /**
     * Takes eighteen arguments: the area id, then start and end points as longitude/latitude
     * pairs, then place names and details, then type ids, time, distance and amounts; addPeople is
     * a String.
     */
    Observable<ApiResult<CreateDjOrderBean>> createDjOrder(String calledAreaId, double startPlaceLng, double startPlaceLat,
                                                  double endPlaceLng, double endPlaceLat,
                                                  String startPlace, String startPlaceDetail, String endPlace, String endPlaceDetail,
                                                  int customerType, int carTypeId, long departureTime,
                                                  double distance, double originalAmount, double startPriceAmount,
                                                  String messageToDriver, String addPeople, String calledAreaName);

    /**
     * These String-id overloads are chosen when the id is held as text; a long id selects the
     * versions declared earlier.
     */
    Observable<ApiResult<Object>> pickUpPassengers(String orderId);

    Observable<ApiResult<Object>> acceptOrder(String orderId);


    Observable<ApiResult<ListenModelBean>> getListenModel();

    Observable<ApiResult<NearDriverListBean>> getNearbyDriver(double longitude, double latitude);

    /**
     * Takes ten arguments, with latitude before longitude, the reverse of onLine; netType,
     * gpsFlag, remark and direction are ints whose codes are not defined here.
     */
    Observable<ApiResult<Object>> updateLocation(double speed,int netType,int gpsFlag,double accuracy,int remark,int direction,double altitude,double lat,double lon,String memo);

    /**
     * Takes the coordinates as Strings, longitude first, so the caller decides their text format.
     */
    Observable<ApiResult<Object>> saveOrderLocation(long orderId, String longitude,String latitude);

    Observable<ApiResult<Object>> updatePushId(String name, String channel);

    Observable<ApiResult<Object>> updateDriverMessage(long noticeId, int status);

    /**
     * id and orderInfo are Strings, while updateId, data and allocationId are three consecutive
     * longs, which can be swapped without a compile error.
     */
    Observable<ApiResult<Object>> updateDispatchStatus(String id,int orderAllocationFailReason,long updateId,long data,long allocationId,String orderInfo);

    Observable<ApiResult<AdBean>> getAd(String adFlag, String photoId, int status);

    Observable<ApiResult<Object>> updateListenModel(double axis,double ay,String partition,int model,long did,long carType);

    Observable<ApiResult<Object>> checkDriverStatus();

    Observable<ApiResult<CheckAppVersionBean>> checkAppVersion();

    Observable<ApiResult<Object>> updatePushLog(long orderId,int behavior);

    Observable<ApiResult<Object>> changePhone(String username,String smsCode);

    Observable<ApiResult<Object>> forgetPassword(String username, String smscode, String pwdOne);

    /**
     * Sends distance as a double and time as a long; this interface fixes no units for either.
     */
    Observable<ApiResult<Object>> arrivedEndUpdateZxDistance(long orderId,double distance,long time);

    /**
     * Unlike the five-argument arrivedEnd, this takes the place name and detail first, then
     * longitude, latitude and a POI id.
     */
    Observable<ApiResult<Object>> updateOrderEndLocation(long orderId,String endPlace,String endPlaceDetail,double endPlaceLng,double endPlaceLat,String endPlacePoiId);

    Observable<ApiResult<Object>> goToEndLocation(long orderId);

    Observable<ApiResult<CreateZxOrderBean>> createZxOrder();


    /**
     * Both batchNo and orderNo are Strings here, even though order ids are longs in most other
     * calls.
     */
    Observable<ApiResult<UnfinishedOrderBean>> getTripOrder(int type, String batchNo, String orderNo);

    Observable<ApiResult<AcceptOrderTipBean>> acceptOrderTip();

    /**
     * pageNum and pageSize are plain ints; whether page numbering starts at 0 or 1 is not fixed
     * here.
     */
    Observable<ApiResult<AcceptedOrderBean>> getAcceptedOrder(int pageNum, int pageSize);
}
