package com.dravibex.driver.data.source;

import a.a.l;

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
 * Remote calls made by the driver app. Each returns l<ApiResult<T>>, where T is the body type the
 * caller reads; Object means no typed body is declared.
 */
public interface HttpDataSource {

    l<ApiResult<Object>> changeOnlineType();

    l<ApiResult<Object>> arrivedStart(long orderId);

    /**
     * Overload without coordinates; the five-argument form also sends the end point.
     */
    l<ApiResult<Object>> arrivedEnd(long orderId);

  /**
   * Longitude comes before latitude, then the address and its detail.
   */
  l<ApiResult<Object>> arrivedEnd(long orderId,double endLongitude, double endLatitude,String endAddress, String endAddressDetail);

    /**
     * Returns the same body type as getOrderCostDetail, with the cost recomputed from the given
     * distance and coupon.
     */
    l<ApiResult<OrderCostDetailBean>> updateOrderPrice(long orderId, double distance, long payCouponId, String authKey);

    l<ApiResult<Object>> logout();

    l<ApiResult<Object>> changePassword(String oldPassword, String newPassword, String confirmPassword);

    l<ApiResult<Object>> submitFeedback(String suggestion,String contact);

    l<ApiResult<FeedbackLogListBean>> findDriverFeedbackLogList();

    l<ApiResult<FeedbackLogInfoBean>> getFeedbackLogInfo(String dfId);

    l<ApiResult<Object>> submitComplainInfo(long orderId, String complainContext);

    l<ApiResult<MyComplainLogListBean>> getComplainLogList();

    l<ApiResult<ComplainLogInfoBean>> getComplainLogInfo(String complainId);

    /**
     * queryMode, sourceType and queryType are all ints, so the compiler accepts them swapped; only
     * position keeps them apart.
     */
    l<ApiResult<CapitalDetailListBean>> getCapitalDetailList(int queryMode,long id,int sourceType,int queryType);

    /**
     * remitAmount is passed as a String, not a number.
     */
    l<ApiResult<Object>> submitWithdraw(String bankAccount, String bankAccountName, String remitAmount,String payPassword);

    l<ApiResult<RecentlyWithdrawBean>> getRecentlyWithdraw();

    l<ApiResult<BankNameByCardNoBean>> getBankNameByCardNo(String cardNo);

    l<ApiResult<BankListBean>> getBankList(int type,int level);

    l<ApiResult<WithdrawDetailBean>> getWithdrawDetail(long id);

    /**
     * id is an int here, while getWithdrawDetail takes a long.
     */
    l<ApiResult<WithdrawListBean>> getWithdrawList(int queryMode,int id);

    l<ApiResult<AccountBalanceBean>> getAccountBalance();

    /**
     * Longitude first, then latitude; accuracy is a float.
     */
    l<ApiResult<Object>> onLine(double longitude, double latitude, float accuracy);

    l<ApiResult<Object>> downLine();

    l<ApiResult<OrderCostDetailBean>> getOrderCostDetail(long orderId);

    l<ApiResult<OrderAllDetailBean>> getOrderAllDetail(long orderId);

    l<ApiResult<UploadPhotoBean>> uploadPhoto(File file, a_2 callback);

    l<ApiResult<MyInfoBean>> info();

    l<ApiResult<MyEvaluateInfoBean>> getEvaluate();

    l<ApiResult<EstimateAmountBean>> getEstimateAmount(int bigTypeId,int smallTypeId,double startLon, double startLat);

    l<ApiResult<Object>> isLogin();

    l<ApiResult<Object>> isRegister(String phone);

    l<ApiResult<Object>> register(String phone, String smsCode, String password);

    /**
     * Has 21 positional parameters, mostly Strings. Two swapped Strings still compile, so callers
     * must match this order exactly. carId and inviteDid are longs; registerType is an int.
     */
    l<ApiResult<Object>> registerService(String companyId, String did, String name, String idcardNo, String photoUrl, String idcardHeadUrl, String idcardForegroundUrl, String idcardBackgroundUrl,
                                         String driverLicenseNumber, String driverLicenseStart, String driverLicenseEnd, String driverLicenseImage1Url,long carId,String driverLicenseImage2Url,
                                         String carAgeLimitStart,String carAgeLimitEnd,String businessOperation,String businessOperationUrl,long inviteDid,int registerType,String inviteCode);

    /**
     * Runs of Strings and the longitude/latitude pair are checked only by position.
     */
    l<ApiResult<LoginBean>> login(String phoneNumber, String password, String osVersion,String name, String platform,String pushId,double longitude,double latitude,int loginType,String smsCode);

    l<ApiResult<AssessmentBean>> getAssessment(long orderId,long pjId);

    l<ApiResult<CityListByRegisteTypeBean>> getListByRegisteType(int type);

