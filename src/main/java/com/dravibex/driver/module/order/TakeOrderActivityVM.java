/*
 * Backs an order-offer screen: it counts down whole seconds, plans a driving route between two
 * points on an IO thread, speaks text and calls finish() once speech ends, and sends order
 * requests. Results leave through single-shot live events: countdownTime, routeResult or
 * routeError for the route, and one event per request type, filled by CYBaseSubscriber. The
 * disposable field ties startCountdown to cancelCountdown, and routeSearch is replaced on each
 * planRoute call and read from the background task.
 */
package com.dravibex.driver.module.order;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.app.Application;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zdkj.utils.util.ThreadUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TakeOrderActivityVM extends CYBaseViewModel {

    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Long> countdownTime = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<DriveRouteResult> routeResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Throwable> routeError = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> acceptResult = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<UnfinishedOrderBean>> unfinishedOrder = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<UnfinishedOrderBean>> appointmentOrder = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();

    /**
     * Holds only the latest countdown subscription; startCountdown checks it before starting and
     * cancelCountdown disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    private RouteSearch routeSearch;
    public TakeOrderActivityVM(Application application) {
        super(application);
    }


    public void startCountdown(int countdownSec) {
        // A second call while a countdown runs (the screen recreated around this view model)
        // keeps that one, so only one countdown runs, to the push's deadline, and
        // cancelCountdown reaches it.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // interval emits 0, 1, 2, … at once and then every second; take keeps countdownSec + 1 of
        // them and map turns each into seconds left, so countdownSec = 3 emits 3, 2, 1, 0 over
        // three seconds and then completes. With countdownSec = 0 only 0 is emitted, and a value
        // below -1 gives take a negative count, which RxJava rejects with
        // IllegalArgumentException.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSec + 1)
                .map(aLong -> countdownSec - aLong)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countdownTime.b(aLong);
                    }
                });
        a(disposable);
    }

    public void cancelCountdown() {
        // After disposal the field keeps the disposed object, whose isDisposed() is then true, so
        // the next startCountdown call starts a new countdown.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void planRoute(LatLonPoint startLatLon, LatLonPoint endLatLon) {
        // A new RouteSearch replaces the field on each call; doInBackground reads the field when
        // it runs, not when the task is created.
        routeSearch = new RouteSearch(a().getApplicationContext());
        // calculateDriveRoute blocks until the route comes back, so the query runs as an IO task;
        // its return value goes to onSuccess and anything it throws goes to onFail.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<DriveRouteResult>() {
            @Override
            public DriveRouteResult doInBackground() throws Throwable {
                RouteSearch.FromAndTo fromAndToPoint = new RouteSearch.FromAndTo(startLatLon, endLatLon);
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                        fromAndToPoint,
                        2,
                        null,
                        null,
                        "");
                DriveRouteResult routeResult = routeSearch.calculateDriveRoute(driveRouteQuery);
                return routeResult;
            }

            @Override
            public void onSuccess(DriveRouteResult result) {
                routeResult.b(result);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The error is forwarded after super.onFail, so routeError observers see every
                // failed search.
                routeError.b(t);
            }
        });
    }

    /**
     * finish() runs only after speech completes, so it never overlaps the spoken content.
     */
    public void dispatchAndRefresh(String content) {
        TtsController.getInstance().speakWithCallback(content, new TtsController.SpeakCallback() {
            @Override
            public void onSpeakCompleted() {
                finish();
            }
        });
    }

    public void reportPushLog(long ManageOrderId, int state) {
        // Unlike the accept and load calls, no live event receives this request's outcome.
        a(model.updatePushLog(ManageOrderId, state)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, false, false) {

                }));
    }

    /**
     * Both acceptOrderById and acceptOrderByNo publish into acceptResult, so an observer cannot
     * tell which of them produced a result.
     */
    public void acceptOrderById(long ManageOrderId) {
        model.acceptOrder(ManageOrderId)
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(acceptResult, this) {

                });

    }

    public void acceptOrderByNo(String orderNo) {
        model.acceptOrder(orderNo)
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(acceptResult, this) {

                });
    }

    public void loadUnfinishedOrder() {
        // Unfinished and appointment orders share the UnfinishedOrderBean type but land in
        // separate events, unfinishedOrder and appointmentOrder.
        model.getUnflishedOrder()
                .subscribe(new CYBaseSubscriber<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(unfinishedOrder, this) {

                });
    }

    public void loadAppointmentOrder() {
        model.getAppointmentOrder()
                .subscribe(new CYBaseSubscriber<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(appointmentOrder, this) {

                });
    }
}
