/*
 * Shows the registration types a driver can apply for, together with a location-targeted ad
 * banner, and is backed by DriversRegisterActivityVM. initData sets up the refresh layout and
 * list, requests the type list, and starts location through LocationHelper. Each location fix then
 * requests DRIVER_REGISTER ads for that fix's area code. Results come back through the view
 * model's live events observed in initViewObservable: types are rebuilt into RegisterTypeItem
 * rows, ads fill the banner, and the refresh-finished event is forwarded to the refresh layout.
 * Tapping a row opens a different screen depending on the row's status.
 */
package com.dravibex.driver.module.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.flexibleadapter.register.RegisterTypeItem;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.AdBean;
import com.dravibex.driver.data.entity.AdItemBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.databinding.HomeBannerBinding;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zhouyou.http.model.ApiResult;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DriversRegisterActivity extends BaseActivity<HomeBannerBinding, DriversRegisterActivityVM>
        implements FlexibleAdapter.OnItemClickListener {

    private FlexibleAdapter adapter;

    /**
     * This backing list is shared with the adapter. It is cleared and refilled on each type load,
     * and the same instance is then passed to updateDataSet.
     */
    List<AbstractFlexibleItem> registerTypeItems = new ArrayList<>();

    private DialogManager dialog;
    /**
     * Stays null until initData stores the client returned by LocationHelper, which is why
     * onDestroy checks it.
     */
    private AMapLocationClient locationClient;

    /**
     * Every location callback sends the fix to LocationHelper and then starts a new ad request, so
     * repeated fixes reload the banner each time.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            LocationHelper.getInstance().handleLocation(loc);
            viewModel.loadAd("DRIVER_REGISTER", loc.getAdCode(), 0);
        }
    };

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_register_act_drivers_register;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    @Override
    protected void n() {
        super.n();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    protected void l() {
        super.l();
        dialog = new DialogManager(this);
        // In the title bar, the left back icon calls onBackPressed, the right call icon opens the
        // default call dialog, and title clicks do nothing.
        binding.appTitlebar.titleBar.setTitle("注册司机");
        binding.appTitlebar.titleBar.setLeftIcon(R.drawable.back);
        binding.appTitlebar.titleBar.setRightIcon(R.drawable.call_white);
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View view) {
                 dialog.showDefaultCallDialog();
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    @Override
    public void p() {
        // Opens a logout confirmation. Confirming hands InputPhoneActivity.class to the inherited
        // b method, and cancelling does nothing.
        dialog.showLogoutDialog(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                DriversRegisterActivity.this.b(InputPhoneActivity.class);
            }

            @Override
            public void onCancel(ConfirmDialog dialog) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog.destroy();
        // locationClient is only set in initData(), hence the null check. The listener is unregistered
        // before location stops, and both references are then dropped.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationListener = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        setupRefreshAndList();
        viewModel.loadRegistedTypes();
        // The current locationClient is passed in, and it is null on the first call. The returned
        // client is kept so that onDestroy can release it.
        locationClient = LocationHelper.getInstance().startLocation(this, locationClient, locationListener);
    }

    private void setupRefreshAndList() {
        binding.appSmartRefreshOfRecyclerview.refreshLayout.b(false);
        binding.appSmartRefreshOfRecyclerview.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads only the type list. Ads reload only on location fixes.
                viewModel.loadRegistedTypes();
            }
        });
        // The adapter wraps registerTypeItems and takes this activity as its listener, so row taps
        // reach onItemClick.
        adapter = new FlexibleAdapter(registerTypeItems, this);
        binding.appSmartRefreshOfRecyclerview.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getApplicationContext()));
        binding.appSmartRefreshOfRecyclerview.recyclerView.setAdapter(adapter);
        binding.appSmartRefreshOfRecyclerview.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each observer receives an Object and casts it to the element type of the matching
        // SingleLiveEvent field in the view model.
        viewModel.adLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object dataApiResult) {
                onAdLoaded((ApiResult<AdBean>) dataApiResult);
            }

            public void onAdLoaded(ApiResult<AdBean> result) {
                // The ad list is passed straight to setupBanner, which binds data only when the
                // list is non-empty.
                List<AdItemBean> ad = result.getData().getAd();
                setupBanner(ad);
            }
        });

        viewModel.registedTypeLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object dataApiResult) {
                onRegistedTypesLoaded((ApiResult<RegistedTypeBean>) dataApiResult);
            }

            public void onRegistedTypesLoaded(ApiResult<RegistedTypeBean> result) {
                RegistedTypeBean registedType = result.getData();
                registerTypeItems.clear();
                List<RegistedTypeItemBean> typeList = registedType.getTypeList();
                // The second constructor argument is true only for the last row. For example, with
                // 3 types, indexes 0 and 1 get false and index 2 gets true.
                for (int i = 0; i < typeList.size(); i++) {
                    RegistedTypeItemBean registedTypeItemBean = typeList.get(i);
                    registerTypeItems.add(new RegisterTypeItem(registedTypeItemBean, (typeList.size() - 1) == i));
                }
                adapter.updateDataSet(registerTypeItems);
            }
        });

        viewModel.finishRefreshEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object isRefresh) {
                // The Boolean value is never used. Every emission reaches the refresh layout call.
                onRefreshFinished((Boolean) isRefresh);
            }

            public void onRefreshFinished(Boolean isRefresh) {
                binding.appSmartRefreshOfRecyclerview.refreshLayout.e();
            }
        });
    }

    private void setupBanner(List<AdItemBean> list) {
        // The image adapter is installed on every call, even when the list is empty. Placeholder
        // and error images are both ic_main_cy_bg, and images are center-cropped without
        // animation.
        binding.banner.setAdapter(new BGABanner.Adapter<ImageView, AdItemBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdItemBean model, int position) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_main_cy_bg)
                        .error(R.drawable.ic_main_cy_bg)
                        .centerCrop()
                        .dontAnimate();
                Glide.with(getApplicationContext()).load(model.getPicUrl())
                        .apply(options)
                        .into(itemView);
            }
        });
        // Only a non-empty list is bound and given a click delegate. This method does not clear
        // banner data bound by an earlier call.
        if (ObjectUtils.isNotEmpty(list)) {
            binding.banner.a(list, new ArrayList<>());
            binding.banner.setDelegate(new BGABanner.Delegate<ImageView, AdItemBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, AdItemBean model, int position) {
                    // Clicking an item with an empty redirect URL does nothing. Otherwise the URL
                    // and title open in WebViewActivity, started from the application context.
                    if (!TextUtils.isEmpty(model.getRedirectUrl())) {
                        WebViewActivity.start(getApplicationContext(), model.getRedirectUrl(), model.getTitle());
                    }
                }
            });
        }
    }


    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = adapter.getItem(position);
        if (item instanceof RegisterTypeItem) {
            RegistedTypeItemBean registedTypeItemBean = ((RegisterTypeItem) item).getItem();
            // Status 3 opens RegisterInfoActivity with the type bean and an explicitly null
            // PARM_REGISTERINFO_BEAN. Any other status opens RegisterReviewDetailsActivity with
            // only the type bean.
            if (registedTypeItemBean.getStatus() == 3) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", registedTypeItemBean);
                bundle.putParcelable("PARM_REGISTERINFO_BEAN", null);
                a(RegisterInfoActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", registedTypeItemBean);
                a(RegisterReviewDetailsActivity.class, bundle);
            }
        }
        // Returns false for every click, including positions that are not RegisterTypeItem.
        return false;
    }
}
