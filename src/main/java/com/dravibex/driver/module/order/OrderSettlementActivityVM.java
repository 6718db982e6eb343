/*
 * A view model for order settlement that sends three server requests: recompute an order's cost,
 * load the account balance, and settle the order. Each request follows one chain: the model call
 * is composed with a transformer, subscribed with a CYBaseSubscriber3 wrapping a
 * SimpleHttpCallBack, and the result is handed to a(...). A successful ApiResult is posted on that
 * request's own SingleLiveEvent. Failures and errors only reach the superclass handlers, so
 * observers get no event for them. The code does not require the methods to be called in any
 * order.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.entity.PayBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderSettlementActivityVM extends CYBaseViewModel {

    /**
     * Receives the recomputed cost only when updateOrderPrice3 succeeds. A failed or erroring
     * request leaves it untouched.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<OrderCostDetailBean>> orderCostEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    /**
     * Filled only on a successful loadAccountBalance call.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<AccountBalanceBean>> accountBalanceEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    /**
     * Carries the settlement result, with the payType sent in the request copied in through
     * setExtraInt.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<PayBean>> payEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    public OrderSettlementActivityVM(Application application) {
        super(application);

    }


    /**
     * Sends the trip's distance, duration and looseChange so the server can price the order again.
     * Only onSuccess adds anything beyond the inherited callback behaviour.
     */
    public void updateOrderPrice3(long orderId, double distance, long duration, String looseChange) {

        a(model.updateOrderPrice(orderId, distance, duration, looseChange)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<OrderCostDetailBean, ApiResult<OrderCostDetailBean>,
                        BaseViewModel>(this, new SimpleHttpCallBack<OrderCostDetailBean, ApiResult<OrderCostDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResult<OrderCostDetailBean> orderInfoBean) {
                        super.onSuccess(orderInfoBean);
                        orderCostEvent.b(orderInfoBean);

                    }

                    // Only delegates to the parent, so a rejected request posts nothing to
                    // orderCostEvent.
                    @Override
                    public void onFail(ApiResult<OrderCostDetailBean> orderInfoBean) {
                        super.onFail(orderInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }, true, true) {
                }));


    }


    /**
     * Takes no input. The balance result is published to accountBalanceEvent.
     */
    public void loadAccountBalance() {

        a(model.getAccountBalance()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<AccountBalanceBean,
                        ApiResult<AccountBalanceBean>>() {
                    @Override
                    public void onSuccess(ApiResult<AccountBalanceBean> apiResult) {
                        super.onSuccess(apiResult);
                        accountBalanceEvent.b(apiResult);

                    }

                    @Override
                    public void onFail(ApiResult<AccountBalanceBean> apiResult) {
                        super.onFail(apiResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }, true, true)));


    }


    /**
     * Sends the payment type, the amount taken from the balance, the discount and the tips
     * together in one settlement request.
     */
    public void settleOrder(long orderId, int payType, double balancePay,double discount,double tips) {

        a(model.settlingOrder(orderId, payType, balancePay,discount,tips)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<PayBean, ApiResult<PayBean>,
                        BaseViewModel>(this, new SimpleHttpCallBack<PayBean, ApiResult<PayBean>>() {
                    @Override
                    public void onSuccess(ApiResult<PayBean> createOrderResultBean) {
                        super.onSuccess(createOrderResultBean);
                        // payType is captured from the method parameter and stamped on the result
                        // before it is posted, so observers can read which payment type this
                        // response belongs to.
                        createOrderResultBean.setExtraInt(payType);
                        payEvent.b(createOrderResultBean);

                    }

                    @Override
                    public void onFail(ApiResult<PayBean> createOrderResultBean) {
                        super.onFail(createOrderResultBean);
                    }

                    // Errors are left to the parent handler, and payEvent is not posted.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }, true, true) {
                }));


    }

}
