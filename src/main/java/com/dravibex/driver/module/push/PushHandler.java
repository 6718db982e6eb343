/*
 * Turns a JSON push payload into a PushBean and acts on it once per unique id. If the app has no
 * recorded start time, or started less than 3 seconds ago, the whole call is retried 8 seconds
 * later on the main thread. Otherwise the id is stored through PushEntity and the push type picks
 * an action: opening the take-order screen or posting an EventBus event. The id is then reported
 * back to the server through uploadPushLog.
 */
package com.dravibex.driver.module.push;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.common.event.Push16;
import com.dravibex.driver.common.event.msg.Push14;
import com.dravibex.driver.common.event.msg.PushMsgBean;
import com.dravibex.driver.common.event.push.Push12;
import com.dravibex.driver.common.event.push.Push13;
import com.dravibex.driver.common.event.push.Push17;
import com.dravibex.driver.common.event.push.Push18;
import com.dravibex.driver.data.database.bean.PushEntity;
import com.dravibex.driver.data.entity.PushBean;
import com.dravibex.driver.module.order.TakeOrderActivity;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PushHandler {
    public void handlePush(Context context, String pushString){
        if (context == null || TextUtils.isEmpty(pushString)){
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Worked example: a start at 10000 ms and a push at 11500 ms gives 1500 < 3000, so the
        // push is delayed. The retry at about 19500 ms gives 9500 and proceeds. While the start
        // time is still 0, every retry schedules another one.
        if (0 != AppApplication.getInstance().getAppStartMillis() && (currentTime - AppApplication.getInstance().getAppStartMillis())>=3000){
            //程序已经启动
        }else {
            // 启动未满3秒时延迟8秒后重新处理
            Observable.just(pushString)
                    .delay(8, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            onDelayed(s);
                        }
                        public void onDelayed(String str) throws Exception {
                            // Re-runs with the arguments captured from the enclosing call rather
                            // than the emitted value; both hold the same string.
                            handlePush(context, pushString);
                        }
                    });
           return;
        }
        PushBean pushBean = null;
        // A payload that fails to parse is only logged; pushBean stays null and nothing else
        // happens.
        try {
            pushBean = new Gson().fromJson(pushString, PushBean.class);
        }catch (Exception e){
            LogUtils.i(e.getMessage());
        }
        LogUtils.e("收到后台推送: "+pushString);
        // The id is stored before dispatch, so a later push with the same uniquely id is skipped.
        if (!ObjectUtils.isEmpty(pushBean) && !PushEntity.hasPushId(pushBean.getUniquelyId())){
            PushEntity.insertPushId(pushBean);
            int type = pushBean.getPushType();
            switch (type){
                case 1:
                    // Uses the top activity when there is one and falls back to the given context.
                    TakeOrderActivity.launch(ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : context, pushBean);
                    break;
                case 12:
                    EventBus.getDefault().post(new Push12());
                    break;
                case 13:
                    EventBus.getDefault().post(new Push13(pushBean));
                    break;
                case 14:
                    EventBus.getDefault().post(new Push14(pushBean));
                    break;
                case 16:
                    EventBus.getDefault().post(new Push16());
                    break;
                case 17:
                    EventBus.getDefault().post(new Push17(pushBean));
                    break;
                // Types 18 and 19 both post Push18.
                case 18: case 19:
                    EventBus.getDefault().post(new Push18(pushBean));
                    break;
                default:
                    break;
            }

            // This is a separate switch. Type 113 falls to default in the first switch and here
            // posts an in-app message carrying the push content.
            switch (type){
                case 113:
                    EventBus.getDefault().post(new PushMsgBean(1, pushBean.getContent()));
                    break;
                default:
                    break;
            }

            // Reported for every newly handled push, whatever its type.
            uploadPushLog(pushBean.getUniquelyId());
        }
    }

    /**
     * 上报推送日志
     */
    private void uploadPushLog(long uniquelyId) {
        // Sends the id with the value 1. A successful reply is ignored and a failure is only
        // logged, so the push stays marked as handled locally either way.
        RepositoryProvider.getDataRepository().updatePushLog(uniquelyId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(ApiResult<Object> bean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("上报推送日志失败: " + throwable.getMessage());
                    }
                });
    }
}
