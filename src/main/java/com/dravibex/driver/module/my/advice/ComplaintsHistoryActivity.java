/*
 * Shows the driver's past complaints or feedback entries in a refreshable list, choosing which by
 * formType (1 complaints, 2 feedback). initData sets up the LoadSir state view, then the recycler
 * view over the shared items list, then calls loadData, which sets the title and asks the view
 * model for the matching log list. The observers added in initViewObservable rebuild items from
 * each result and show either a placeholder or the list. Tapping a row opens
 * ComplaintsDetailsActivity with that entry's id and the same formType. Pull-to-refresh and
 * LoadSir's reload both show the loading state and repeat loadData.
 */
package com.dravibex.driver.module.my.advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.ComplaintsHistoryItem;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.databinding.ComplaintsHistoryBindingBase;
import com.dravibex.driver.data.entity.FeedbackLogListBean;
import com.dravibex.driver.data.entity.FeedbackLogListDataBean;
import com.dravibex.driver.data.entity.MyComplainLogListBean;
import com.dravibex.driver.data.entity.MyComplainLogListItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ComplaintsHistoryActivity extends BaseActivity<ComplaintsHistoryBindingBase, ComplaintsHistoryActivityVM>
                implements FlexibleAdapter.OnItemClickListener {

    /**
     * Read from the "PARM_FORM_TYPE" entry and passed on to each row item and to the details
     * screen; a value other than 1 or 2 makes loadData do nothing.
     */
    private int formType;
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    private LoadService loadService;
    /**
     * The same list instance the adapter is built with; both observers clear and refill it before
     * passing it to updateDataSet, so the two load paths share it.
     */
    private ArrayList<AbstractFlexibleItem> items = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_advice_act_complaintshistory;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        super.l();
        // Only the left title-bar click acts: it closes this screen, while title and right clicks
        // are ignored.
        binding.titleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onTitleClick(View titleBarVice) {

            }

            @Override
            public void onLeftClick(View leftTv) {
                finish();
            }

            @Override
            public void onRightClick(View rightTv) {

            }
        });
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, and 0 matches neither case in loadData,
        // so no request is made.
        formType = savedInstanceState.getInt("PARM_FORM_TYPE");
    }

    @Override
    public void initData() {
        super.initData();
        // The order matters: loadService and adapter must be assigned before a result reaches the
        // observers, which use both.
        initLoadSir();
        initRecyclerView();
        loadData();
    }

    private void initLoadSir() {
        // LoadSir wraps the refresh layout so the loading, placeholder and content states replace
        // it; the reload listener shows loading and re-requests the same list for the current
        // formType.
        loadService = LoadSir.getDefault().register(binding.recyclerRefresh.refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        loadData();
                    }
                });
    }

    private void initRecyclerView() {
        // Passing this activity as a listener routes row taps to onItemClick.
        adapter = new FlexibleAdapter<>(items, this);
        adapter.setAnimationOnForwardScrolling(true);
        binding.recyclerRefresh.recyclerView
                .setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerRefresh.recyclerView.setAdapter(adapter);
        binding.recyclerRefresh.recyclerView.setHasFixedSize(true);
        binding.recyclerRefresh.refreshLayout.b(false);
        // Pull-to-refresh reuses loadData; the observers' onComplete calls refreshLayout.e() when
        // the request ends.
        binding.recyclerRefresh.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        });
    }

    private void loadData() {
        // Each call sets the title and starts one request. For example, formType 2 sets
        // title_my_feedback and calls loadFeedbackLogs, whose result arrives on
        // feedbackLogLiveData.
        switch (formType) {
            case 1:
                binding.titleBar.titleBar.setTitle(ResourceUtils.getString(R.string.title_my_complaints));
                viewModel.loadComplainLogs();
                break;
            case 2:
                binding.titleBar.titleBar.setTitle(ResourceUtils.getString(R.string.title_my_feedback));
                viewModel.loadFeedbackLogs();
                break;

        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Both observers are registered whatever formType is; only the LiveData whose load
        // loadData started receives a value.
        viewModel.complainLogLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The cast matches complainLogLiveData's declared type,
                // CYBaseLiveData<MyComplainLogListBean>.
                handleComplainLogs((CYBaseLiveData<MyComplainLogListBean>) data);
            }

            protected void handleComplainLogs(CYBaseLiveData<MyComplainLogListBean> data) {
                List<MyComplainLogListItemBean> dataList = data.getData().getMyComplainLogList();
                // Clearing before the empty check means an empty result also drops the previous
                // rows from the list, and only the placeholder is shown, with no updateDataSet
                // call.
                items.clear();
                if (ObjectUtils.isEmpty(dataList)) {
                    loadService.showCallback(PlaceholderCallback.class);
                    return;
                } else {
                    loadService.showSuccess();
                }
                for (int i=0;i<dataList.size();i++) {
                    MyComplainLogListItemBean item =dataList.get(i);
                    // Row ids are "p" plus the index, so the third entry gets "p2" and ids are
                    // unique within one load; each row also gets this activity, its bean and
                    // formType.
                    ComplaintsHistoryItem historyItem = new ComplaintsHistoryItem("p"+i);
                    historyItem.setActivity(ComplaintsHistoryActivity.this);
                    historyItem.setComplaint(item);
                    historyItem.setType(formType);
                    items.add(historyItem);
                }
                adapter.updateDataSet(items);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.recyclerRefresh.refreshLayout.e();
            }
        });

        viewModel.feedbackLogLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleFeedbackLogs((CYBaseLiveData<FeedbackLogListBean>) data);
            }

            protected void handleFeedbackLogs(CYBaseLiveData<FeedbackLogListBean> data) {
                // Same steps as the complaint handler: clear, show the placeholder if empty,
                // otherwise build "p"+index rows from the feedback beans.
                List<FeedbackLogListDataBean> dataList = data.getData().getFeedbackLogList();
                items.clear();
                if (ObjectUtils.isEmpty(dataList)) {
                    loadService.showCallback(PlaceholderCallback.class);
                    return;
                } else {
                    loadService.showSuccess();
                }
                for (int i=0;i<dataList.size();i++) {
                    FeedbackLogListDataBean item =dataList.get(i);
                    ComplaintsHistoryItem historyItem = new ComplaintsHistoryItem("p"+i);
                    historyItem.setActivity(ComplaintsHistoryActivity.this);
                    historyItem.setFeedback(item);
                    historyItem.setType(formType);
                    items.add(historyItem);
                }
                adapter.updateDataSet(items);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.recyclerRefresh.refreshLayout.e();
            }
        });
    }





    @Override
    public boolean onItemClick(View view, int position) {
        // The instanceof check skips any item that is not a ComplaintsHistoryItem, including a
        // null from getItem.
        IFlexible abstractFlexibleItem = adapter.getItem(position);
        if (abstractFlexibleItem instanceof ComplaintsHistoryItem) {
            ComplaintsHistoryItem historyItem = (ComplaintsHistoryItem) abstractFlexibleItem;
            // formType 1 sends the complaint bean's getComplainLogId; any other value reads the
            // feedback bean and sends getFeedbackLogId. Both go under
            // "PARM_COMPLAINTS_DETAILS_ID", together with formType.
            if (formType == 1) {
                MyComplainLogListItemBean itemBean = historyItem.getComplaint();
                Intent intent = new Intent(this,ComplaintsDetailsActivity.class);
                intent.putExtra("PARM_COMPLAINTS_DETAILS_ID",itemBean.getComplainLogId());
                intent.putExtra("PARM_FORM_TYPE",formType);
                startActivity(intent);
            } else {
                FeedbackLogListDataBean itemBean = historyItem.getFeedback();
                Intent intent = new Intent(this,ComplaintsDetailsActivity.class);
                intent.putExtra("PARM_COMPLAINTS_DETAILS_ID",itemBean.getFeedbackLogId());
                intent.putExtra("PARM_FORM_TYPE",formType);
                startActivity(intent);
            }
        }
        // Returning false tells FlexibleAdapter not to activate the tapped item.
        return false;
    }
}
