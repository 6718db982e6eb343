/*
 * Loads the driver's index page, unfinished orders and appointment orders over HTTP and passes the
 * results to the SingleLiveEvent fields that the view observes, speaking prompts through
 * TtsController along the way. It registers with EventBus in the constructor and unregisters in
 * onCleared, so each @Subscribe handler runs on the main thread while the ViewModel lives. State
 * carried between calls is curOrder and lastBatchNo in memory, plus the KEY_DISPATCH_ID and
 * KEY_IS_DISPATCHING preferences. Dispatch tracking starts in startDispatchTrack, which stores the
 * dispatch id and later saves a DriverDispatchEntity. endDispatch and onEndDispatchMsgEvent then
 * find that record again through the stored id.
 */
package com.dravibex.driver.module.main.frag;

import android.app.Application;

import androidx.annotation.NonNull;

import com.amap.api.track.a.b.b_2;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.l;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.event.NetworkChangeEvent;
import com.dravibex.driver.common.event.NewSysMsgEvent;
import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;
import com.dravibex.driver.common.event.dispatch.NewDispatchEvent;
import com.dravibex.driver.common.event.order.ClearOrderEvent;
import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.common.event.order.OrderStatusEvent;
import com.dravibex.driver.common.event.order.RePlanEvent;
import com.dravibex.driver.common.event.order.RefreshOrderEvent;
import com.dravibex.driver.common.map.track.TrackCallbackAdapter;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.database.bean.DriverDispatchEntity;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.entity.IndexPageBean;
import com.dravibex.driver.data.entity.IndexPageDriverDispatchBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @fileName:MainFragmentVM
 */
public class MainFragmentVM extends CYBaseViewModel {
    //首页数据
    public SingleLiveEvent<ApiResult<IndexPageBean>> indexPageResult = new SingleLiveEvent<>();
    //刷新完成
    public SingleLiveEvent<Boolean> refreshDone = new SingleLiveEvent<>();
    //待执行订单
    public SingleLiveEvent<UnfinishedOrderBean> unfinishedOrderEvent = new SingleLiveEvent<>();
    //未授权401
    public SingleLiveEvent<String> unauthorizedEvent = new SingleLiveEvent<>();
    //修改调度状态结果
    public SingleLiveEvent<ApiResult<Object>> dispatchUpdateResult = new SingleLiveEvent<>();
    //调度行程通知
    public SingleLiveEvent<String> dispatchTripEvent = new SingleLiveEvent<>();
    //预约订单时间提醒
    public SingleLiveEvent<String> dispatchStatusEvent = new SingleLiveEvent<>();
    /**
     * Signalled by onBookOrderTimeEvent when the event status is 1, and by onOrderCancelEvent.
     */
    public SingleLiveEvent<String> dispatchNoticeEvent = new SingleLiveEvent<>();
    //批次订单数据
    public SingleLiveEvent<UnfinishedOrderBean> batchOrderEvent = new SingleLiveEvent<>();
    //预约订单可执行
    public SingleLiveEvent<UnfinishedOrderItemBean> appointmentEvent = new SingleLiveEvent<>();
    //预约订单已执行
    public SingleLiveEvent<UnfinishedOrderItemBean> finishedAppointmentEvent = new SingleLiveEvent<>();
    //网络变化
    public SingleLiveEvent<Integer> pendingCountEvent = new SingleLiveEvent<>();

    //最后更新的批次
    private String lastBatchNo;
    /**
     * Holds the last unfinished-order response that had a non-empty list. An empty response does
     * not reset it. onNewMsgEvent copies its batch number into lastBatchNo before a flag-12
     * reload.
     */
    private UnfinishedOrderBean curOrder;

    public MainFragmentVM(@NonNull Application application) {
        super(application);
        // Registration must happen here because onCleared unregisters. The handlers below stay
        // live from construction until the ViewModel is cleared.
        EventBus.getDefault().register(this);
    }

    //首页数据
    public void loadIndexPage() {
        // The subscription goes through addSubscribe. On success the ApiResult is passed to
        // indexPageResult; in onComplete, refreshDone is given true.
        addSubscribe(model.getIndexPageData()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<IndexPageBean, ApiResult<IndexPageBean>, BaseViewModel>(this, new SimpleHttpCallBack<IndexPageBean, ApiResult<IndexPageBean>>() {
            @Override
            public void onSuccess(ApiResult<IndexPageBean> t) {
                super.onSuccess(t);
                indexPageResult.b(t);
            }

            @Override
            public void onFail(ApiResult<IndexPageBean> t) {
                super.onFail(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshDone.b(true);
            }
        }, true, true) {
        }));
    }

