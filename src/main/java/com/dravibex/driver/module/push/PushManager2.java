/*
 * Lazily created singleton that sends the device's push registration ids to the server.
 * uploadPushId reads the JPush registration id and the client id saved in preferences under
 * KEY_GTPUSH_CLIENT_ID. It posts both through the repository on an io thread and ignores the reply
 * and any error.
 */
package com.dravibex.driver.module.push;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import cn.jpush.android.api.JPushInterface;

import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.zdkj.utils.PreferenceHelper;
import com.zhouyou.http.model.ApiResult;

public class PushManager2 {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile PushManager2 instance;
    private DataRepository repository;

    private PushManager2() {
        // The repository is fetched once here and reused for every upload.
        repository = RepositoryProvider.getDataRepository();
    }

    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    public void uploadPushId(){
        // Without the application instance there is no context for the JPush lookup, so nothing is
        // sent.
        if (AppApplication.getInstance() == null){
            return;
        }
        repository.updatePushId(
                JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext()),
                PreferenceHelper.getInstance().getString("KEY_GTPUSH_CLIENT_ID"))
                .subscribeOn(Schedulers.io())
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
                    }
                });
    }
}
