/*
 * Turns server calls for the order details page into one-shot events that the page observes.
 * Loading details records the order id, and a detail with status 61 chains a balance lookup.
 * Departing reuses that stored id and, once the server answers 200, chains a journey lookup.
 * Journey lookups share one loader and differ only in which query runs and which event receives
 * the result. Payment tags its result with the chosen method before publishing it.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.OrderAllDetailBean;
import com.dravibex.driver.data.entity.PayBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 订单详情：加载详情、出发、查行程(进入行程或结算页)、代付
 */
public class OrderDetailsActivityVM extends CYBaseViewModel {

    /**
     * Fed by the CYBaseSubscriber in loadOrderDetail, which is given this event and the view
     * model.
     */
    public SingleLiveEvent<CYBaseLiveData<OrderAllDetailBean>> orderDetailLiveData = new SingleLiveEvent<>();
    /** 全部未完成订单(查看车辆行程)，拼车批次(小类 61)进入行程列表 */
    public SingleLiveEvent<ApiResult<UnfinishedOrderBean>> unfinishedOrderLiveData = new SingleLiveEvent<>();
    /** 本订单所在的未完成订单，页面按状态进入行程页(<51)或结算页 */
    public SingleLiveEvent<ApiResult<UnfinishedOrderBean>> currentOrderLiveData = new SingleLiveEvent<>();
    /**
     * Handed to the subscriber in depart together with the pick-up request, whether or not a
     * journey lookup follows.
     */
    public SingleLiveEvent<CYBaseLiveData<Object>> departLiveData = new SingleLiveEvent<>();
    /**
     * Filled only as a follow-up to a detail with status 61; nothing else in this class requests
     * the balance.
     */
    public SingleLiveEvent<ApiResult<AccountBalanceBean>> accountBalanceLiveData = new SingleLiveEvent<>();
    /** 结算结果，extraInt 为所选的支付方式 */
    public SingleLiveEvent<ApiResult<PayBean>> payLiveData = new SingleLiveEvent<>();

    /**
     * Set by loadOrderDetail and checkOrderJourney and read only by depart, so a depart call must
     * come after one of them; until then it is 0.
     */
    private long orderId;

    public OrderDetailsActivityVM(Application application) {
        super(application);
    }

    /**
     * 加载订单详情；待支付(61)的订单随后取余额，页面据此弹出代付窗口
     */
    public void loadOrderDetail(long orderId) {
        this.orderId = orderId;
        model.getOrderAllDetail(orderId)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribe(new CYBaseSubscriber<OrderAllDetailBean, ApiResult<OrderAllDetailBean>, BaseViewModel>(orderDetailLiveData, this) {
                    @Override
                    public void onNext(ApiResult<OrderAllDetailBean> result) {
                        // The base handling runs before the status check, so the detail result is
                        // processed ahead of any balance request.
                        super.onNext(result);
                        // All three checks must pass: a non-200 code, null data or any status
                        // other than 61 ends the chain here.
                        if (result.getCode() == 200 && result.getData() != null && result.getData().getStatus() == 61) {
                            loadAccountBalance();
                        }
                    }
                });
    }

    /**
     * 预约单出发：上报出发，成功后按预约订单进入行程
     */
    public void departScheduledOrder() {
        depart(model.getAppointmentOrder());
    }

    /**
     * 实时单出发：上报出发，成功后按未完成订单进入行程
     */
    public void departRealtimeOrder() {
        depart(model.getUnflishedOrder());
    }

    /**
     * The journey query comes in as an argument and is subscribed only inside loadUnfinished,
     * after the pick-up answer arrives.
     */
    private void depart(final Observable<ApiResult<UnfinishedOrderBean>> journey) {
        model.pickUpPassengers(orderId)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(departLiveData, this) {
                    @Override
                    public void onNext(ApiResult<Object> result) {
                        super.onNext(result);
                        // Any other code stops here, and no journey query is made.
                        if (result.getCode() == 200) {
                            loadUnfinished(journey, currentOrderLiveData);
                        }
                    }
                });
    }

    /**
     * Publishes to the same event as a successful departure, so the page routes both cases through
     * one observer.
     */
    public void checkOrderJourney(long orderId) {
        this.orderId = orderId;
        loadUnfinished(model.getUnflishedOrder(), currentOrderLiveData);
    }

    /**
     * Uses a separate event from checkOrderJourney, so the page can tell the full trip list apart
     * from this order's journey.
     */
    public void checkUnfinishedOrders() {
        loadUnfinished(model.getUnflishedOrder(), unfinishedOrderLiveData);
    }

    /**
     * Shared by all journey lookups: the caller picks both the query and the event, and only a
     * successful answer reaches the event.
     */
    private void loadUnfinished(Observable<ApiResult<UnfinishedOrderBean>> request,
                                final SingleLiveEvent<ApiResult<UnfinishedOrderBean>> target) {
        a(request.compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>>() {
                            @Override
                            public void onSuccess(ApiResult<UnfinishedOrderBean> result) {
                                super.onSuccess(result);
                                target.b(result);
                            }
                        }, true, true) {
                }));
    }

    private void loadAccountBalance() {
        a(model.getAccountBalance()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<AccountBalanceBean, ApiResult<AccountBalanceBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<AccountBalanceBean, ApiResult<AccountBalanceBean>>() {
                            @Override
                            public void onSuccess(ApiResult<AccountBalanceBean> result) {
                                super.onSuccess(result);
                                accountBalanceLiveData.b(result);
                            }
                        }, true, true) {
                }));
    }

    /**
     * 结算(代付)：payType 23 余额、22 微信、21 支付宝；其余三个金额原样交给结算接口
     */
    public void payOrder(long orderId, final int payType, double waitDurationCost, double longitude, double latitude) {
        // Unlike the other calls, takes the order id as an argument and leaves the stored orderId
        // untouched.
        a(model.settlingOrder(orderId, payType, waitDurationCost, longitude, latitude)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<PayBean, ApiResult<PayBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<PayBean, ApiResult<PayBean>>() {
                            @Override
                            public void onSuccess(ApiResult<PayBean> result) {
                                super.onSuccess(result);
                                // Stamps the chosen method on the result, so an observer can tell
                                // a balance payment (23) from a third-party one (22 or 21) without
                                // keeping its own copy.
                                result.setExtraInt(payType);
                                payLiveData.b(result);
                            }
                        }, true, true) {
                }));
    }
}
