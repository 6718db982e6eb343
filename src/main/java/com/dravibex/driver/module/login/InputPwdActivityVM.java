/*
 * Carries out login and the routing after it for the password, verification-code and set-password
 * pages; the latter two extend this class. login sends the phone, the password or code, the device
 * id and model, both push client ids and the current coordinates. On success it stores the phone
 * and driver id and calls routeByRegistrationType. That method fetches the driver's registration
 * types and opens the review details, main or registration screen with NEW_TASK and CLEAR_TASK, so
 * the task that holds the login pages is cleared.
 */
package com.dravibex.driver.module.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.LoginBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.register.DriversRegisterActivity;
import com.dravibex.driver.module.register.RegisterReviewDetailsActivity;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.PhoneUtils;
import com.zhouyou.http.model.ApiResult;

import cn.jpush.android.api.JPushInterface;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 登录页面VM：用密码或短信验证码登录，成功后保存手机号和司机id并按注册状态进入下一页面。
 * 验证码页面和设置密码页面的VM继承它。
 */
public class InputPwdActivityVM extends CYBaseViewModel {

    public InputPwdActivityVM(Application application) {
        super(application);
    }

    /**
     * 登录；smsCode 为空时按密码登录，否则按验证码登录
     */
    public void login(final String phone, String password, String smsCode) {
        AMapLocation location = LocationHelper.getInstance().getLocation();
        // The login type follows from smsCode alone: null gives LOGIN_PASSWORD and any other value
        // gives LOGIN_SMS, so a caller passing an empty code still gets SMS login.
        a(model.login(phone, password, PhoneUtils.getDeviceId(), PhoneUtils.getPhoneModel(),
                PreferenceHelper.getInstance().getString("KEY_GTPUSH_CLIENT_ID"), JPushInterface.getRegistrationID(getApplication()),
                location.getLongitude(), location.getLatitude(), smsCode == null ? Api.LOGIN_PASSWORD : Api.LOGIN_SMS, smsCode)
                .compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<LoginBean, ApiResult<LoginBean>>() {
                    @Override
                    public void onSuccess(ApiResult<LoginBean> result) {
                        // 启动页凭 "phone" 判断是否登录过，IM 也用它登录；轨迹与行程里程按 "driverId" 记在司机自己的终端下
                        PreferenceHelper.getInstance().put("phone", phone);
                        PreferenceHelper.getInstance().put("driverId", result.getData().getDriverId());
                        routeByRegistrationType();
                    }
                }, true)));
    }

    /**
     * 与启动页相同的路由：状态 0|2 审核详情，1 首页，其余去注册；登录页面全部关闭
     */
    public void routeByRegistrationType() {
        a(model.getRegistedType()
                .compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<RegistedTypeBean, ApiResult<RegistedTypeBean>>() {
                    @Override
                    public void onSuccess(ApiResult<RegistedTypeBean> result) {
                        // Registration is the default screen, kept when the list is empty or no
                        // item has status 0, 1 or 2.
                        Intent intent = new Intent(getApplication(), DriversRegisterActivity.class);
                        // Items are checked in list order and the first one with status 0, 1 or 2
                        // decides. For example, statuses 3, 1, 0 open the main screen, because the
                        // 1 comes before the 0.
                        for (RegistedTypeItemBean item : result.getData().getTypeList()) {
                            if (item.getStatus() == 0 || item.getStatus() == 2) {
                                Bundle bundle = new Bundle();
                                // The matched item is passed along so the details screen receives
                                // the registration that is under review.
                                bundle.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", item);
                                intent = new Intent(getApplication(), RegisterReviewDetailsActivity.class).putExtras(bundle);
                                break;
                            } else if (item.getStatus() == 1) {
                                intent = new Intent(getApplication(), MainActivity.class);
                                break;
                            }
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        InputPwdActivityVM.this.a(intent);
                    }
                }, true)));
    }
}
