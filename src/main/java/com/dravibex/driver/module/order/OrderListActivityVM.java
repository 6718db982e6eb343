/*
 * Holds two single-delivery live events and fills one of them per fetch, so the activity can treat
 * first-page and load-more responses separately. fetchOrderList asks the model for one page and
 * subscribes a CYBaseSubscriber bound to the event chosen by like.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.OrderListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 订单列表
 */
public class OrderListActivityVM extends CYBaseViewModel {

    /**
     * Receives responses of fetches made with like set to true.
     */
    public SingleLiveEvent<CYBaseLiveData<OrderListBean>> orderListData = new SingleLiveEvent<>();
    /**
     * Receives responses of fetches made with like set to false.
     */
    public SingleLiveEvent<CYBaseLiveData<OrderListBean>> moreOrderListData = new SingleLiveEvent<>();

    public OrderListActivityVM(Application application) {
        super(application);
    }

    /**
     * 获取订单列表
     *
     * @param like 是否是第一次加载数据
     */
    public void fetchOrderList(int page, int pageSize, boolean like) {
        // page and pageSize go to the model unchanged; the activity passes w_2 and 10.
        model.getOrderList(page, pageSize)
                .subscribe(new CYBaseSubscriber<OrderListBean, ApiResult<OrderListBean>, BaseViewModel>(like ? orderListData : moreOrderListData, this) {

                });
    }

}
