/*
 * Holds the destination used for free order accepting (mode 2): its address text and coordinates.
 * These come from the server through a ListenModelEvent or from the address picker through a
 * PickAddressEvent of form type 2, and a clear button empties them. The destination row opens
 * PickAddressActivity with form type 2, and the picker's reply is matched back by that same form
 * type. A ListenModelUpdateEvent for mode 2 sends the current values through the view model, and
 * success is reported through the observer registered in initViewObservable.
 */
package com.dravibex.driver.module.order.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.listenmodel.ListenModelEvent;
import com.dravibex.driver.common.event.listenmodel.ListenModelUpdateEvent;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.AcceptOrderModeOptionalBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;

import me.goldze.mvvmhabit.base.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自由抢单设置
 *
 */
public class AcceptOrderModeOptionalFragment extends BaseFragment<AcceptOrderModeOptionalBinding, AcceptOrderModeOptionalFragmentVM> {
    /**
     * 目的地经纬度和位置信息
     */
    private double destLat;
    /**
     * Coordinates stay 0 until an event fills them, and the clear button returns them to 0.
     */
    private double destLon;
    /**
     * Null until a ListenModelEvent or PickAddressEvent sets it; the clear button sets it to an
     * empty string.
     */
    private String destAddress;


    public static AcceptOrderModeOptionalFragment newInstance() {
        Bundle args = new Bundle();
        AcceptOrderModeOptionalFragment fragment = new AcceptOrderModeOptionalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除事件总线
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Listener setup lives in f(), so the destination row and clear button work only after
        // initData has run.
        f();
    }


    /**
     * 初始化页面 , 并设置页面监听器
     */
    @Override
    protected void f() {
        super.f();
        binding.tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("PARM_PAGE_TITLE", ResourceUtils.getString(R.string.mdd));
                // Form type 2 must match the check in onPickAddressResponseEvent, or the picked
                // address is ignored.
                b.putInt("PARM_FORM_TYPE", 2);
                startActivity(PickAddressActivity.class,b);
            }
        });
        binding.ivClearDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets both the text and the stored values, so the next update sends an
                // empty address with 0 coordinates.
                binding.tvDestination.setText("");
                destAddress = "";
                destLat = 0;
                destLon = 0;
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.updateListenModelLiveData.observe(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData<Object>) data);
            }

            protected void handleSuccess(CYBaseLiveData<Object> data) {
                //成功完成操作
                showSuccessMessage();
            }
        });
    }


    /**
     * 给与更新成功的提示
     */
    private void showSuccessMessage() {
        viewModel.chooseAddress("完成设置");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetListenModelEvent(ListenModelEvent event) {
        ListenModelBean  bean = event.getListenModelBean();
        // Only mode 2 carries a destination; other modes leave the current values and text
        // untouched.
        if (bean.getListenModelType() == 2) {
            this.destAddress = bean.getListenAddress();
            this.destLat = bean.getListenAddressLat();
            this.destLon = bean.getListenAddressLon();
            binding.tvDestination.setText(destAddress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListenModelEvent(ListenModelUpdateEvent event) {
        if (event.getListenModelType() == 2) {
            // Longitude is passed before latitude, and both times are 0 because this mode has no
            // time window.
            viewModel.updateListenModel(destLon,destLat,destAddress,2,0L,0L);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAddressResponseEvent(PickAddressEvent event) {
        // Replies for other form types are skipped, so pickers opened from other screens do not
        // overwrite this destination.
        if (event.getFormType() == 2) {
            binding.tvDestination.setText(event.getAddress());
            this.destAddress =  event.getAddress();
            this.destLat = event.getLat();
            this.destLon = event.getLon();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_order_frag_accept_order_mode_optional;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
