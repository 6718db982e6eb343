/*
 * Loads pages of acceptable orders and keeps them in one list that the activity displays.
 * requestOrders marks the start of a refresh or a load-more, then fetches the inherited page with
 * 10 items per page. It replaces or extends the list, reports whether any orders exist through
 * hasData, and signals completion through loadFinishedEvent. The page counter and the refresh and
 * load-more hooks come from CYBaseViewModel.
 */
package com.dravibex.driver.module.order;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.AcceptedOrderBean;
import com.dravibex.driver.data.entity.AcceptedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class OrderHallActivityVM extends CYBaseViewModel {

    /**
     * The list is null until the first successful response. A refresh replaces it with the
     * response's list object; a load-more appends to that same object. The activity's adapter is
     * handed this reference.
     */
    private List<AcceptedOrderItemBean> acceptedOrderItems;

    /**
     * Posts true when the list is non-empty after a success, and false after a failed or errored
     * refresh.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> hasData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    //构造函数
    public OrderHallActivityVM(@NonNull Application application) {
        super(application);
    }


    public List<AcceptedOrderItemBean> getAcceptedOrderItems() {
        return acceptedOrderItems;
    }

    public void requestOrders(final boolean isRefresh) {
        // The start hook runs before the request is built, so the page value read below reflects
        // the chosen mode.
        if (isRefresh) {
            onRefreshStart();
        } else {
            onLoadMoreStart();
        }
        int pageSize = 10;
        a(model.getAcceptedOrder(page, pageSize)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<AcceptedOrderBean, ApiResult<AcceptedOrderBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<AcceptedOrderBean, ApiResult<AcceptedOrderBean>>() {

                            @Override
                            public void onSuccess(ApiResult<AcceptedOrderBean> ret)  {
                                super.onSuccess(ret);
                                AcceptedOrderBean data = ret.getData();
                                List<AcceptedOrderItemBean> showList = data.getShowList();
                                // The null check covers a load-more that arrives before any
                                // refresh has filled the list. Example: a refresh returns 10
                                // items, giving 10; a following load-more returns 10, giving 20.
                                if (isRefresh || acceptedOrderItems == null) {
                                    acceptedOrderItems = showList;
                                } else {
                                    acceptedOrderItems.addAll(showList);
                                }

                                // Posted after load-mores too, so the activity reloads the adapter
                                // with the full accumulated list.
                                hasData.b(ObjectUtils.isNotEmpty(acceptedOrderItems));
                            }

                            @Override
                            public void onFail(ApiResult<AcceptedOrderBean> baseEntityObject) {
                                super.onFail(baseEntityObject);
                                // A failed refresh shows the empty page. A failed load-more leaves
                                // the shown items and calls onLoadMoreFailed.
                                if (isRefresh) {
                                    hasData.b(false);
                                }
                                if (!isRefresh) {
                                    onLoadMoreFailed();
                                }
                            }

                            @Override
                            public void onError(Throwable e)  {
                                // Thrown errors are handled the same way as server-reported
                                // failures.
                                super.onError(e);
                                if (isRefresh) {
                                    hasData.b(false);
                                }
                                if (!isRefresh) {
                                    onLoadMoreFailed();
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // The request mode is forwarded so the activity knows whether a
                                // refresh or a load-more just finished.
                                if (isRefresh) {
                                    loadFinishedEvent.b(true);
                                } else {
                                    loadFinishedEvent.b(false);
                                }
                            }
                        }, true, true) {
                })
        );
    }
}
