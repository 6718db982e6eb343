/*
 * Implements HttpDataSource for the driver side of the service: sign-up and login, profile and
 * messages, wallet and withdrawals, orders through each trip stage, location reports and listening
 * mode. Most methods that take arguments copy them into an org.json JSONObject under fixed keys
 * and turn it into a string. Methods without arguments use an empty string instead. Each method
 * then chains a_2.b with a route string, a with that body, and a with a c_2 built from a Gson
 * TypeToken for ApiResult of the response bean, and returns the resulting RxJava Observable. The
 * only state is the static INSTANCE, so callers just obtain the object through getInstance.
 */
package com.dravibex.driver.data.source.http;

import io.reactivex.Observable;

import com.google.gson.reflect.TypeToken;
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
import com.zhouyou.http.a_2;
import com.zhouyou.http.c.c_2;
import com.zhouyou.http.model.ApiResult;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpDataSourceImpl  implements HttpDataSource{

    /**
     * Holds the one shared instance. volatile guarantees that another thread reading a non-null
     * value also sees the finished constructor, which the double-checked locking in getInstance
     * depends on.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    /**
     * Double-checked locking. The first, unlocked check skips the monitor once INSTANCE is set.
     * The second check inside the lock stops two threads that both saw null from each building an
     * object. Because the class has no other fields, every instance behaves the same.
     */
    public static HttpDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the shared reference so the next getInstance call builds a fresh object. References
     * already handed out keep working, since the object carries no state of its own.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so outside code cannot construct the class directly and must go through
     * getInstance.
     */
    private HttpDataSourceImpl() {

    }

    /**
     * Sends an empty string as the body, as every argument-free method here does. The anonymous
     * TypeToken subclass captures the full ApiResult<Object> type at runtime, which a plain class
     * literal would lose to erasure.
     */
    @Override
    public Observable<ApiResult<Object>> isLogin() {
        return a_2.b("isLogin")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Same shape as isLogin, but the Type handed to c_2 names IsRegisterServiceBean, matching the
     * parameterised ApiResult in the return type.
     */
    @Override
    public Observable<ApiResult<IsRegisterServiceBean>> isRegisterService() {
        return a_2.b("isRegisterService")
                .a("")
                .a(new c_2<ApiResult<IsRegisterServiceBean>>(new TypeToken<ApiResult<IsRegisterServiceBean>>() {
                }.getType()) {
                });
    }

    /**
     * No arguments, empty body; the ApiResult is parameterised with RegistedTypeBean.
     */
    @Override
    public Observable<ApiResult<RegistedTypeBean>> getRegistedType() {
        return a_2.b("getRegistedType")
                .a("")
                .a(new c_2<ApiResult<RegistedTypeBean>>(new TypeToken<ApiResult<RegistedTypeBean>>() {
                }.getType()) {
                });

    }

    /**
     * Empty body; the reply type is GetRegistedInfoBean.
     */
    @Override
    public Observable<ApiResult<GetRegistedInfoBean>> getRegistedInfo() {
        return a_2.b("getRegistedInfo")
                .a("")
                .a(new c_2<ApiResult<GetRegistedInfoBean>>(new TypeToken<ApiResult<GetRegistedInfoBean>>() {
                }.getType()) {
                });

    }

    /**
     * Collects twenty-one registration values into one body: eight picture fields, the car
     * details, identity data, area and company ids, driver type, the two dates, maxBigType and
     * ownerName.
     */
    @Override
    public Observable<ApiResult<Object>> registerService(String headPortrait, String driverLicenseUrl, String drivingLicenseUrl, String frontOfIdCardPicUrl, String handHeldIdCarPicUrl, String qualificationUrl, String carPicUrl, String platePicUrl, String carBrand, String carModel, String plateNo, String carColor, long drivingDate, String idCardNo, String areaId, String companyId, String realName, String driverType, long driverDate, int maxBigType, String ownerName) {
        // Keys match the parameter names exactly. A null String argument leaves its key out,
        // because JSONObject.put with a null value removes the mapping rather than storing JSON
        // null.
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("headPortrait", headPortrait);
            bodyParams.put("driverLicenseUrl", driverLicenseUrl);
            bodyParams.put("drivingLicenseUrl", drivingLicenseUrl);
            bodyParams.put("frontOfIdCardPicUrl", frontOfIdCardPicUrl);
            bodyParams.put("handHeldIdCarPicUrl", handHeldIdCarPicUrl);
            bodyParams.put("qualificationUrl", qualificationUrl);
            bodyParams.put("carPicUrl", carPicUrl);
            bodyParams.put("platePicUrl", platePicUrl);
            bodyParams.put("carBrand", carBrand);
            bodyParams.put("carModel", carModel);
            bodyParams.put("plateNo", plateNo);
            bodyParams.put("carColor", carColor);
            // drivingDate and driverDate are longs, so they go out as bare JSON integers, not
            // formatted dates. For example, 1500000000000 appears as that number in the body.
            bodyParams.put("drivingDate", drivingDate);
            bodyParams.put("idCardNo", idCardNo);
            bodyParams.put("areaId", areaId);
            bodyParams.put("companyId", companyId);
            bodyParams.put("realName", realName);
            bodyParams.put("driverType", driverType);
            bodyParams.put("driverDate", driverDate);
            bodyParams.put("maxBigType", maxBigType);
            bodyParams.put("ownerName", ownerName);
        } catch (JSONException e) {
            // A JSONException would stop filling at the failing key; it is printed and swallowed,
            // and the call below is still built with whatever keys were stored. Here only String,
            // long and int values are put under literal keys, so put has no non-finite double to
            // reject.
            e.printStackTrace();
        }
        // The whole form travels as one JSON string. The ApiResult is parameterised with Object,
        // so no bean is attached for the caller.
        return a_2.b("registerService")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Sends the int under the key type. For example, type 2 gives a body holding "type":2.
     */
    @Override
    public Observable<ApiResult<CityListByRegisteTypeBean>> getListByRegisteType(int type) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getListByRegisteType")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<CityListByRegisteTypeBean>>(new TypeToken<ApiResult<CityListByRegisteTypeBean>>() {
                }.getType()) {
                });

    }

    /**
     * Sends the single int under the key maxBigTyp and types the reply as AuditProgressBean.
     */
    @Override
    public Observable<ApiResult<AuditProgressBean>> auditProgress(int maxBigTyp) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("maxBigTyp",maxBigTyp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("auditProgress")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<AuditProgressBean>>(new TypeToken<ApiResult<AuditProgressBean>>() {
                }.getType()) {
                });

    }

    /**
     * Sends the phone alone. With Object as the payload type, no bean is attached to the result.
     */
    @Override
    public Observable<ApiResult<Object>> isRegister(String phone) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("isRegister")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Builds the login body from ten values: phone, password, smsCode and loginType, device number
     * and name, the two push ids, and the landing coordinates.
     */
    @Override
    public Observable<ApiResult<LoginBean>> login(String phone, String password, String deviceNo,String deviceName,String pushIdGT,String pushIdJG,double landingLongitude,double landingLatitude,int  loginType,String  smsCode) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("password", password);
            bodyParams.put("deviceNo", deviceNo);
            bodyParams.put("deviceName", deviceName);
            bodyParams.put("pushIdGT", pushIdGT);
            bodyParams.put("pushIdJG", pushIdJG);
            // Coordinates go through put(String, double), which throws for NaN or infinite values.
            // A NaN landingLongitude aborts here, so the body keeps phone through pushIdJG and
            // loses both coordinates, loginType and smsCode.
            bodyParams.put("landingLongitude", landingLongitude);
            bodyParams.put("landingLatitude", landingLatitude);
            bodyParams.put("loginType", loginType);
            bodyParams.put("smsCode", smsCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("login")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<LoginBean>>(new TypeToken<ApiResult<LoginBean>>() {
                }.getType()) {
                });
    }

    /**
     * Sends nothing; the body is the empty string.
     */
    @Override
    public Observable<ApiResult<Object>> logout() {
        return a_2.b("logout")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Sends phone, smsCode and type. getSmsCode sends the same phone and type keys without the
     * code.
     */
    @Override
    public Observable<ApiResult<Object>> validateSmsCode(String phone, String smsCode, int type) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("smsCode", smsCode);
            bodyParams.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("validateSmsCode")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Profile read with an empty body; the payload is typed as MyInfoBean.
     */
    @Override
    public Observable<ApiResult<MyInfoBean>> info() {
        return a_2.b("driver/info")
                .a("")
                .a(new c_2<ApiResult<MyInfoBean>>(new TypeToken<ApiResult<MyInfoBean>>() {
                }.getType()) {
                });

    }

    /**
     * Sends phone and smsCode only. Unlike register, it carries no password.
     */
    @Override
    public Observable<ApiResult<Object>> changePhone(String phone, String smsCode) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("smsCode", smsCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/changePhone")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Sends the old and new password plus an SMS code. All three are strings, so a null one is
     * dropped from the body rather than sent as JSON null.
     */
    @Override
    public Observable<ApiResult<Object>> changePassword(String oldPassword, String newPassword, String smsCode) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("oldPassword", oldPassword);
            bodyParams.put("newPassword", newPassword);
            bodyParams.put("smsCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/changePassword")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Keys are put as phone, smsCode, password, unlike the parameter order for the last two. A
     * JSON object is unordered, so only the key names matter.
     */
    @Override
    public Observable<ApiResult<Object>> register(String phone, String password, String smsCode) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("smsCode", smsCode);
            bodyParams.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("register")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Same three keys as register, but sent to common/forgetPassword, so only the route tells the
     * two calls apart.
     */
    @Override
    public Observable<ApiResult<Object>> forgetPassword(String phone, String password, String smsCode) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("smsCode", smsCode);
            bodyParams.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/forgetPassword")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply is typed as MyEvaluateInfoBean.
     */
    @Override
    public Observable<ApiResult<MyEvaluateInfoBean>> getEvaluate() {
        return a_2.b("driver/getEvaluate")
                .a("")
                .a(new c_2<ApiResult<MyEvaluateInfoBean>>(new TypeToken<ApiResult<MyEvaluateInfoBean>>() {
                }.getType()) {
                });

    }

    /**
     * Fetches the list in one call. Unlike getDriverMessage, it sends no page number or size.
     */
    @Override
    public Observable<ApiResult<MyComplainLogListBean>> getComplainLogList() {
        return a_2.b("common/getComplainLogList")
                .a("")
                .a(new c_2<ApiResult<MyComplainLogListBean>>(new TypeToken<ApiResult<MyComplainLogListBean>>() {
                }.getType()) {
                });

    }

    @Override
    public Observable<ApiResult<ComplainLogInfoBean>> getComplainLogInfo(String complainLogId) {
        return a_2.b("common/getComplainLogInfo")
                .a("")
                .a(new c_2<ApiResult<ComplainLogInfoBean>>(new TypeToken<ApiResult<ComplainLogInfoBean>>() {
                }.getType()) {
                });
    }

    /**
     * Paged fetch. pageNum 1 and pageSize 20 give a body holding those two integers. How pages are
     * counted is left to the route, since this code passes both values unchanged.
     */
    @Override
    public Observable<ApiResult<DriverMessagesBean>> getDriverMessage(int pageNum,int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getDriverMessage")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<DriverMessagesBean>>(new TypeToken<ApiResult<DriverMessagesBean>>() {
                }.getType()) {
                });

    }

    /**
     * picList is one String, not a JSON array, so it is stored as a string value exactly as the
     * caller formatted it. A comma-joined list of URLs, for example, stays a single quoted string.
     */
    @Override
    public Observable<ApiResult<Object>> submitFeedback(String content, String picList) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("content", content);
            bodyParams.put("picList", picList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/submitFeedback")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * List call without paging. getFeedbackLogInfo below takes a feedbackLogId to fetch a single
     * entry.
     */
    @Override
    public Observable<ApiResult<FeedbackLogListBean>> findDriverFeedbackLogList() {
        return a_2.b("common/findDriverFeedbackLogList")
                .a("")
                .a(new c_2<ApiResult<FeedbackLogListBean>>(new TypeToken<ApiResult<FeedbackLogListBean>>() {
                }.getType()) {
                });

    }

    /**
     * The id is a String and goes out as a JSON string, unlike getWithdrawDetail, whose long
     * withdrawId goes out as a number.
     */
    @Override
    public Observable<ApiResult<FeedbackLogInfoBean>> getFeedbackLogInfo(String feedbackLogId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("feedbackLogId", feedbackLogId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getFeedbackLogInfo")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<FeedbackLogInfoBean>>(new TypeToken<ApiResult<FeedbackLogInfoBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the payload is AccountBalanceBean.
     */
    @Override
    public Observable<ApiResult<AccountBalanceBean>> getAccountBalance() {
        return a_2.b("driver/getAccountBalance")
                .a("")
                .a(new c_2<ApiResult<AccountBalanceBean>>(new TypeToken<ApiResult<AccountBalanceBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body. The ApiResult is parameterised with Object, so there is no typed list for the
     * caller to read.
     */
    @Override
    public Observable<ApiResult<Object>> getChageTypeList() {
        return a_2.b("driver/getChageTypeList")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Takes no arguments and sends an empty body, so nothing in the call itself names a target
     * state.
     */
    @Override
    public Observable<ApiResult<Object>> changeOnlineType() {
        return a_2.b("driver/changeOnlineType")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Filters by an int type and a long time, and pages with pageNum and pageSize. Arguments (1,
     * 0, 1, 10) send type 1, time 0, pageNum 1 and pageSize 10 as four JSON numbers.
     */
    @Override
    public Observable<ApiResult<CapitalDetailListBean>> getCapitalDetailList(int type, long time, int pageNum, int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("type", type);
            bodyParams.put("time", time);
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getCapitalDetailList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<CapitalDetailListBean>>(new TypeToken<ApiResult<CapitalDetailListBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply is RecentlyWithdrawBean.
     */
    @Override
    public Observable<ApiResult<RecentlyWithdrawBean>> getRecentlyWithdraw() {
        return a_2.b("driver/getRecentlyWithdraw")
                .a("")
                .a(new c_2<ApiResult<RecentlyWithdrawBean>>(new TypeToken<ApiResult<RecentlyWithdrawBean>>() {
                }.getType()) {
                });

    }

    /**
     * Paged like getDriverMessage, with the reply typed as WithdrawListBean.
     */
    @Override
    public Observable<ApiResult<WithdrawListBean>> getWithdrawList(int pageNum, int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getWithdrawList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<WithdrawListBean>>(new TypeToken<ApiResult<WithdrawListBean>>() {
                }.getType()) {
                });
    }

    /**
     * withdrawAmount is a String, so it goes out as a JSON string such as "50.00". The caller's
     * exact decimal text is kept, instead of a double that could turn 0.1 into a binary
     * approximation.
     */
    @Override
    public Observable<ApiResult<Object>> submitWithdraw(String cardNo, String bankName, String openingBank, String withdrawAmount) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("cardNo", cardNo);
            bodyParams.put("bankName", bankName);
            bodyParams.put("openingBank", openingBank);
            bodyParams.put("withdrawAmount", withdrawAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/submitWithdraw")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * withdrawId is a long and is written as a JSON number, not a string.
     */
    @Override
    public Observable<ApiResult<WithdrawDetailBean>> getWithdrawDetail(long withdrawId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("withdrawId", withdrawId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getWithdrawDetail")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<WithdrawDetailBean>>(new TypeToken<ApiResult<WithdrawDetailBean>>() {
                }.getType()) {
                });
    }

    /**
     * cardNo is sent as a string, so leading zeros and digit runs longer than a long can hold
     * reach the body unchanged.
     */
    @Override
    public Observable<ApiResult<BankNameByCardNoBean>> getBankNameByCardNo(String cardNo) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getBankNameByCardNo")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<BankNameByCardNoBean>>(new TypeToken<ApiResult<BankNameByCardNoBean>>() {
                }.getType()) {
                });
    }

    /**
     * Paged request with the same two integer keys as the other list calls.
     */
    @Override
    public Observable<ApiResult<BankListBean>> getBankList(int pageNum, int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getBankList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<BankListBean>>(new TypeToken<ApiResult<BankListBean>>() {
                }.getType()) {
                });
    }

    /**
     * startTime and endTime are longs sent as numbers. Nothing here checks that start precedes
     * end, so an inverted range goes out as given.
     */
    @Override
    public Observable<ApiResult<AssessmentBean>> getAssessment(long startTime, long endTime) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("startTime", startTime);
            bodyParams.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/getAssessment")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<AssessmentBean>>(new TypeToken<ApiResult<AssessmentBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body, Object payload.
     */
    @Override
    public Observable<ApiResult<Object>> checkDriverStatus() {
        return a_2.b("common/checkDriverStatus")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Sends phone and type. validateSmsCode sends the same two keys plus smsCode.
     */
    @Override
    public Observable<ApiResult<Object>> getSmsCode(String phone, int type) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("phone", phone);
            bodyParams.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getSmsCode")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body, so no version number is sent from this code.
     */
    @Override
    public Observable<ApiResult<CheckAppVersionBean>> checkAppVersion() {
        return a_2.b("common/checkAppVersion")
                .a("")
                .a(new c_2<ApiResult<CheckAppVersionBean>>(new TypeToken<ApiResult<CheckAppVersionBean>>() {
                }.getType()) {
                });
    }

    /**
     * Parameter order is jgPushId then gtPushId, the reverse of login's pushIdGT, pushIdJG. Both
     * are Strings, so swapped arguments compile without error and swap the ids in the body.
     */
    @Override
    public Observable<ApiResult<Object>> updatePushId(String jgPushId, String gtPushId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("jgPushId", jgPushId);
            bodyParams.put("gtPushId", gtPushId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/updatePushId")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * A null carName removes the only key, so the body becomes {}.
     */
    @Override
    public Observable<ApiResult<CarListBean>> getCarList(String carName) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("carName", carName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getCarList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<CarListBean>>(new TypeToken<ApiResult<CarListBean>>() {
                }.getType()) {
                });
    }

    /**
     * brand is the single filter key; a null brand likewise leaves {}.
     */
    @Override
    public Observable<ApiResult<CarModelListBean>> getCarModelList(String brand) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("brand", brand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getCarModelList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<CarModelListBean>>(new TypeToken<ApiResult<CarModelListBean>>() {
                }.getType()) {
                });
    }

    /**
     * Two string codes plus the int bigType. A null code simply drops its key while the rest are
     * still sent.
     */
    @Override
    public Observable<ApiResult<AdBean>> getAd(String advertisementCode, String adCode, int bigType) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("advertisementCode", advertisementCode);
            bodyParams.put("adCode", adCode);
            bodyParams.put("bigType", bigType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getAd")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<AdBean>>(new TypeToken<ApiResult<AdBean>>() {
                }.getType()) {
                });
    }

    /**
     * Sends firstType as an integer; the reply is QuestionBean.
     */
    @Override
    public Observable<ApiResult<QuestionBean>> getQuestion(int firstType) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("firstType", firstType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getQuestion")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<QuestionBean>>(new TypeToken<ApiResult<QuestionBean>>() {
                }.getType()) {
                });
    }

    /**
     * This method sends a file instead of a JSON body. It passes the name "file", the File and the
     * listener to a. The listener type is written fully qualified because the simple name a_2 is
     * already taken by the import from com.zhouyou.http.
     */
    @Override
    public Observable<ApiResult<UploadPhotoBean>> uploadPhoto(File file, com.zhouyou.http.b.a_2 listener) {
        return a_2.b("upload/uploadPhoto")
                .a("file",file, listener)
                .a(new c_2<ApiResult<UploadPhotoBean>>(new TypeToken<ApiResult<UploadPhotoBean>>() {
                }.getType()) {
                });
    }

    /**
     * uniquelyId is a long and type an int, both sent as JSON numbers.
     */
    @Override
    public Observable<ApiResult<Object>> updatePushLog(long uniquelyId, int type) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("uniquelyId", uniquelyId);
            bodyParams.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/updatePushLog")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Empty body; the payload is ChatMessageBean.
     */
    @Override
    public Observable<ApiResult<ChatMessageBean>> getChatMessage() {
        return a_2.b("common/getChatMessage")
                .a("")
                .a(new c_2<ApiResult<ChatMessageBean>>(new TypeToken<ApiResult<ChatMessageBean>>() {
                }.getType()) {
                });

    }

    /**
     * Eighteen values for one order. The coordinate keys are all lower case (startlongitude,
     * startlatitude, endlongitude, endlatitude), unlike the camel-case keys elsewhere, so renaming
     * them changes what is sent.
     */
    @Override
    public Observable<ApiResult<CreateDjOrderBean>> createDjOrder(String memberPhone, double startlongitude, double startlatitude, double endlongitude, double endlatitude, String startAddress, String endAddress, String startAddressDetail, String endAddressDetail, int smallTypeId, int bigTypeId, long departureTime, double estimateAmount, double estimateDistance,double estimateTime,String startPoiId,String endPoiId,String areaId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("memberPhone", memberPhone);
            bodyParams.put("startlongitude", startlongitude);
            bodyParams.put("startlatitude", startlatitude);
            bodyParams.put("endlongitude", endlongitude);
            bodyParams.put("endlatitude", endlatitude);
            bodyParams.put("startAddress", startAddress);
            bodyParams.put("endAddress", endAddress);
            bodyParams.put("startAddressDetail", startAddressDetail);
            bodyParams.put("endAddressDetail", endAddressDetail);
            bodyParams.put("smallTypeId", smallTypeId);
            bodyParams.put("bigTypeId", bigTypeId);
            bodyParams.put("departureTime", departureTime);
            // The three estimates are doubles, so a NaN in any of them throws in put and drops
            // every later key. A NaN estimateDistance, for example, loses estimateDistance,
            // estimateTime, both POI ids and areaId.
            bodyParams.put("estimateAmount", estimateAmount);
            bodyParams.put("estimateDistance", estimateDistance);
            bodyParams.put("estimateTime", estimateTime);
            bodyParams.put("startPoiId", startPoiId);
            bodyParams.put("endPoiId", endPoiId);
            bodyParams.put("areaId", areaId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/createDjOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<CreateDjOrderBean>>(new TypeToken<ApiResult<CreateDjOrderBean>>() {
                }.getType()) {
                });

    }

    /**
     * Unlike createDjOrder, this sends nothing; the body is the empty string.
     */
    @Override
    public Observable<ApiResult<CreateZxOrderBean>> createZxOrder() {
        return a_2.b("driver/order/createZxOrder")
                .a("")
                .a(new c_2<ApiResult<CreateZxOrderBean>>(new TypeToken<ApiResult<CreateZxOrderBean>>() {
                }.getType()) {
                });

    }

    /**
     * Sends the same bigTypeId and smallTypeId ints that createDjOrder uses, plus duration and
     * distance as doubles passed unchanged.
     */
    @Override
    public Observable<ApiResult<EstimateAmountBean>> getEstimateAmount(int bigTypeId, int smallTypeId, double duration, double distance) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("bigTypeId", bigTypeId);
            bodyParams.put("smallTypeId", smallTypeId);
            bodyParams.put("duration", duration);
            bodyParams.put("distance", distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getEstimateAmount")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<EstimateAmountBean>>(new TypeToken<ApiResult<EstimateAmountBean>>() {
                }.getType()) {
                });
    }

    /**
     * Two overloads share driver/order/acceptOrder. This one sends a numeric orderId, the String
     * overload sends orderBatch instead, and neither sends both keys.
     */
    @Override
    public Observable<ApiResult<Object>> acceptOrder(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/acceptOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * Batch form: orderBatch goes out as a string under its own key. Java picks this overload only
     * for a String argument; an int literal such as 42 widens to the long form.
     */
    @Override
    public Observable<ApiResult<Object>> acceptOrder(String orderBatch) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderBatch", orderBatch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/acceptOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Single-order form, sending orderId as a number to driver/order/pickUpPassengers.
     */
    @Override
    public Observable<ApiResult<Object>> pickUpPassengers(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/pickUpPassengers")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Batch form of pickUpPassengers, with the same orderId versus orderBatch split as
     * acceptOrder.
     */
    @Override
    public Observable<ApiResult<Object>> pickUpPassengers(String orderBatch) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderBatch", orderBatch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/pickUpPassengers")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });

    }

    /**
     * arrivedStart, goToEndLocation and the short arrivedEnd each send only orderId. This code
     * does not enforce their order; each call stands alone.
     */
    @Override
    public Observable<ApiResult<Object>> arrivedStart(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/arrivedStart")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Same one-key body as arrivedStart, on a different route.
     */
    @Override
    public Observable<ApiResult<Object>> goToEndLocation(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/goToEndLocation")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Short overload. It uses the same route as the five-argument form but sends only orderId, so
     * no drop-off position is reported.
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEnd(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/arrivedEnd")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Adds the drop-off point under lat and lon, not the endLat and endLon keys that
     * updateOrderEndLocation uses. A NaN lat throws right after orderId, leaving a body with only
     * orderId.
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEnd(long orderId, double lat, double lon, String endAddress, String endAddressDetail) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("lat", lat);
            bodyParams.put("lon", lon);
            bodyParams.put("endAddress", endAddress);
            bodyParams.put("endAddressDetail", endAddressDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/arrivedEnd")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * distance is a double, waitTimeAfter a long and appRemark a string. The reply uses
     * OrderCostDetailBean, the same type getOrderCostDetail returns.
     */
    @Override
    public Observable<ApiResult<OrderCostDetailBean>> updateOrderPrice(long orderId, double distance, long waitTimeAfter, String appRemark) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("distance", distance);
            bodyParams.put("waitTimeAfter", waitTimeAfter);
            bodyParams.put("appRemark", appRemark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/updateOrderPrice")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<OrderCostDetailBean>>(new TypeToken<ApiResult<OrderCostDetailBean>>() {
                }.getType()) {
                });

    }

    /**
     * payType is an int code passed straight through. The three amounts are doubles, so 12.5 goes
     * out as 12.5, but a non-finite value throws and loses every key after it. A NaN taxiAmount,
     * for example, also drops roadToll.
     */
    @Override
    public Observable<ApiResult<PayBean>> settlingOrder(long orderId, int payType, double otherCharges, double taxiAmount,double roadToll) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("payType", payType);
            bodyParams.put("otherCharges", otherCharges);
            bodyParams.put("taxiAmount", taxiAmount);
            bodyParams.put("roadToll", roadToll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/settlingOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<PayBean>>(new TypeToken<ApiResult<PayBean>>() {
                }.getType()) {
                });
    }

    /**
     * Uses the same UnfinishedOrderBean reply type as getUnflishedOrder and getTripOrder, so one
     * bean models all three replies.
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getAppointmentOrder() {
        return a_2.b("driver/order/getAppointmentOrder")
                .a("")
                .a(new c_2<ApiResult<UnfinishedOrderBean>>(new TypeToken<ApiResult<UnfinishedOrderBean>>() {
                }.getType()) {
                });
    }

    /**
     * Uses the endLat and endLon keys, with latitude before longitude in both parameters and body.
     * A null endPoiId drops only that key.
     */
    @Override
    public Observable<ApiResult<Object>> updateOrderEndLocation(long orderId, String endAddress, String endAddressDetail, double endLat, double endLon, String endPoiId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("endAddress", endAddress);
            bodyParams.put("endAddressDetail", endAddressDetail);
            bodyParams.put("endLat", endLat);
            bodyParams.put("endLon", endLon);
            bodyParams.put("endPoiId", endPoiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/updateOrderEndLocation")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * One numeric orderId; the reply is OrderAllDetailBean.
     */
    @Override
    public Observable<ApiResult<OrderAllDetailBean>> getOrderAllDetail(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getOrderAllDetail")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<OrderAllDetailBean>>(new TypeToken<ApiResult<OrderAllDetailBean>>() {
                }.getType()) {
                });
    }

    /**
     * Paged order history using the shared pageNum and pageSize keys.
     */
    @Override
    public Observable<ApiResult<OrderListBean>> getOrderList(int pageNum, int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getOrderList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<OrderListBean>>(new TypeToken<ApiResult<OrderListBean>>() {
                }.getType()) {
                });
    }

    /**
     * Same one-key body as getOrderAllDetail, but the reply is a cost breakdown typed as
     * OrderCostDetailBean.
     */
    @Override
    public Observable<ApiResult<OrderCostDetailBean>> getOrderCostDetail(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getOrderCostDetail")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<OrderCostDetailBean>>(new TypeToken<ApiResult<OrderCostDetailBean>>() {
                }.getType()) {
                });
    }

    /**
     * Sends only orderId; the payload is Object.
     */
    @Override
    public Observable<ApiResult<Object>> pressForMoney(long orderId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/pressForMoney")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * getCancelList takes the same bigTypeId and returns the same ComplainListBean type; only the
     * route differs.
     */
    @Override
    public Observable<ApiResult<ComplainListBean>> getComplainList(int bigTypeId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("bigTypeId", bigTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getComplainList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<ComplainListBean>>(new TypeToken<ApiResult<ComplainListBean>>() {
                }.getType()) {
                });
    }

    /**
     * Ties free-text content to a numeric orderId. Quotes and line breaks in content are escaped
     * by JSONObject.toString, so they cannot break the body.
     */
    @Override
    public Observable<ApiResult<Object>> submitComplainInfo(long orderId, String content) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/submitComplainInfo")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Same body and reply type as getComplainList, sent to common/getCancelList.
     */
    @Override
    public Observable<ApiResult<ComplainListBean>> getCancelList(int bigTypeId) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("bigTypeId", bigTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/getCancelList")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<ComplainListBean>>(new TypeToken<ApiResult<ComplainListBean>>() {
                }.getType()) {
                });
    }

    /**
     * cancelReason is a String; a null one removes the key, so the body then holds only orderId.
     */
    @Override
    public Observable<ApiResult<Object>> cancelOrder(long orderId, String cancelReason) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("cancelReason", cancelReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/cancelOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Ten values for one position report. orientation, status, type and appStatus are ints, while
     * accuracy, distance, speed and the coordinates are doubles. Because accuracy is put first, a
     * NaN accuracy throws before anything is stored and the body is sent as {}.
     */
    @Override
    public Observable<ApiResult<Object>> updateLocation(double accuracy, int status, int type, double distance, int appStatus, int orientation, double speed, double longitude, double latitude, String orderNo) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("accuracy", accuracy);
            bodyParams.put("status", status);
            bodyParams.put("type", type);
            bodyParams.put("distance", distance);
            bodyParams.put("appStatus", appStatus);
            bodyParams.put("orientation", orientation);
            bodyParams.put("speed", speed);
            bodyParams.put("longitude", longitude);
            bodyParams.put("latitude", latitude);
            // orderNo is a String, so with a null orderNo the key is simply absent and the
            // position fields are still sent.
            bodyParams.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("location/updateLocation")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * locationContent is one String holding whatever the caller serialised. It is stored as a
     * string value, not parsed JSON, so an array text arrives escaped inside quotes.
     */
    @Override
    public Observable<ApiResult<Object>> saveOrderLocation(long orderId, String orderNo, String locationContent) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("orderNo", orderNo);
            bodyParams.put("locationContent", locationContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("location/saveOrderLocation")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply shares UnfinishedOrderBean with getAppointmentOrder and getTripOrder.
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getUnflishedOrder() {
        return a_2.b("driver/order/getUnflishedOrder")
                .a("")
                .a(new c_2<ApiResult<UnfinishedOrderBean>>(new TypeToken<ApiResult<UnfinishedOrderBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply is IndexPageBean.
     */
    @Override
    public Observable<ApiResult<IndexPageBean>> getIndexPageData() {
        return a_2.b("driver/getIndexPageData")
                .a("")
                .a(new c_2<ApiResult<IndexPageBean>>(new TypeToken<ApiResult<IndexPageBean>>() {
                }.getType()) {
                });
    }

    /**
     * Latitude comes first here, whereas updateLocation takes longitude before latitude. Both are
     * doubles, so swapped arguments compile without error.
     */
    @Override
    public Observable<ApiResult<NearDriverListBean>> getNearbyDriver(double latitude,double longitude) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("latitude", latitude);
            bodyParams.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("location/getNearbyDriver")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<NearDriverListBean>>(new TypeToken<ApiResult<NearDriverListBean>>() {
                }.getType()) {
                });
    }

    /**
     * Sends position and heading under lat, lon and rotate.
     */
    @Override
    public Observable<ApiResult<Object>> onLine(double lat, double lon, float rotate) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("lat", lat);
            bodyParams.put("lon", lon);
            // rotate is a float and JSONObject has no float put, so it widens to double. 90f goes
            // out as 90, but 0.1f goes out as 0.10000000149011612.
            bodyParams.put("rotate", rotate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("common/onLine")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }
    /**
     * Counterpart of onLine, but it sends no position; the body is empty.
     */
    @Override
    public Observable<ApiResult<Object>> downLine() {
        return a_2.b("common/downLine")
                .a("")
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * driverMessageDetailId is a long and type an int, both written as JSON numbers.
     */
    @Override
    public Observable<ApiResult<Object>> updateDriverMessage(long driverMessageDetailId,int type) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("driverMessageDetailId", driverMessageDetailId);
            bodyParams.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/updateDriverMessage")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * driverDispatchId is a String while sid, tid and trid are longs sent as numbers. All three
     * longs share one type, so swapping any two compiles without error.
     */
    @Override
    public Observable<ApiResult<Object>> updateDispatchStatus(String driverDispatchId, int type, long sid, long tid,long trid, String key) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("driverDispatchId", driverDispatchId);
            bodyParams.put("type", type);
            bodyParams.put("sid", sid);
            bodyParams.put("tid", tid);
            bodyParams.put("trid", trid);
            bodyParams.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/updateDispatchStatus")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply is ListenModelBean.
     */
    @Override
    public Observable<ApiResult<ListenModelBean>> getListenModel() {
        return a_2.b("driver/getListenModel")
                .a("")
                .a(new c_2<ApiResult<ListenModelBean>>(new TypeToken<ApiResult<ListenModelBean>>() {
                }.getType()) {
                });
    }

    /**
     * Longitude precedes latitude in both parameters and keys. advanceStartTime and advanceEndTime
     * are longs sent unchanged, with no check that start precedes end.
     */
    @Override
    public Observable<ApiResult<Object>> updateListenModel(double listenAddressLon, double listenAddressLat, String listenAddress, int listenModelType, long advanceStartTime, long advanceEndTime) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("listenAddressLon", listenAddressLon);
            bodyParams.put("listenAddressLat", listenAddressLat);
            bodyParams.put("listenAddress", listenAddress);
            bodyParams.put("listenModelType", listenModelType);
            bodyParams.put("advanceStartTime", advanceStartTime);
            bodyParams.put("advanceEndTime", advanceEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/updateListenModel")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * zxTotalDistance is a double and zxTotalConsumeTime a long. A NaN distance throws right after
     * orderId, so the body then holds only orderId.
     */
    @Override
    public Observable<ApiResult<Object>> arrivedEndUpdateZxDistance(long orderId, double zxTotalDistance,long zxTotalConsumeTime) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("orderId", orderId);
            bodyParams.put("zxTotalDistance", zxTotalDistance);
            bodyParams.put("zxTotalConsumeTime", zxTotalConsumeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/arrivedEndUpdateZxDistance")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<Object>>(new TypeToken<ApiResult<Object>>() {
                }.getType()) {
                });
    }

    /**
     * All three values are sent as given, and a null batchNo or orderNo drops that key. For
     * example, getTripOrder(1, null, "A1") sends type and orderNo only.
     */
    @Override
    public Observable<ApiResult<UnfinishedOrderBean>> getTripOrder(int type, String batchNo, String orderNo) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("type", type);
            bodyParams.put("batchNo", batchNo);
            bodyParams.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getTripOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<UnfinishedOrderBean>>(new TypeToken<ApiResult<UnfinishedOrderBean>>() {
                }.getType()) {
                });
    }

    /**
     * Empty body; the reply is AcceptOrderTipBean.
     */
    @Override
    public Observable<ApiResult<AcceptOrderTipBean>> acceptOrderTip() {
        return a_2.b("driver/order/acceptOrderTip")
                .a("")
                .a(new c_2<ApiResult<AcceptOrderTipBean>>(new TypeToken<ApiResult<AcceptOrderTipBean>>() {
                }.getType()) {
                });
    }

    /**
     * Paged request with the shared pageNum and pageSize keys; the reply is AcceptedOrderBean.
     */
    @Override
    public Observable<ApiResult<AcceptedOrderBean>> getAcceptedOrder(int pageNum, int pageSize) {
        JSONObject bodyParams = new JSONObject();
        try {
            bodyParams.put("pageNum", pageNum);
            bodyParams.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return a_2.b("driver/order/getAcceptedOrder")
                .a(bodyParams.toString())
                .a(new c_2<ApiResult<AcceptedOrderBean>>(new TypeToken<ApiResult<AcceptedOrderBean>>() {
                }.getType()) {
                });
    }
}
