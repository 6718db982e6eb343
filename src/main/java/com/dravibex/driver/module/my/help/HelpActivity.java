/*
 * Lists question groups from the server, each shown as a header with its questions as expandable
 * sub-items, and also holds a link to OrderDetectionActivity and a call dialog. initData creates
 * the DialogManager, sets up the FlexibleAdapter over the shared items list, and requests
 * questions of type 4. The questionData observer turns the response into headers and sub-items.
 * Tapping a question opens its URL in WebViewActivity, or, if it has no URL, opens
 * SystemMsgDetailsActivity with its title and answer.
 */
package com.dravibex.driver.module.my.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.flexibleadapter.ExpandableHeaderItem;
import com.dravibex.driver.common.flexibleadapter.ExpandableSubItem;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.data.entity.QuestionBean;
import com.dravibex.driver.data.entity.QuestionListBean;
import com.dravibex.driver.data.entity.QuestionListItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.HelpBindingBase;
import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class HelpActivity extends BaseActivity<HelpBindingBase
        , HelpActivityVM>
        implements FlexibleAdapter.OnItemClickListener {


    FlexibleAdapter flexibleAdapter;

    /**
     * Used by the contentLayout click handler installed in n(), and released in onDestroy.
     */
    DialogManager loadingDialog;

    /**
     * The backing list is shared with flexibleAdapter: showQuestions adds headers here and then
     * passes this same list to updateDataSet.
     */
    List<ExpandableHeaderItem> items = new ArrayList<>();

    @Override
    protected void l() {
        super.l();
        //设置标题
        binding.titleBar.titleBar.setTitle(R.string.bzzx);
        //设置监听
        binding.titleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                HelpActivity.this.finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity window. It is created in
        // initData(), so it can still be null if the screen closes early.
        if (loadingDialog != null){
            loadingDialog.destroy();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_help_act_help;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Created before n() installs the contentLayout listener that calls showDefaultCallDialog
        // on it, so that click cannot find the field null.
        loadingDialog = new DialogManager(this);
        // The adapter is set up before the request is sent, so it exists when the response is
        // turned into items.
        initRecyclerView();
        n();
        viewModel.loadQuestion(4);
    }

    private void initRecyclerView() {
        // Passing this makes the activity receive item taps through onItemClick.
        flexibleAdapter = new FlexibleAdapter<>(items, this);
        flexibleAdapter
                .expandItemsAtStartUp()
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.recyclerView.setAdapter(flexibleAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));

        binding.recyclerView.addItemDecoration(new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(this)
                .withSectionGapOffset(10));
        // Drag and swipe are turned off, so rows respond only to taps.
        flexibleAdapter
                .setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(false);
    }

    @Override
    protected void n() {
        super.n();
        binding.textItem.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                //跳转到订单检测页面
                HelpActivity.this.c(OrderDetectionActivity.class);
            }
        });
        binding.contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                loadingDialog.showDefaultCallDialog();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.questionData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The cast relies on questionData carrying CYBaseLiveData<QuestionBean>, as its
                // declared type in HelpActivityVM requires.
                showQuestionData((CYBaseLiveData<QuestionBean>) data);
            }

            protected void showQuestionData(CYBaseLiveData<QuestionBean> questionData) {
                QuestionBean data = questionData.getData();
                // An empty QuestionBean leaves the list unchanged.
                if (ObjectUtils.isNotEmpty(data))
                {
                    List<QuestionListBean> showList = data.getShowList();
                    showQuestions(showList);
                }
            }
        });
    }

    private void showQuestions(List<QuestionListBean> showList) {
        for (int i = 0; i < showList.size(); i++) {
            QuestionListBean questionListBean = showList.get(i);
            // Headers use their group index as id, and sub-items use j + "sb" + i; question 2 of
            // group 1 gets "2sb1", so no sub-item id matches another or any plain-number header
            // id.
            ExpandableHeaderItem header = new ExpandableHeaderItem(String.valueOf(i));
            header.setTitle(questionListBean.getSecondText());
            List<QuestionListItemBean> questionList = questionListBean.getQuestionList();
            for (int j = 0; j < questionList.size(); j++) {
                QuestionListItemBean questionListItemBean = questionList.get(j);
                ExpandableSubItem subItem = new ExpandableSubItem(j + "sb" + i);
                subItem.setQuestionBean(questionListItemBean);
                // Each sub-item keeps a link to its header, and the header also lists it via
                // addSubItem, so the link runs both ways.
                subItem.setHeader(header);
                if (j == questionList.size() - 1)
                    subItem.setExpanded(true);
                header.addSubItem(subItem);
            }
            // Headers are added to the existing items list rather than a new one, so earlier
            // entries stay in it.
            items.add(header);
        }
        flexibleAdapter.updateDataSet(items);
    }


    @Override
    public boolean onItemClick(View view, int position) {
        eu.davidea.flexibleadapter.items.IFlexible item = flexibleAdapter.getItem(position);
        // Only sub-items react; header taps skip straight to the return.
        if (item instanceof ExpandableSubItem)
        {
            QuestionListItemBean question = ((ExpandableSubItem) item).getQuestionBean();
            // A non-empty URL takes priority over the inline answer.
            if (!TextUtils.isEmpty(question.getUrl()))
            {
                WebViewActivity.start(this, question.getUrl(), ResourceUtils.getString(R.string.activity_sys_details));
            }
            else
            {
                Bundle bundle = new Bundle();
                // SystemMsgDetailsActivity is given the question's title and answer under these
                // two keys.
                bundle.putString("PARM_SYSTEM_MSG_TITLE", question.getTitle());
                bundle.putString("PARM_SYSTEM_MSG_CONTENT", question.getAnswer());
                a(SystemMsgDetailsActivity.class, bundle);
            }
        }

        return false;
    }
}
