/*
 * Shows the driver's profile as read-only rows, filled from a MyInfoBean passed in the launch
 * bundle. initParam stores the bean, and initData copies its fields into the bound rows, skipping
 * fields that are empty. The work-type code decides whether the car row appears and which label
 * the work-type row gets. The title bar's left button closes the screen; the other title callbacks
 * do nothing.
 */
package com.dravibex.driver.module.my.myinfo;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.MyInfoBean;
import com.dravibex.driver.databinding.ActivityMyInfoBinding;
import com.dravibex.driver.utils.DistanceFormatter;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding, MyInfoActivityVM> {
    private MyInfoBean myInfo;

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Reads the profile stored under the PARM_MYINFO key; if the key is absent, myInfo is null
        // and initData fills no rows.
        myInfo = (MyInfoBean) bundle.getSerializable("PARM_MYINFO");
    }

    @Override
    protected void l() {
        super.l();
        // Only the left title-bar button acts, and it closes the screen.
        binding.titlebar.titleBarView.setTitle(R.string.wdzl);
        binding.titlebar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void n() {
        super.n();
    }

    @Override
    public void initData() {
        super.initData();
        // Each row is set only when its field has a value, so an empty field leaves the layout's
        // default text in place.
        if (ObjectUtils.isNotEmpty(myInfo)) {
            //实名
            if (ObjectUtils.isNotEmpty(myInfo.getRealName()))
                binding.realName.setValueText(myInfo.getRealName());
            //身份证
            if (ObjectUtils.isNotEmpty(myInfo.getIdCardNo()))
                binding.idCard.setValueText(DistanceFormatter.maskIdCardNo(myInfo.getIdCardNo()));
            // The driving date is epoch milliseconds; zero or negative counts as unset, and Joda
            // formats the rest in the default time zone as yyyy-MM-dd.
            if (ObjectUtils.isNotEmpty(myInfo.getDriverDate()) && Long.valueOf(myInfo.getDriverDate()) > 0)
                binding.driverDate.setValueText(new DateTime().withMillis(myInfo.getDriverDate()).toString("yyyy-MM-dd"));
            //车辆信息
            if (myInfo.getOnLineType() != 2) {
                // The car row is shown for every work type except 2.
                binding.carInfo.setVisibility(View.VISIBLE);
                // Without a model type the row reads "brand color"; with one it reads "brand-model
                // color". For example, brand A, model B and colour C give "A-B C".
                if (ObjectUtils.isEmpty(myInfo.getCarModelType()))
                    binding.carInfo.setValueText(myInfo.getCarBrand() + " " + myInfo.getCarColor());
                else
                    binding.carInfo.setValueText(myInfo.getCarBrand() + "-" + myInfo.getCarModelType() + " " + myInfo.getCarColor());
            }
            //车牌号
            if (ObjectUtils.isNotEmpty(myInfo.getPlateNo())) {
                // The plate row is shown only when a plate number exists.
                binding.plateNo.setVisibility(View.VISIBLE);
                binding.plateNo.setValueText(myInfo.getPlateNo());
            }
            //上班类型
            String onlineTypeText = "";
            // Only codes 1, 2, 3, 5, 6 and 7 get a label; any other code, such as 4, leaves the
            // text empty.
            switch (myInfo.getOnLineType()) {
                case 1:
                    onlineTypeText = "专车";
                    break;
                case 2:
                    onlineTypeText = "代驾";
                    break;
                case 3:
                    onlineTypeText = "出租车";
                    break;
                case 5:
                    onlineTypeText = "顺风车";
                    break;
                case 6:
                    onlineTypeText = "专线";
                    break;
                case 7:
                    onlineTypeText = "包车";
                    break;
            }
            // This runs for every code, so an unmatched code writes an empty value into the row.
            binding.onlineType.setValueText(onlineTypeText);
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_act_myinfo;
    }

    @Override
    public int initVariableId() {
        // This is the data-binding variable id passed to the base activity; every activity in
        // these files returns the same value.
        return 2;
    }


}
