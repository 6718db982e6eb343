/*
 * Each call uploads one local photo and publishes its success on uploadPhotoResult. Type and path
 * are captured when the call is made, so when several uploads overlap, each result still names the
 * photo it belongs to.
 */
package com.dravibex.driver.module.register.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.zhouyou.http.model.ApiResult;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * 注册资料的照片上传。上传成功的结果带回照片类型(extraInt)和本地路径(extraStr)，发到 uploadPhotoResult。
 */
public class CarInfoFragmentVM extends CYBaseViewModel {

    public SingleLiveEvent<ApiResult<UploadPhotoBean>> uploadPhotoResult = new SingleLiveEvent<>();

    public CarInfoFragmentVM(Application application) {
        super(application);
    }

    /**
     * 照片类型：6行驶证，7车身照，8车牌照
     */
    public void uploadPhoto(final int type, final String path) {
        // The same path string becomes the upload File and, on success, the extraStr, so the
        // observer gets back exactly what it passed in.
        a(model.uploadPhoto(new File(path), new com.zhouyou.http.b.a_2() {
            @Override
            public void a(long progress, long total, boolean done) {
                //忽略上传进度
            }
        }).compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UploadPhotoBean, ApiResult<UploadPhotoBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<UploadPhotoBean, ApiResult<UploadPhotoBean>>() {
                            @Override
                            public void onSuccess(ApiResult<UploadPhotoBean> result) {
                                super.onSuccess(result);
                                // Type and path are set before publishing, so an observer never
                                // sees a result without them.
                                result.setExtraInt(type);
                                result.setExtraStr(path);
                                uploadPhotoResult.b(result);
                            }
                        }, true, true) {
                }));
    }
}
