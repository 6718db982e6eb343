/*
 * Shows the driver's profile screen and keeps it in step with the view model: initData registers a
 * LoadSir page over the refresh layout, wires the row listeners in f(), then asks the view model
 * for the profile. Results come back through the myInfoResult observer, which fills in the name,
 * vehicle or phone line, avatar and service-type label. The observer also stores the bean in
 * myInfo for the profile row's click and copies its fields into PreferenceHelper. The networkState
 * and refreshFinish observers switch the LoadSir page and call the refresh layout's e().
 */
package com.dravibex.driver.module.main.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoNetworkCallback;
import com.dravibex.driver.data.entity.MyInfoBean;
import com.dravibex.driver.databinding.MyFragmentBinding;
import com.dravibex.driver.image.ImageLoader;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.module.my.assessment.AssessmentActivity;
import com.dravibex.driver.module.my.evaluate.MyEvaluateActivity;
import com.dravibex.driver.module.my.help.HelpActivity;
import com.dravibex.driver.module.my.msg.SystemMsgActivity;
import com.dravibex.driver.module.my.myinfo.MyInfoActivity;
import com.dravibex.driver.module.my.set.SetActivity;
import com.dravibex.driver.module.my.wallet.WalletActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.NetworkUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

public class MyFragment extends me.goldze.mvvmhabit.base.BaseFragment<MyFragmentBinding, MyFragmentVM> {

    /**
     * Created in initLoadService; the reload listener and the networkState and myInfoResult
     * observers all call it, so it must be set before any of them runs.
     */
    private LoadService loadService;
    /**
     * Last profile received from myInfoResult; it stays null until the first result arrives, and
     * the profile row's click hands over whatever it holds at that moment.
     */
    private MyInfoBean myInfo;

