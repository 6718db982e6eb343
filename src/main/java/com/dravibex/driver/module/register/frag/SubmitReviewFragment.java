/*
 * Shows a read-only summary of the registration before submission. Fields are filled only when a
 * RegisterInfoEvent arrives on the default EventBus, to which the fragment is subscribed from
 * onCreate() until onDestroy(). Delivery is on the main thread, so the binding is written
 * directly. For bigType 2 the car-info section is hidden and only city and driver fields are
 * written; other types also fill the vehicle fields and an optional qualification date.
 */
package com.dravibex.driver.module.register.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.register.RegisterInfoEvent;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.databinding.CarInfoBaseBinding;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class SubmitReviewFragment extends me.goldze.mvvmhabit.base.BaseFragment<CarInfoBaseBinding, SubmitReviewFragmentVM> {

    /**
     * Stays 0 when no type item was passed, which takes the non-2 path and keeps the car section
     * shown.
     */
    private int bigType;

    /**
     * Replaced by each incoming event.
     */
    private RegisterInfoBean registerInfo;

    private RegistedTypeItemBean registedTypeItem;

    public static SubmitReviewFragment newInstance(RegistedTypeItemBean registedTypeItem) {

        Bundle args = new Bundle();
        args.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", registedTypeItem);
        SubmitReviewFragment fragment = new SubmitReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy(); without it the bus would keep a reference to
        // this fragment and keep calling its handler.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            registedTypeItem = arguments.getParcelable("PARM_REGISTEDTYPE_ITEM_BEAN");
        }
    }

    @Override
    public void initData() {
        super.initData();

        if (registedTypeItem != null) {
            bigType = registedTypeItem.getType();
        }

        int type = bigType;

        switch (type) {
            case 2:

                binding.carInfoLayout.setVisibility(View.GONE);

                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRegisterInfoEvent(RegisterInfoEvent registerInfoEvent) {

        registerInfo = registerInfoEvent.getRegisterInfo();

        binding.cityView.setContent(registerInfo.getAreaName());

        binding.nameView.setContent(registerInfo.getRealName());
        binding.idNumberView.setContent(registerInfo.getIdCardNo());
        // Dates are epoch milliseconds formatted with Joda-Time in the default zone; for example,
        // 0 prints 1970-01-01 when that zone is UTC.
        binding.driverLicenseDateView.setContent(new DateTime().withMillis(registerInfo.getDriverDate()).toString("yyyy-MM-dd"));
        binding.licenseClassView.setContent(registerInfo.getDriverType());
        // Style 0 is set first and replaced by 2 for non-2 types, so each event sets the style
        // again from scratch.
        binding.licenseClassView.setContentStyle(0);

        if (bigType != 2) {

            binding.licenseClassView.setContentStyle(2);

            // A qualification date of 0 or less leaves the practice-cert row as it was; this
            // handler only ever makes it visible.
            if (registerInfo.getQualificationDate() > 0) {
                binding.practiceCertView.setVisibility(View.VISIBLE);
                binding.practiceCertView.setContent(new DateTime().withMillis(registerInfo.getQualificationDate()).toString("yyyy-MM-dd"));
            }


            binding.clearanceHolderView.setContent(registerInfo.getOwnerName());
            binding.plateNumberView.setContent(registerInfo.getPlateNo());
            binding.modelView.setContent(registerInfo.getPpxh());
            binding.registerDateView.setContent(new DateTime().withMillis(registerInfo.getDrivingDate()).toString("yyyy-MM-dd"));

        }


    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_register_frag_submit_review;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


}
