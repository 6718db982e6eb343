/*
 * Supplies the order-creation-by-input screen with three requests: a fare estimate, order creation
 * and a check for unfinished orders. Each reply is pushed into its own single-delivery live data
 * for the screen to observe. The first two requests use CYBaseSubscriber, which takes the live
 * data directly. The unfinished-order load instead keeps its Disposable and publishes the raw
 * ApiResult from a callback.
 */
package com.dravibex.driver.module.order.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.CreateDjOrderBean;
import com.dravibex.driver.data.entity.EstimateAmountBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CreateDjOrderByInputInfoFragmentVM extends CYBaseViewModel{

    /**
     * 获取费用信息
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<EstimateAmountBean>> estimateAmountLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * 下单
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<CreateDjOrderBean>> createOrderLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * 未完成订单
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<UnfinishedOrderBean>> unfinishedOrderLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    public CreateDjOrderByInputInfoFragmentVM(Application application) {
        super(application);
    }

    /**
     * 获取预估费用信息
     */
    public void getEstimateAmount2(int orderTypeCode, int callTypeCode, double lat, double lon) {
        // The two type codes come before lat and lon, and the reply goes to
        // estimateAmountLiveData.
        model.getEstimateAmount(orderTypeCode,callTypeCode,lat,lon).subscribe(new CYBaseSubscriber<EstimateAmountBean, ApiResult<EstimateAmountBean>, BaseViewModel>(estimateAmountLiveData,this) {});
    }

    /**
     * 创建订单
     */
    public void createDjOrder2(String callPhone, double startPlaceLat, double startPlaceLon, double endPlaceLat, double endPlaceLon, String startPlaceAddr, String endPlaceAddr, String startPlaceName, String endPlaceName, int startPlaceType, int endPlaceType, long callTime, double distanceAccountAmount, double nightServiceAmount, double totalServiceAmount, String orderRemark, String redPacketID, String recommendCode) {
        // All eighteen arguments are forwarded in declaration order, so callers must match the
        // model's order; for both places latitude comes before longitude, unlike the listen mode
        // calls.
        model.createDjOrder(callPhone, startPlaceLat, startPlaceLon, endPlaceLat, endPlaceLon, startPlaceAddr, endPlaceAddr, startPlaceName, endPlaceName, startPlaceType, endPlaceType, callTime, distanceAccountAmount, nightServiceAmount, totalServiceAmount, orderRemark, redPacketID, recommendCode)
                .subscribe(new CYBaseSubscriber<CreateDjOrderBean, ApiResult<CreateDjOrderBean>, BaseViewModel>(createOrderLiveData,this) {});
    }

    /**
     * 获取未完成订单
     */
    public void loadUnfinishedOrder() {
        // Unlike the other two requests, the subscriber comes from subscribeWith, so its
        // Disposable can be kept and passed to a(...).
        Disposable disposable = model.getUnflishedOrder()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>>() {
                    @Override
                    public void onNext(ApiResult<UnfinishedOrderBean> result) {
                        // The whole ApiResult is posted, not just its data, so observers read the
                        // status and the payload themselves.
                        unfinishedOrderLiveData.b(result);
                    }
                }, true, true));
        a(disposable);
    }

}
