/*
 * Shows the driver's system messages as a paged list grouped under one header per day, with
 * pull-to-refresh and load-more. q() and r() ask the view model for page w_2 with size 10, the
 * first flagged as a refresh and the second as a load-more, so results arrive on messagesLiveData
 * or moreMessagesLiveData. The refresh observer rebuilds sectionItems from scratch, while the
 * load-more observer merges a page's first day into the last existing header when the days match.
 * Tapping a message sends a read mark, then opens its redirect URL in a web view or hands its
 * fields to SystemMsgDetailsActivity.
 */
package com.dravibex.driver.module.my.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.flexibleadapter.SystemInfoHeaderItem;
import com.dravibex.driver.common.flexibleadapter.SystemInfoSubItem;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.data.entity.DriverMessagesBean;
import com.dravibex.driver.data.entity.DriverMessagesItemBean;
import com.dravibex.driver.data.entity.IndexPageDriverMessagesBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.RefreshListBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.kingja.loadsir.callback.Callback.OnReloadListener;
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

import org.joda.time.DateTime;

public class SystemMsgActivity extends BaseActivity<RefreshListBinding, SystemMsgActivityVM>
        implements FlexibleAdapter.OnItemClickListener {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_my_msg_act_systemmsg;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(R.string.xtxx);
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
    public void initData() {
        super.initData();
        // loadService must exist before the first request returns, because the result handlers
        // call showCallback and showSuccess on it.
        initLoadSir();
        initRecyclerView();
        q();
    }

    private LoadService loadService;

    private void initLoadSir() {
        // LoadSir wraps the refresh layout; a reload shows LoadingCallback and then fetches again
        // through q().
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                q();
            }
        });
    }

    private void initRecyclerView() {

        // down up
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
        // The adapter starts from the same sectionItems list that later updateDataSet calls pass
        // back in after the handlers mutate it.
        flexibleAdapter = new FlexibleAdapter<>(sectionItems, this);
        // Headers start expanded so their messages show without a tap, and the animation limit is
        // set to Integer.MAX_VALUE so no item count stops the animations.
        flexibleAdapter.expandItemsAtStartUp().setAnimateToLimit(Integer.MAX_VALUE).setNotifyMoveOfFilteredItems(true).setAnimationOnForwardScrolling(true).setAnimationOnReverseScrolling(true);

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(flexibleAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));
        // Dragging is off and swiping is on.
        flexibleAdapter
                .setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(true);
    }

    private FlexibleAdapter flexibleAdapter;
    /**
     * Header items in display order; each header owns its message sub items, and the two load
     * handlers edit this list before pushing it to the adapter.
     */
    List<SystemInfoHeaderItem> sectionItems = new ArrayList<>();

    @Override
    protected void q() {
        super.q();
        // isRefresh true routes the response to messagesLiveData and the rebuilding handler.
        viewModel.loadMessages(w_2, 10, true);
    }

    @Override
    protected void r() {
        super.r();
        // isRefresh false routes the response to moreMessagesLiveData and the merging handler.
        viewModel.loadMessages(w_2, 10, false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messagesLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleMessages((CYBaseLiveData<DriverMessagesBean>) data);
            }

            protected void handleMessages(CYBaseLiveData<DriverMessagesBean> data) {
                // Cleared before the empty check, so a refresh never keeps groups from earlier
                // loads; a null or empty message list shows PlaceholderCallback and returns.
                sectionItems.clear();
                List<DriverMessagesItemBean> messages = data.getData().getDriverMessages();
                if (ObjectUtils.isEmpty(messages)) {
                    loadService.showCallback(PlaceholderCallback.class);
                    return;
                }
                loadService.showSuccess();
                addSections(messages);
                flexibleAdapter.updateDataSet(sectionItems);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.e();
            }
        });
        viewModel.moreMessagesLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                handleMoreError((CYBaseLiveData<DriverMessagesBean>) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleMoreMessages((CYBaseLiveData<DriverMessagesBean>) data);
            }

            protected void handleMoreMessages(CYBaseLiveData<DriverMessagesBean> data) {
                List<DriverMessagesItemBean> messages = data.getData().getDriverMessages();
                if (ObjectUtils.isNotEmpty(messages)) {
                    // Only the page's first day can continue the group already at the end of the
                    // list.
                    DriverMessagesItemBean messagesBean = messages.get(0);
                    //获取列表最后一组日期
                    SystemInfoHeaderItem lastHeaderItem = sectionItems.get(sectionItems.size() - 1);
                    // Headers use the day string as their item id (see addSections), so if the
                    // list ends with day D and the page holds days D and E, D's messages join the
                    // existing D header and E becomes a new header.
                    if (messagesBean.getDayTime().equals(lastHeaderItem.getItemId())) {
                        //增加item到最后一组日期去
                        for (IndexPageDriverMessagesBean driverMessage : messagesBean.getDriverMessage()) {
                            SystemInfoSubItem subItem = new SystemInfoSubItem(String.valueOf(driverMessage.getDriverMessageId()));
                            subItem.setMessage(driverMessage);
                            subItem.setHeader(lastHeaderItem);
                            lastHeaderItem.addSubItem(subItem);
                        }
                        //添加到最后日期组
                        sectionItems.remove(lastHeaderItem);
                        sectionItems.add(lastHeaderItem);
                        // Removes the merged day from the response list so addSections creates
                        // headers only for the remaining days.
                        messages.remove(0);
                        if (messages.size() > 0) {
                            addSections(messages);
                        }
                    } else {
                        addSections(messages);
                    }
                    flexibleAdapter.updateDataSet(sectionItems);
                } else {
                    // An empty page leaves the list unchanged and decrements w_2, the value later
                    // passed as the page to loadMessages.
                    w_2--;
                }
            }

            protected void handleMoreError(CYBaseLiveData<DriverMessagesBean> data) {
                super.onError(data);
                // After the base error handling, a failed load-more decrements w_2 the same way an
                // empty page does.
                w_2--;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.f();
            }
        });
        viewModel.updateLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleUpdate((CYBaseLiveData<Object>) data);
            }

            protected void handleUpdate(CYBaseLiveData<Object> data) {

            }
        });
    }

    /**
     * Appends without clearing, one header per day entry, with id and title both set to the day
     * string; e.g. entries for days D1 with three messages and D2 with one add two headers holding
     * three and one sub items. Each sub item's id is String.valueOf(driverMessageId), and it is
     * linked to its header in both directions.
     */
    private void addSections(List<DriverMessagesItemBean> messages) {
        for (int i = 0; i < messages.size(); i++) {
            DriverMessagesItemBean messagesBean = messages.get(i);
            SystemInfoHeaderItem systemInfoHeaderItem = new SystemInfoHeaderItem(messagesBean.getDayTime());
            systemInfoHeaderItem.setTitle(messagesBean.getDayTime());

            List<IndexPageDriverMessagesBean> driverMessages = messagesBean.getDriverMessage();
            for (int i1 = 0; i1 < driverMessages.size(); i1++) {
                IndexPageDriverMessagesBean driverMessage = driverMessages.get(i1);
                SystemInfoSubItem subItem = new SystemInfoSubItem(String.valueOf(driverMessage.getDriverMessageId()));
                subItem.setMessage(driverMessage);
                subItem.setHeader(systemInfoHeaderItem);
                systemInfoHeaderItem.addSubItem(subItem);
            }
            sectionItems.add(systemInfoHeaderItem);
        }
    }

    @Override
    public boolean onItemClick(View view, final int position) {
        // Only message sub items react to taps; header taps fall through to the return, which is
        // false in every case.
        final IFlexible abstractItem = flexibleAdapter.getItem(position);
        if (abstractItem instanceof SystemInfoSubItem) {
            SystemInfoSubItem bean = (SystemInfoSubItem) abstractItem;
            IndexPageDriverMessagesBean message = bean.getMessage();
            if (!TextUtils.isEmpty(String.valueOf(message.getDriverMessageDetailId())))
                viewModel.updateDriverMessage3(message.getDriverMessageDetailId(), 1);
            // A non-empty redirect URL takes priority over the in-app detail screen.
            if (!TextUtils.isEmpty(message.getRedirectUrl())) {
                WebViewActivity.start(this, message.getRedirectUrl(), ResourceUtils.getString(R.string.sys_notice_details_title));
            } else {
                DateTime dateTime = new DateTime();
                // sendTime is read as epoch milliseconds and formatted in the device's default
                // time zone.
                String msgTime = dateTime.withMillis(message.getSendTime()).toString("yyyy-MM-dd HH:mm:ss");
                Bundle bundle = new Bundle();
                // These keys must match the ones SystemMsgDetailsActivity.initParam reads.
                bundle.putString("PARM_SYSTEM_MSG_TITLE", message.getTitle());
                bundle.putString("PARM_SYSTEM_MSG_CONTENT", message.getContent());
                bundle.putString("PARM_SYSTEM_MSG_DATE", msgTime);
                a(SystemMsgDetailsActivity.class, bundle);
            }

        }
        return false;
    }
}
