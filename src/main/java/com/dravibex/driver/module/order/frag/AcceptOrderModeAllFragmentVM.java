/*
 * Backs the all-orders listen mode screen. It sends the mode update and publishes the reply in
 * updateListenModelLiveData, which the fragment observes, and chooseAddress speaks a message and
 * calls finish() once the speech is done.
 */
package com.dravibex.driver.module.order.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AcceptOrderModeAllFragmentVM extends CYBaseViewModel {
    /**
     * Single-delivery live data that CYBaseSubscriber fills with the update result.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> updateListenModelLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public AcceptOrderModeAllFragmentVM(Application application) {
        super(application);
    }

    /**
     * 语音播报给定内容，播报结束后回调
     */
    public void chooseAddress(String content) {
        TtsController.getInstance().speakWithCallback(content, new TtsController.SpeakCallback() {
            @Override
            public void onSpeakCompleted() {
                // Called from the TTS completion callback, so finish() waits until the speech
                // ends.
                finish();
            }
        });

    }


    /**
     * 更新接单模式
     */
    public void updateListenModel2(double listenAddressLon, double listenAddressLat, String listenAddress, int listenGoOffSet, long advanceStartTime, long advanceEndTime) {
        // Arguments are forwarded in the same order; the fourth, named listenGoOffSet here, fills
        // the position the other listen mode view models fill with listenModelType.
        model.updateListenModel(listenAddressLon, listenAddressLat, listenAddress, listenGoOffSet, advanceStartTime, advanceEndTime).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(updateListenModelLiveData, this) {
        });
    }


}