    //修改接单状态
    public void updateDriverMessage2(long driverId, int status) {
        // Every override only defers to SimpleHttpCallBack, so the outcome of this request is not
        // passed to any field of this class.
        model.updateDriverMessage(driverId, status).compose(me.goldze.mvvmhabit.utils.RxUtils.b()).subscribe(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> t) {
                super.onSuccess(t);
            }

            @Override
            public void onFail(ApiResult<Object> t) {
                super.onFail(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, false, false) {
        });
    }

    //更改调度状态
    public void updateDispatchStatus2(boolean displayError, String driverDispatchId, int appStatus, long sid, long tid, long trid, String key) {
        LogUtils.e("更新调度状态，猎鹰sid:" + sid + " ,tid:" + tid + " ,trid:" + trid);
        // On success KEY_DISPATCH_ID is set to an empty string. After that, getDispatchEntity
        // returns null and endDispatch takes its early return. displayError is attached to the
        // result before it goes to dispatchUpdateResult, so its observer gets the caller's flag
        // along with the response.
        model.updateDispatchStatus(driverDispatchId, appStatus, sid, tid, trid, key).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribe(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> t) {
                super.onSuccess(t);
                PreferenceHelper.getInstance().put("KEY_DISPATCH_ID", "");
                t.setExtraBoolean(displayError);
                dispatchUpdateResult.b(t);
            }

            @Override
            public void onFail(ApiResult<Object> t) {
                super.onFail(t);
            }
        }, false, false) {
        });
    }

    //待执行订单
    public void loadUnfinishedOrder(int requestFlag) {
        // requestFlag 12 is used after RefreshOrderEvent and 13 after OrderCancelEvent. With any
        // other value, a non-empty list goes to unfinishedOrderEvent without any speech.
        addSubscribe(model.getUnflishedOrder()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(this, new SimpleHttpCallBack<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>>() {

            @Override
            public void onNext(ApiResult<UnfinishedOrderBean> t) {
                super.onSuccess(t);
                UnfinishedOrderBean order = t.getData();
                List<UnfinishedOrderItemBean> orderList = null;
                // Data can be null. orderList then stays null and the response falls through to
                // the empty-list branch below.
                if (order != null) {
                    orderList = order.getOrderList();
                }
                // The 401 check is independent of the data, and processing continues after
                // unauthorizedEvent is signalled.
                if (t.getCode() == 401) {
                    unauthorizedEvent.m();
                }
                // With flag 13, notifyOrderChange runs before the list is examined, so the
                // cancellation is announced even when no orders remain.
                if (requestFlag == 13) {
                    notifyOrderChange(order, orderList);
                }
                if (orderList != null && orderList.size() > 0) {
                    curOrder = order;
                    // Small type 61 starts the scatter track service. Any other type caches the
                    // first item in OrderInfoEntity, but only when no record exists yet for its
                    // order number, so an existing local record is left as it is.
                    if (curOrder.getSmallType() == 61) {
                        startScatterService();
                    } else {
                        UnfinishedOrderItemBean item = orderList.get(0);
                        if (ObjectUtils.isEmpty(OrderInfoEntity.getOrderInfo(item.getOrderNo()))) {
                            OrderInfoEntity.insertOrReplaceOrderInfo(item.getOrderNo(), item.getBigTypeId(), item.getSmallTypeId(), item.getStatus(), item.getRealDistance());
                        }
                    }
                    // For batch type 61 the new batch number is compared with lastBatchNo. For
                    // example, with lastBatchNo "B1" a response with batch "B2" speaks the
                    // new-assignment prompt, while "B1" speaks the prompt that an en-route order
                    // joined. When curOrder was null, lastBatchNo is "" and any non-empty batch
                    // counts as new.
                    if (requestFlag == 12) {
                        if (curOrder.getSmallType() == 61) {
                            if (!curOrder.getBatchNo().equals(lastBatchNo)) {
                                TtsController.getInstance().speak("您有新的指派订单，请准时接驾");
                            } else {
                                TtsController.getInstance().speak("有新的顺路订单加入当前行程");
                            }
                            batchOrderEvent.b(curOrder);
                        } else {
                            // Only big type 6 speaks a prompt here; every other type reaches
                            // appointmentEvent with the first item silently.
                            if (curOrder.getBigType() == 6) {
                                TtsController.getInstance().speak("您有新的指派订单，请准时接驾");
                            }
                            appointmentEvent.b(curOrder.getOrderList().get(0));
                        }
                    } else {
                        unfinishedOrderEvent.b(curOrder);
                    }

                } else {
                    // The application-wide current order is cleared, but curOrder in this class
                    // keeps its previous value.
                    AppApplication.getInstance().clearCurOrder();
                }
            }
        }, false, true) {
        }));
    }

    //预约订单
    public void loadAppointmentOrder() {
        // Because of the break, only the first list item is examined. For example, status 50 goes
        // to appointmentEvent and status 51 goes to finishedAppointmentEvent. With non-empty data
        // but an empty list the loop body never runs, so neither event fires and no toast is
        // shown.
        addSubscribe(model.getAppointmentOrder()
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(this, new SimpleHttpCallBack<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>>() {
            @Override
            public void onNext(ApiResult<UnfinishedOrderBean> t) {
                super.onSuccess(t);
                UnfinishedOrderBean data = t.getData();
                if (ObjectUtils.isNotEmpty(data)) {
                    for (UnfinishedOrderItemBean bean : data.getOrderList()) {
                        if (bean.getStatus() < 51) {
                            appointmentEvent.b(bean);
                        } else {
                            finishedAppointmentEvent.b(bean);
                        }
                        break;
                    }
                } else {
                    ToastUtils.show("您暂无预约订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, false, true) {
        }));
    }


    //开启猎鹰散点服务
    private void startScatterService() {
        LogUtils.e("猎鹰散点服务启动");
        // Uses the driverId stored in preferences. loadUnfinishedOrder calls this every time a
        // response with small type 61 and a non-empty list arrives.
        TrackManager.getInstance(getApplication().getApplicationContext()).startTrack(PreferenceHelper.getInstance().getString("driverId"), new TrackCallbackAdapter() {
            @Override
            public void onTrackResult(l trackResult) {
                super.onTrackResult(trackResult);
            }
        }, new TrackCallbackAdapter() {
            @Override
            public void onTrackError(b_2 trackError) {
                super.onTrackError(trackError);
            }
        }, null);
    }

    //开启猎鹰调度轨迹服务
    public void startDispatchTrack(float totalLength, IndexPageDriverDispatchBean dispatch) {
        LogUtils.e("猎鹰轨迹服务启动");
        // Both preferences are written before tracing starts. getDispatchEntity and endDispatch
        // later look the saved entity up by this dispatch id.
        PreferenceHelper.getInstance().put("KEY_IS_DISPATCHING", true);
        PreferenceHelper.getInstance().put("KEY_DISPATCH_ID", dispatch.getDriverDispatchId());
        DriverDispatchEntity dispatchEntity = DriverDispatchEntity.getDriverDispatchEntity(dispatch.getDriverDispatchId());
        // When no entity has been saved for this dispatch id yet, -1 is passed as the track id.
        // Otherwise the stored track id is reused.
        long trackId = dispatchEntity != null ? dispatchEntity.getTrackId() : -1;
        TrackManager.getInstance(getApplication().getApplicationContext()).addTrace(PreferenceHelper.getInstance().getString("driverId"), trackId, new TrackCallbackAdapter() {
                    @Override
                    public void onTrackResult(l trackResult) {
                        super.onTrackResult(trackResult);
                    }

                    @Override
                    public void onTrackError(b_2 trackError) {
                        super.onTrackError(trackError);
                    }
                }, new TrackManager.TrackSavedCallback() {
                    @Override
                    public void onTrackSaved(long serviceId, long terminalId, long trackId) {
                        // The start time recorded is the moment the track is saved. endDispatch
                        // queries the distance from that time until now. serviceId is not stored.
                        DriverDispatchEntity.insertDriverDispatchEntity(dispatch.getDriverDispatchId(), System.currentTimeMillis(), dispatch.getEndLat(), dispatch.getEndLon(), totalLength, terminalId, trackId);
                    }
                }
                , null);
    }

    //调度结束
    public void endDispatch() {
        StringBuilder message = new StringBuilder("调度结束");
        String dispatchId = PreferenceHelper.getInstance().getString("KEY_DISPATCH_ID");
        // Without a stored dispatch id or a saved entity, only the plain "调度结束" text is sent, with
        // no mileage.
        if (ObjectUtils.isEmpty(dispatchId)) {
            dispatchTripEvent.b(message.toString());
            return;
        }
        DriverDispatchEntity entity = DriverDispatchEntity.getDriverDispatchEntity(dispatchId);
        if (entity == null) {
            dispatchTripEvent.b(message.toString());
            return;
        }
        // dispatchTripEvent is given its message only inside onTrackQueried, so on this path it
        // arrives asynchronously. If that callback never runs, nothing arrives.
        TrackManager.getInstance(getApplication().getApplicationContext()).queryTrackByTime(entity.getTerminalId(), entity.getTrackId(), entity.getStartTime(), System.currentTimeMillis(), new TrackCallbackAdapter() {
            @Override
            public void onTrackQueried(g trackResult) {
                super.onTrackQueried(trackResult);
                if (trackResult.e() && trackResult.a()>0) {
                    // For example, if a() returns 12345, the message becomes "调度结束，调度里程12.345公里".
                    // A zero value adds no mileage text.
                    message.append("，调度里程" + trackResult.a()/1000.0 + "公里");
                }
                dispatchTripEvent.b(message.toString());
            }
        });
    }


    //订单取消后的语音播报与重新规划
    private void notifyOrderChange(UnfinishedOrderBean order, List<UnfinishedOrderItemBean> orderList) {
        // With an empty or null list, the no-orders prompt is spoken and ClearOrderEvent is
        // posted.
        if (orderList == null || orderList.size() <= 0) {
            TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_Some_orders_have_been_cancelled_and_there_are_no_orders_available_at_the_moment));
            //订单换成空
            EventBus.getDefault().post(new ClearOrderEvent());
            return;
        }
        //通知替换顺路订单
        if (order != null && !TtsController.getInstance().isPaused()) {
            TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_Some_orders_have_been_cancelled_and_we_are_rerouting_you));
            EventBus.getDefault().post(new RePlanEvent(order));
        } else {
            TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_Order_cancelled));
        }
    }

    //网络变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetworkChangeEvent event) {
        // A connected network maps to 0 and a disconnected one to 1.
        if (event.isConnected()) {
            pendingCountEvent.b(0);
        } else {
            pendingCountEvent.b(1);
        }
    }

    //预约订单时间提醒
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookOrderTimeEvent(OrderStatusEvent event) {
        // Status 1 signals dispatchNoticeEvent. Any other status passes the message content to
        // dispatchStatusEvent.
        if (event.getStatus() == 1) {
            dispatchNoticeEvent.m();
        } else {
            dispatchStatusEvent.b(event.getMessage().getContent());
        }
    }

    //新的系统消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewSysMsgEvent(NewSysMsgEvent event) {
        loadIndexPage();
    }

    //添加顺路订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(RefreshOrderEvent event) {
        // The current batch number is saved before reloading, and "" is used when there is no
        // current order. This gives the flag-12 branch in loadUnfinishedOrder something to compare
        // against.
        if (curOrder != null) {
            lastBatchNo = curOrder.getBatchNo();
        } else {
            lastBatchNo = "";
        }
        loadUnfinishedOrder(12);
    }

    //新的调度任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDispatchMsgEvent(NewDispatchEvent event) {
        // The prompt is spoken first, and then the index page is reloaded.
        TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_You_have_a_scheduling_task_please_leave_as_soon_as_possible));
        loadIndexPage();
    }

    //调度结束消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndDispatchMsgEvent(DispatchStatusEvent event) {
        // For every status, the dispatching flag is cleared and TrackManager is released before
        // branching.
        PreferenceHelper.getInstance().put("KEY_IS_DISPATCHING", false);
        TrackManager.getInstance(getApplication().getApplicationContext()).release();
        if (event.getStatus() == 1) {
            TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_The_scheduling_is_completed_and_the_background_completes_the_scheduling));
            dispatchTripEvent.b(event.getMessage());
            loadIndexPage();
        } else if (event.getStatus() == 3) {
            // Statuses 3 and other non-1 values differ only in displayError: false for 3, true
            // otherwise. Both send appStatus 2 with the fixed sid 58077 and the saved terminal and
            // track ids. No request is made when no entity is found.
            DriverDispatchEntity entity = getDispatchEntity();
            if (ObjectUtils.isNotEmpty(entity)) {
                updateDispatchStatus2(false, entity.getDriverDispatchId(), 2, 58077, entity.getTerminalId(), entity.getTrackId(), "YOUR_AMAP_TRACK_KEY");
            }
        } else {
            DriverDispatchEntity entity = getDispatchEntity();
            if (ObjectUtils.isNotEmpty(entity)) {
                updateDispatchStatus2(true, entity.getDriverDispatchId(), 2, 58077, entity.getTerminalId(), entity.getTrackId(), "YOUR_AMAP_TRACK_KEY");
            }
        }
    }

    /**
     * Returns null when no dispatch id is stored. Otherwise it returns whatever the database
     * lookup yields, which can also be null.
     */
    private DriverDispatchEntity getDispatchEntity() {
        String dispatchId = PreferenceHelper.getInstance().getString("KEY_DISPATCH_ID");
        if (ObjectUtils.isNotEmpty(dispatchId)) {
            return DriverDispatchEntity.getDriverDispatchEntity(dispatchId);
        }
        return null;
    }


    //订单取消
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        unauthorizedEvent.m();
        dispatchNoticeEvent.m();
        // Flag 13 makes loadUnfinishedOrder announce the outcome through notifyOrderChange.
        loadUnfinishedOrder(13);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Balances the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }
}
