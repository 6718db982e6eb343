/*
 * Requests one page of orders and sends the result to one of two SingleLiveEvent fields, chosen by
 * the caller's flag.
 */
package com.dravibex.driver.module.main.frag;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.OrderListBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * @fileName:OrderFragmentVM
 */
public class OrderFragmentVM extends CYBaseViewModel {
    public SingleLiveEvent<CYBaseLiveData<OrderListBean>> ordersLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<CYBaseLiveData<OrderListBean>> pendingOrdersLiveData = new SingleLiveEvent<>();

    public OrderFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * paideStatus and pageIndex go straight to getOrderList. showProgress selects the target
     * field: true delivers to ordersLiveData and false to pendingOrdersLiveData. For example,
     * loadOrderList(1, 2, false) fills pendingOrdersLiveData.
     */
    public void loadOrderList(int paideStatus, int pageIndex, boolean showProgress) {
        model.getOrderList(paideStatus, pageIndex)
                .subscribe(new CYBaseSubscriber<OrderListBean, ApiResult<OrderListBean>, BaseViewModel>(showProgress ? ordersLiveData : pendingOrdersLiveData) {
                });
    }
}