    l<ApiResult<RegistedTypeBean>> getRegistedType();

    l<ApiResult<GetRegistedInfoBean>> getRegistedInfo();

    l<ApiResult<CarModelListBean>> getCarModelList(String makerId);

    l<ApiResult<CarListBean>> getCarList(String didName);

    l<ApiResult<Object>> validateSmsCode(String phone, String smsCode, int type);

    l<ApiResult<Object>> getSmsCode(String phone, int type);

    /**
     * cashAmount, startPriceAmount and realDistance are three doubles in a row, and their order is
     * not type-checked.
     */
    l<ApiResult<PayBean>> settlingOrder(long orderId, int payType, double cashAmount,double startPriceAmount,double realDistance);

    l<ApiResult<UnfinishedOrderBean>> getUnflishedOrder();

    /**
     * Overloaded on the id type: long here, String further down. A change to one form usually
     * belongs in both.
     */
    l<ApiResult<Object>> pickUpPassengers(long orderId);

    /**
     * Same overload pair as pickUpPassengers: a long id here, a String id further down.
     */
    l<ApiResult<Object>> acceptOrder(long orderId);

    l<ApiResult<AuditProgressBean>> auditProgress(int type);

    l<ApiResult<ChatMessageBean>> getChatMessage();

    l<ApiResult<UnfinishedOrderBean>> getAppointmentOrder();

    /**
     * orderId is an int here and in getCancelList, unlike the long used by most order calls.
     */
    l<ApiResult<ComplainListBean>> getComplainList(int orderId);

    l<ApiResult<ComplainListBean>> getCancelList(int orderId);

    l<ApiResult<QuestionBean>> getQuestion(int relatedId);

    l<ApiResult<Object>> getChageTypeList();

    l<ApiResult<OrderListBean>> getOrderList(int orderStatus,int type);

    l<ApiResult<DriverMessagesBean>> getDriverMessage(int type,int flag);

    l<ApiResult<Object>> cancelOrder(long orderId, String remark);

    l<ApiResult<IndexPageBean>> getIndexPageData();

    l<ApiResult<Object>> pressForMoney(long orderId);

    /**
     * Each point is given as longitude then latitude. Six doubles follow in a row, so order is the
     * only check. addPeople is a String.
     */
    l<ApiResult<CreateDjOrderBean>> createDjOrder(String calledAreaId, double startPlaceLng, double startPlaceLat,
                                                  double endPlaceLng, double endPlaceLat,
                                                  String startPlace, String startPlaceDetail, String endPlace, String endPlaceDetail,
                                                  int customerType, int carTypeId, long departureTime,
                                                  double distance, double originalAmount, double startPriceAmount,
                                                  String messageToDriver, String addPeople, String calledAreaName);

    l<ApiResult<Object>> pickUpPassengers(String orderId);

    l<ApiResult<Object>> acceptOrder(String orderId);


    l<ApiResult<ListenModelBean>> getListenModel();

    l<ApiResult<NearDriverListBean>> getNearbyDriver(double longitude, double latitude);

    /**
     * Latitude comes before longitude here, the reverse of onLine and getNearbyDriver.
     */
    l<ApiResult<Object>> updateLocation(double speed,int netType,int gpsFlag,double accuracy,int remark,int direction,double altitude,double lat,double lon,String memo);

    /**
     * Coordinates are sent as Strings, longitude first.
     */
    l<ApiResult<Object>> saveOrderLocation(long orderId, String longitude,String latitude);

    l<ApiResult<Object>> updatePushId(String name, String channel);

    l<ApiResult<Object>> updateDriverMessage(long noticeId, int status);

    l<ApiResult<Object>> updateDispatchStatus(String id,int orderAllocationFailReason,long updateId,long data,long allocationId,String orderInfo);

    l<ApiResult<AdBean>> getAd(String adFlag, String photoId, int status);

    l<ApiResult<Object>> updateListenModel(double axis,double ay,String partition,int model,long did,long carType);

    l<ApiResult<Object>> checkDriverStatus();

    l<ApiResult<CheckAppVersionBean>> checkAppVersion();

    l<ApiResult<Object>> updatePushLog(long orderId,int behavior);

    l<ApiResult<Object>> changePhone(String username,String smsCode);

    l<ApiResult<Object>> forgetPassword(String username, String smscode, String pwdOne);

    l<ApiResult<Object>> arrivedEndUpdateZxDistance(long orderId,double distance,long time);

    /**
     * Sends the end place name and detail, then longitude, latitude and POI id.
     */
    l<ApiResult<Object>> updateOrderEndLocation(long orderId,String endPlace,String endPlaceDetail,double endPlaceLng,double endPlaceLat,String endPlacePoiId);

    l<ApiResult<Object>> goToEndLocation(long orderId);

    l<ApiResult<CreateZxOrderBean>> createZxOrder();

}
