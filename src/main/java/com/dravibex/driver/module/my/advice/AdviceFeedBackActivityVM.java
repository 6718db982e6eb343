/*
 * Supplies the network calls for the feedback screen. uploadPhoto2 returns the upload Observable
 * without subscribing, so the activity can run several uploads in order with concat.
 * submitFeedback2 subscribes itself and lets CYBaseSubscriber post the response to submitLiveData,
 * which the activity observes to finish.
 */
package com.dravibex.driver.module.my.advice;

import io.reactivex.Observable;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AdviceFeedBackActivityVM extends CYBaseViewModel {

    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<UploadPhotoBean>> uploadLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Receives the result of submitFeedback2. The activity observes it in initViewObservable to
     * show a toast and close.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> submitLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public AdviceFeedBackActivityVM(Application application) {
        super(application);
    }


    /**
     * 上传图片
     */
    public Observable<ApiResult<UploadPhotoBean>> uploadPhoto2(File image) {
        // Upload progress reported by this callback is ignored. The returned Observable is not
        // subscribed here, so the caller decides when each upload runs.
        return model.uploadPhoto(image, new com.zhouyou.http.b.a_2() {
                    @Override
                    public void a(long progress, long total, boolean done) {
                        //忽略上传进度
                    }
                });
    }




    /**
     * 提交反馈
     */
    public void submitFeedback2(String content, String picList) {
        // Subscribes right away. CYBaseSubscriber gets submitLiveData as the target for the
        // response, together with this view model.
        model.submitFeedback(content,picList)
                .subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(submitLiveData, this) {
                });
    }
}
