/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped record. q() requests page w_2 with size 10 as a refresh, and r() requests
 * the same page as a load-more. The view model sends each response to refreshLiveData or
 * loadMoreLiveData according to that flag. The refresh observer replaces the items and the
 * load-more observer appends to them; both then pass items to the FlexibleAdapter with
 * updateDataSet. LoadSir wraps refreshLayout to switch between loading, placeholder and content.
 */
package com.dravibex.driver.module.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.PresentRecordItem;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.databinding.RefreshListBaseBinding;
import com.dravibex.driver.data.entity.WithdrawListBean;
import com.dravibex.driver.data.entity.WithdrawListItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.e;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PresentRecordActivity extends BaseActivity<RefreshListBaseBinding, PresentRecordActivityVM>
        implements FlexibleAdapter.OnItemClickListener {


    private FlexibleAdapter adapter;

    private LoadService loadService;

    /**
     * The one backing list shared by the adapter and both observers. addItems fills it, each
     * refresh result clears it, and it is handed to updateDataSet after every non-empty response.
     */
    List<PresentRecordItem> items = new ArrayList<>();


    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBarView.setTitle(R.string.txjl);
        binding.titleBar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initLoadSir();
        initRecyclerView();
        binding.refreshLayout.a(new e() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                q();
            }

            @Override
            public void b(RefreshLayout refreshLayout) {
                r();
            }
        });
        // The first load uses the same q() path as pull-to-refresh, so its result reaches the
        // refresh observer.
        q();
    }

    private void initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The loading state is shown before q(), so the placeholder is replaced while the
                // request runs.
                loadService.showCallback(LoadingCallback.class);
                q();
            }
        });
    }

    private void initRecyclerView() {
        binding.refreshLayout.a(new e() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                q();
            }

            @Override
            public void b(RefreshLayout refreshLayout) {
                r();
            }
        });

        // The adapter receives items when it is built and receives the same list again through
        // updateDataSet later.
        adapter = new FlexibleAdapter<>(items, this);
        // Items animate in both scroll directions with no count limit, and moves of filtered items
        // are notified.
        adapter.expandItemsAtStartUp().setAnimateToLimit(Integer.MAX_VALUE).setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true).setAnimationOnReverseScrolling(true);

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));

        // Dragging by long press or by handle is off, and swiping rows is on.
        adapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(true);
    }

    @Override
    protected void q() {
        super.q();
        // The page size is fixed at 10, and true sends the result to refreshLiveData.
        viewModel.loadWithdrawList(w_2, 10, true);
    }

    @Override
    protected void r() {
        super.r();
        // Same page and size; false sends the result to loadMoreLiveData, whose observer appends
        // instead of replacing.
        viewModel.loadWithdrawList(w_2, 10, false);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<WithdrawListBean>) data);
            }

            protected void onSuccessData(CYBaseLiveData<WithdrawListBean> data) {
                // items is cleared on every refresh result, before the emptiness check. The
                // adapter receives the list only in the non-empty branch.
                items.clear();
                List<WithdrawListItemBean> withdrawList = data.getData().getWithdrawList();
                if (ObjectUtils.isNotEmpty(withdrawList)) {
                    loadService.showSuccess();
                    addItems(withdrawList);
                    adapter.updateDataSet(items);
                } else {
                    loadService.showCallback(PlaceholderCallback.class);
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Stops the pull-to-refresh indicator when this observer's completion step runs.
                binding.refreshLayout.e();
            }
        });

        // This observer also overrides onError, so a failed load-more adjusts w_2 as well.
        viewModel.loadMoreLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                onErrorData((CYBaseLiveData<WithdrawListBean>) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<WithdrawListBean>) data);
            }

            protected void onSuccessData(CYBaseLiveData<WithdrawListBean> data) {
                List<WithdrawListItemBean> withdrawList = data.getData().getWithdrawList();
                if (ObjectUtils.isNotEmpty(withdrawList)) {
                    // New rows go after the existing ones. For example, 10 rows already shown plus
                    // a page of 4 gives 14 rows.
                    addItems(withdrawList);
                    adapter.updateDataSet(items);
                } else {
                    // Nothing more to load: step the page index back
                    w_2--;
                }
            }

            protected void onErrorData(CYBaseLiveData<WithdrawListBean> data) {
                // The base error handling runs first, then w_2 is decremented, the same as in the
                // empty-page branch.
                super.onError(data);
                w_2--;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Stops the load-more indicator when this observer's completion step runs.
                binding.refreshLayout.f();
            }
        });
    }

    private void addItems(List<WithdrawListItemBean> withdrawList) {
        // Wraps each record in a PresentRecordItem, in list order, and appends it without
        // clearing. With w_2 = 3, a page of 10 gives ids "3p0" through "3p9".
        for (int i = 0; i < withdrawList.size(); i++) {
            WithdrawListItemBean withdrawListItemBean = withdrawList.get(i);
            // Item id is built from the page index and the position in that page
            PresentRecordItem presentRecordItem = new PresentRecordItem(String.valueOf(w_2 + "p" + i));
            presentRecordItem.setWithdrawItem(withdrawListItemBean);
            items.add(presentRecordItem);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_wallet_act_presentrecord;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible flexibleItem = adapter.getItem(position);
        // Only PresentRecordItem rows open a detail screen; any other item type falls through to
        // the return.
        if (flexibleItem instanceof PresentRecordItem) {
            PresentRecordItem presentRecordItem = (PresentRecordItem) flexibleItem;

                try {
                    Bundle bundle = new Bundle();
                    // "PARM_RECORD_ID" must match the key RecordDetailActivity reads in initParam(Bundle).
                    bundle.putLong("PARM_RECORD_ID", presentRecordItem.getWithdrawItem().getDriverWithdrawDetailId());
                    // Opens RecordDetailActivity with the record's detail id. If an
                    // IndexOutOfBoundsException is thrown while building this, a toast is shown
                    // instead.
                    a(RecordDetailActivity.class, bundle);
                } catch (IndexOutOfBoundsException e) {
                    ToastUtils.show(R.string.service_data_abnormal);
                }
        }
        // Returning false tells FlexibleAdapter not to activate the clicked item.
        return false;
    }
}
