/*
 * Loads the driver's own info over HTTP into myInfoResult and maps EventBus network changes onto
 * networkState. It registers with EventBus in the constructor and unregisters in onCleared.
 */
package com.dravibex.driver.module.main.frag;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.event.NetworkChangeEvent;
import com.dravibex.driver.data.entity.MyInfoBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @fileName:MyFragmentVM
 */
public class MyFragmentVM extends CYBaseViewModel {
    public SingleLiveEvent<ApiResult<MyInfoBean>> myInfoResult = new SingleLiveEvent<>();
    //网络变化
    public SingleLiveEvent<Integer> networkState = new SingleLiveEvent<>();

    public MyFragmentVM(@NonNull Application application) {
        super(application);
        EventBus.getDefault().register(this);
    }

    /**
     * The subscription goes through addSubscribe. On success the result is passed to myInfoResult,
     * and onComplete gives true to refreshComplete, a field declared outside this class.
     */
    public void loadMyInfo() {
        addSubscribe(model.info()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<MyInfoBean, ApiResult<MyInfoBean>, BaseViewModel>(this, new SimpleHttpCallBack<MyInfoBean, ApiResult<MyInfoBean>>() {
            @Override
            public void onSuccess(ApiResult<MyInfoBean> t) {
                super.onSuccess(t);
                myInfoResult.b(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshComplete.b(true);
            }
        }, true, true) {
        }));
    }

    //网络变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetworkChangeEvent event) {
        // A connected network maps to 0 and a disconnected one to 1, the same mapping that
        // MainFragmentVM uses for pendingCountEvent.
        if (event.isConnected()) {
            networkState.b(0);
        }else{
            networkState.b(1);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }
}
