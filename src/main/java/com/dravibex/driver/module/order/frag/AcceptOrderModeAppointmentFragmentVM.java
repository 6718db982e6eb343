/*
 * Backs the appointment listen mode screen with the same two actions: a listen mode update whose
 * reply lands in updateListenModelLiveData, and a spoken message followed by finish().
 */
package com.dravibex.driver.module.order.frag;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AcceptOrderModeAppointmentFragmentVM extends CYBaseViewModel {

    /**
     * Receives the result of updateListenModel through CYBaseSubscriber for the observing
     * fragment.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<Object>> updateListenModelLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public AcceptOrderModeAppointmentFragmentVM(Application application) {
        super(application);
    }

    /**
     * 语音播报给定内容，播报结束后回调
     */
    public void chooseAddress(String content) {
        TtsController.getInstance().speakWithCallback(content, new TtsController.SpeakCallback() {
            @Override
            public void onSpeakCompleted() {
                // Runs inside the TTS completion callback, so finish() comes only after the
                // speech.
                finish();
            }
        });
    }

    /**
     * 更新接单模型
     */
    public void updateListenModel(double listenAddressLon, double listenAddressLat, String listenAddress, int listenModelType, long advanceStartTime, long advanceEndTime) {
        // Forwards all six arguments unchanged to the model, longitude first.
        model.updateListenModel(listenAddressLon, listenAddressLat, listenAddress, listenModelType, advanceStartTime, advanceEndTime).subscribe(new CYBaseSubscriber<Object, ApiResult<Object>, BaseViewModel>(updateListenModelLiveData, this) {
        });
    }


}