    /**
     * Always attaches an empty argument Bundle; this fragment reads no arguments.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_main_frag_my;
    }

    @Override
    public void initData() {
        // Registering the LoadSir page comes first, so loadService is already assigned when the
        // first loadMyInfo request is made and when the listeners wired in f() can fire.
        super.initData();
        initLoadService();
        f();
        viewModel.loadMyInfo();
    }

    private void initLoadService() {
        // LoadSir wraps refreshLayout, so the loading and no-network callbacks replace its content
        // until showSuccess is called.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // When offline, the no-network page is shown again and no request is sent;
                // otherwise the loading page is shown and the profile is requested again.
                if (!NetworkUtils.isConnected()) {
                    loadService.showCallback(NoNetworkCallback.class);
                    return;
                }
                loadService.showCallback(LoadingCallback.class);
                viewModel.loadMyInfo();
            }
        });
    }

    @Override
    protected void f() {
        // Callback a of this listener requests the profile again; callback b is left empty.
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.c.e() {
            @Override
            public void a(RefreshLayout j) {
                viewModel.loadMyInfo();
            }

            @Override
            public void b(RefreshLayout j) {

            }
        });
        binding.myInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the cached profile bean as a Serializable under PARM_MYINFO.
                bundle.putSerializable("PARM_MYINFO", myInfo);
                a(MyInfoActivity.class, bundle);
            }
        });
        binding.walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(WalletActivity.class);
            }
        });
        binding.assessmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(AssessmentActivity.class);
            }
        });
        binding.evaluateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(MyEvaluateActivity.class);
            }
        });
        binding.helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(HelpActivity.class);
            }
        });
        binding.systemMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(SystemMsgActivity.class);
            }
        });
        binding.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(SetActivity.class);
            }
        });
        binding.inactiveEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.reservedEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each result puts the page back to success and redraws every field from the new bean, so
        // repeated refreshes simply overwrite the previous values.
        viewModel.myInfoResult.a(MyFragment.this, new Observer<ApiResult<MyInfoBean>>() {
            @Override
            public void onChanged(ApiResult<MyInfoBean> result) {
                loadService.showSuccess();
                myInfo = result.getData();
                binding.realNameText.setText(myInfo.getRealName());
                // Any type other than 2 shows the plate and a car line; type 2 shows the formatted
                // phone number in the plate field and leaves carInfoText's visibility untouched.
                if (myInfo.getOnLineType() != 2) {//专车等类型
                    binding.plateText.setVisibility(View.VISIBLE);
                    binding.carInfoText.setVisibility(View.VISIBLE);
                    binding.plateText.setText(myInfo.getPlateNo());
                    // With brand "B", model "M" and colour "C" the car line reads "B-M C"; with an
                    // empty model type it reads "B C".
                    if (ObjectUtils.isEmpty(myInfo.getCarModelType())) {
                        binding.carInfoText.setText(myInfo.getCarBrand() + " " + myInfo.getCarColor());
                    } else {
                        binding.carInfoText.setText(myInfo.getCarBrand() + "-" + myInfo.getCarModelType() + " " + myInfo.getCarColor());
                    }
                } else {
                    binding.plateText.setVisibility(View.VISIBLE);
                    binding.plateText.setText(DistanceFormatter.formatPhone(myInfo.getPhone()));
                }

                // R.drawable.logo is passed to ImageLoader along with the head portrait URL and
                // the target view.
                ImageLoader.loadUrl(getActivity(), myInfo.getHeadPortrait(), R.drawable.logo, binding.headPortraitImage);

                // Saving runs on every result, so the stored values always reflect the most
                // recently loaded profile.
                saveDriverInfo();
                String onLineTypeName = "";
                // Maps the numeric service type to a fixed label; codes 4 and anything above 7
                // fall to the default label.
                switch (myInfo.getOnLineType()) {
                    case 1:
                        onLineTypeName = "专车";
                        break;
                    case 2:
                        onLineTypeName = "代驾";
                        break;
                    case 3:
                        onLineTypeName = "出租车";
                        break;
                    case 5:
                        onLineTypeName = "顺风车";
                        break;
                    case 6:
                        onLineTypeName = "专线";
                        break;
                    case 7:
                        onLineTypeName = "包车";
                        break;
                    default:
                        onLineTypeName = "未知类型";
                }
                binding.onLineTypeText.setText(onLineTypeName);
            }
        });
        // Calls e() on the refresh layout for every emission, whatever the Boolean value.
        viewModel.refreshFinish.a(MyFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isC) {
                binding.refreshLayout.e();
            }
        });
        viewModel.networkState.a(MyFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Only states 0 and 1 are handled; any other value leaves the LoadSir page as it
                // is.
                if (state == 0) {
                    loadService.showSuccess();
                } else if (state == 1) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            }
        });
    }

    /**
     * Writes fourteen profile fields under fixed keys into PreferenceHelper, replacing any earlier
     * values; myInfo must already be set, which the myInfoResult observer guarantees by assigning
     * it first.
     */
    private void saveDriverInfo() {
        PreferenceHelper.getInstance().put("driverId", myInfo.getDriverId());
        PreferenceHelper.getInstance().put("headPortrait", myInfo.getHeadPortrait());
        PreferenceHelper.getInstance().put("nickName", myInfo.getNickName());
        PreferenceHelper.getInstance().put("carTypeName", myInfo.getCarTypeName());
        PreferenceHelper.getInstance().put("carModelType", myInfo.getCarModelType());
        PreferenceHelper.getInstance().put("carColor", myInfo.getCarColor());
        PreferenceHelper.getInstance().put("plateNo", myInfo.getPlateNo());
        PreferenceHelper.getInstance().put("onLineType", myInfo.getOnLineType());
        PreferenceHelper.getInstance().put("carBrand", myInfo.getCarBrand());
        PreferenceHelper.getInstance().put("idCardNo", myInfo.getIdCardNo());
        PreferenceHelper.getInstance().put("registeredType", myInfo.getRegisteredType());
        PreferenceHelper.getInstance().put("maxBigType", myInfo.getMaxBigType());
        PreferenceHelper.getInstance().put("driverDate", myInfo.getDriverDate());
        PreferenceHelper.getInstance().put("realName", myInfo.getRealName());
    }

}
