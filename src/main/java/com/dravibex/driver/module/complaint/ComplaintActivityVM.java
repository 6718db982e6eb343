/*
 * Loads the cancel or complaint reason lists and submits a complaint or a cancellation for an
 * order. Each successful response is published on its own single-event field, which
 * ComplaintActivity observes. Every method sends a model request through RxUtils.a() into a
 * CYBaseSubscriber3 that wraps a SimpleHttpCallBack, and passes the result of subscribeWith to
 * a(...). Only onSuccess posts a value, so these fields receive nothing from failed requests.
 */
package com.dravibex.driver.module.complaint;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.ComplainListBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 *@ 投诉和取消行程事项选择页VM
 **/
public class ComplaintActivityVM extends CYBaseViewModel {
    
    public ComplaintActivityVM(Application application) {
        super(application);
    }
    
    /**
     * Observed by the activity to build the reason list in cancel mode.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<ComplainListBean>> cancelListData = new 
      me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Observed by the activity to build the reason list in complaint mode.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<ComplainListBean>> complainListData =
      new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * The activity shows this result's message and closes the page.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<Object>> submitResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * The activity posts CloseJourneyEvent and shows the confirmation dialog when this fires.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<ApiResult<Object>> cancelResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    
    /**
     * bigTypeId goes unchanged to the model to choose which cancel reasons are returned.
     */
    public void loadCancelList(int bigTypeId) {
        a(model.getCancelList(bigTypeId)
          .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
          .subscribeWith(
            new CYBaseSubscriber3<ComplainListBean, ApiResult<ComplainListBean>, BaseViewModel
              >(this,
              new SimpleHttpCallBack<ComplainListBean,
                ApiResult<ComplainListBean>>() {
                  @Override
                  public void onSuccess(
                    ApiResult<ComplainListBean> complainListBeanApiResult) {
                      // The base callback's success handling runs before the result is published.
                      super.onSuccess(complainListBeanApiResult);
                      // The whole ApiResult is published, not just its data; the activity unwraps
                      // getData itself and ignores empty data.
                      cancelListData.b(complainListBeanApiResult);
                  }
              }, true, true) {
          }));
    }
    
    /**
     * Same flow as loadCancelList, but it calls getComplainList and publishes on complainListData.
     */
    public void loadComplainList(int bigTypeId) {
        a(model.getComplainList(bigTypeId)
          .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
          .subscribeWith(
            new CYBaseSubscriber3<ComplainListBean, ApiResult<ComplainListBean>, BaseViewModel
              >(this,
              new SimpleHttpCallBack<ComplainListBean,
                ApiResult<ComplainListBean>>() {
                  @Override
                  public void onSuccess(
                    ApiResult<ComplainListBean> complainListBeanApiResult) {
                      super.onSuccess(complainListBeanApiResult);
                      complainListData.b(complainListBeanApiResult);
                  }
              }, true, true) {
          }));
    }
    
    // 提交投诉
    public void submitComplain(long index, String type) {
        // Despite the parameter names, the activity passes the order id and the joined reason
        // text.
        a(model.submitComplainInfo(index, type)
          .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
          .subscribeWith(
            new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
              new SimpleHttpCallBack<Object,
                ApiResult<Object>>() {
                  @Override
                  public void onSuccess(
                    ApiResult<Object> apiResult) {
                      super.onSuccess(apiResult);
                      submitResult.b(apiResult);
                  }
              }, true, true) {
          }));
    }
    
    // 取消行程
    public void cancelOrder2(long orderId, String reason) {
        // Sends the order id and reason to model.cancelOrder and publishes success on
        // cancelResult.
        a(model.cancelOrder(orderId, reason)
          .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
          .subscribeWith(
            new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
              new SimpleHttpCallBack<Object,
                ApiResult<Object>>() {
                  @Override
                  public void onSuccess(
                    ApiResult<Object> apiResult) {
                      super.onSuccess(apiResult);
                      cancelResult.b(apiResult);
                  }
              }, true, true) {
          }));
    }
}
