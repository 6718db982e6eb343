/*
 * Backs the optional listen mode screen: updateListenModel forwards the settings to the model and
 * publishes the reply in updateListenModelLiveData, and chooseAddress speaks text and then calls
 * finish().
 */
package com.dravibex.driver.module.order.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AcceptOrderModeOptionalFragmentVM extends CYBaseViewModel {
    /**
     * Filled by CYBaseSubscriber with the update reply.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> updateListenModelLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();


    public AcceptOrderModeOptionalFragmentVM(Application application) {
        super(application);
    }

    /**
     * 语音播报给定内容，播报结束后回调
     */
    public void chooseAddress(String content) {
        TtsController.getInstance().speakWithCallback(content, new TtsController.SpeakCallback() {
            @Override
            public void onSpeakCompleted() {
                // Reached only from the speech completion callback, after the text has been
                // spoken.
                finish();
            }
        });
    }

    public void updateListenModel(double listenAddressLon, double listenAddressLat, String listenAddress, int listenModelType, long advanceStartTime, long advanceEndTime) {
        // Same request as the other listen mode view models; listenModelType is passed through
        // unchanged.
        model.updateListenModel(listenAddressLon, listenAddressLat, listenAddress, listenModelType, advanceStartTime, advanceEndTime).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(updateListenModelLiveData, this) {
        });
    }


}
