/*
 * Shows nearby drivers as a tappable list, with a loading page, a no-driver page with a retry
 * button, and pull-to-refresh. initData builds the dialog, the load-state pages and the list. It
 * then requests drivers at the fix cached in LocationHelper, or starts a location request when
 * there is no usable fix; the location listener then requests drivers at the new fix. Responses
 * from the view model's driverListResult either show the no-driver page or rebuild the items
 * through showDrivers. Reload, retry and pull-to-refresh all go through d(), which repeats the
 * cached-fix-or-locate choice, and tapping an item's phone icon opens a call dialog.
 */
package com.dravibex.driver.module.driver.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.flexibleadapter.nearby.DriverItem;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoNearbyDriverCallback;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.NearDriverListBean;
import com.dravibex.driver.data.entity.NearDriverListItemBean;
import com.dravibex.driver.databinding.NearByDriverListFragmentBinding;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item-click callback so that taps on item views, including the phone
 * icon, reach onItemClick.
 */
public class NearByDriverListFragment extends me.goldze.mvvmhabit.base.BaseFragment<NearByDriverListFragmentBinding, NearByDriverListFragmentVM>
        implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {
    /**
     * Built in initRecyclerView over driverItems, so it exists before any response can reach
     * showDrivers.
     */
    private eu.davidea.flexibleadapter.FlexibleAdapter adapter;
    private LoadService loadService;
    /**
     * Backing list shared with the adapter: showDrivers clears and refills this same instance and
     * then passes it to updateDataSet.
     */
    private List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> driverItems = new ArrayList<>();
    /**
     * Created in initData, used by onItemClick for the call dialog, and destroyed in onDestroy.
     */
    private DialogManager loadingDialog;


    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static NearByDriverListFragment newInstance() {
        Bundle args = new Bundle();
        NearByDriverListFragment fragment = new NearByDriverListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_driver_frag_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * 高德定位
     */
    private AMapLocationClient locationClient;
    /**
     * A failed fix shows the no-driver page. Any other fix is stored through LocationHelper first,
     * then drivers are requested at that point.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        /**
         * 获取位置
         * */
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location and any error code other than success both count as failure, and the
            // no-driver page gives the user the retry button wired in initLoadSir.
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                loadService.showCallback(NoNearbyDriverCallback.class);
                return;
            }
            // The fix goes to LocationHelper before the request; initData and d() later read
            // LocationHelper.getLocation() to decide whether a new fix is needed.
            LocationHelper.getInstance().handleLocation(location);
            viewModel.loadNearbyDrivers(location.getLatitude(), location.getLongitude());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is only created in initData, so it may still be null here.
        if (loadingDialog != null) {
            loadingDialog.destroy();
        }
        // The client exists only if a location request was started; it is stopped, the listener
        // detached, the client destroyed and the field cleared, in that order.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void initData() {
        // Load-state pages and the list are set up before any driver request, because the location
        // listener and the result observer call loadService and the adapter.
        super.initData();
        loadingDialog = new DialogManager(getActivity());
        initLoadSir();
        initRecyclerView();
        AMapLocation lastLocation = LocationHelper.getInstance().getLocation();
        // A zero in either coordinate counts as no fix; for example, latitude 31.2 with longitude
        // 0.0 still starts a new location request.
        if (lastLocation == null || lastLocation.getLongitude() == 0d || lastLocation.getLatitude() == 0d) {
            // The current client field, which is null on the first call, is passed in, and the
            // returned client is kept so that onDestroy can stop it.
            locationClient = LocationHelper.getInstance().startLocation(AppApplication.getInstance()
                    , locationClient, locationListener);
        } else {
            // With a usable cached fix, drivers are requested at once and no location request is
            // made.
            viewModel.loadNearbyDrivers(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    /**
     * The reload listener and the retry button both show the loading page first and then call d().
     * That repeats the cached-fix-or-locate choice from initData().
     */
    private void initLoadSir() {
        //初始化缺省页
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The loading page is shown first, and the later result replaces it through
                // showCallback or showSuccess.
                loadService.showCallback(LoadingCallback.class);
                d();
            }
        });
        //自定义重试
        loadService.setCallBack(NoNearbyDriverCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The retry view is looked up in the no-driver page's own layout, so that layout
                // must contain tv_retry.
                BLTextView tv_retry = view.findViewById(R.id.tv_retry);
                tv_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        d();
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        binding.refreshLayout.b(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh takes the same path as reload and retry.
                d();
            }
        });
        // The fragment itself is passed as the click listener, which routes item taps to
        // onItemClick.
        adapter = new eu.davidea.flexibleadapter.FlexibleAdapter(driverItems, this);
        binding.recyclerView.addItemDecoration(new eu.davidea.flexibleadapter.common.FlexibleItemDecoration
                (AppApplication.getInstance().getApplicationContext())
                .withOffset(10));
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(AppApplication.getInstance().getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true); //Size of RV will not change
    }

    /**
     * After super.d(), this repeats initData's choice: drivers are requested at the cached fix
     * when both coordinates are non-zero, and only otherwise is a new location request started.
     */
    @Override
    protected void d() {
        super.d();
        AMapLocation lastLocation = LocationHelper.getInstance().getLocation();
        if (lastLocation == null || lastLocation.getLongitude() == 0d || lastLocation.getLatitude() == 0d) {
            locationClient = LocationHelper.getInstance().startLocation(AppApplication.getInstance()
                    , locationClient, locationListener);
        } else {
            viewModel.loadNearbyDrivers(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.driverListResult.a(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                // The cast matches the type that driverListResult carries.
                handleResult((ApiResult<NearDriverListBean>) t);
            }

            public void handleResult(ApiResult<NearDriverListBean> result) {
                // An empty or null list shows the no-driver page, which keeps retry reachable;
                // fail responses arrive here too, because the view model posts onFail results to
                // the same event.
                if (ObjectUtils.isEmpty(result.getData().getNearDriverList())) {
                    loadService.showCallback(NoNearbyDriverCallback.class);
                } else {
                    showDrivers(result.getData().getNearDriverList());
                }
            }
        });
        viewModel.finishLoading.a(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                handleLoading((Boolean) t);
            }

            // The flag picks one of the two refresh-layout calls; the shown view model only ever
            // posts true, from onComplete.
            public void handleLoading(boolean isLoad) {
                if (isLoad) {
                    binding.refreshLayout.e();
                } else {
                    binding.refreshLayout.f();
                }
            }
        });
    }

    /**
     * Each bean is wrapped in a DriverItem in the same order, so three beans become items at
     * positions 0, 1 and 2.
     */
    private void showDrivers(List<NearDriverListItemBean> driverList) {
        //显示内容页
        loadService.showSuccess();
        //显示列表
        driverItems.clear();
        for (int i = 0; i < driverList.size(); i++) {
            NearDriverListItemBean driverListItemBean = driverList.get(i);
            DriverItem item = new DriverItem(driverListItemBean);
            driverItems.add(item);
        }
        // Passes the same list instance the adapter was built on, after it has been refilled.
        adapter.updateDataSet(driverItems);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        eu.davidea.flexibleadapter.items.IFlexible abstractFlexibleItem = adapter.getItem(position);
        if (abstractFlexibleItem instanceof DriverItem) {
            DriverItem driverItem = (DriverItem) abstractFlexibleItem;
            if (view != null) {
                try {
                    if (view.getId() == R.id.iv_phone) {
                        NearDriverListItemBean bean = driverItem.getBean();
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPhone())) {
                            loadingDialog.showCallDialog(bean.getPhone());
                        } else {
                            ToastUtils.show(R.string.whqdsjsjh);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // False is returned in every case, so FlexibleAdapter does not activate the tapped item.
        return false;
    }

}
