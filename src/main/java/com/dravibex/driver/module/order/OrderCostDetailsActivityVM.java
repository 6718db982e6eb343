/*
 * Holds the fee-detail request for OrderCostDetailsActivity. loadOrderCost subscribes to the
 * model's order-cost call with a CYBaseSubscriber built on orderCostLiveData, which is the field
 * the activity observes for the result. ruleClickCommand's action calls m on ruleEvent, the event
 * the activity observes to open the pricing-rule page.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 费用明细
 */

public class OrderCostDetailsActivityVM extends CYBaseViewModel {


    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<OrderCostDetailBean>> orderCostLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent ruleEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();

    public me.goldze.mvvmhabit.a.a.b_2 ruleClickCommand = new me.goldze.mvvmhabit.a.a.b_2(new me.goldze.mvvmhabit.a.a.a_2() {
        @Override
        public void a() {
            ruleEvent.m();
        }
    });

    public OrderCostDetailsActivityVM(Application application) {
        super(application);
    }

    /**
     * Starts a new request on each call. The subscriber receives this view model along with
     * orderCostLiveData.
     */
    public void loadOrderCost(long orderId) {
        model.getOrderCostDetail(orderId).subscribe(new CYBaseSubscriber<OrderCostDetailBean, ApiResult<OrderCostDetailBean>, BaseViewModel>(orderCostLiveData, this) {
        });
    }
}
