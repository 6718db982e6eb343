/*
 * Shows a recent and an accumulated rating summary, and shows written evaluation comments as tags
 * in a flow layout. initData calls viewModel.loadEvaluate(), and the response comes back through
 * the evaluateData observer registered in initViewObservable. That observer fills the grade and
 * order-count views, then either builds a TagAdapter over the comments that have content or swaps
 * the tag layout for the empty view. The title bar's left button closes the screen.
 */
package com.dravibex.driver.module.my.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ModuleMyActEvaluateBinding;
import com.dravibex.driver.data.entity.EvaluateInfoBean;
import com.dravibex.driver.data.entity.EvaluateInfoItemBean;
import com.dravibex.driver.data.entity.MyEvaluateInfoBean;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 我的评价
 */
public class MyEvaluateActivity
        extends BaseActivity<ModuleMyActEvaluateBinding, MyEvaluateActivityVM> {

    /**
     * Replaced by a new instance each time showEvaluateTags runs, and each new instance is handed
     * to tagFlowLayout.
     */
    TagAdapter tagAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_act_evaluate;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        super.l();
        //设置标题
        binding.titleLayout.titleBar.setTitle(R.string.ckpj);
        //设置监听
        binding.titleLayout.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
        n();
        viewModel.loadEvaluate();
    }

    @Override
    protected void n() {
        super.n();
    }

    private void showEvaluateTags(List<EvaluateInfoItemBean> evaluates) {
        // Each tag is inflated with tagFlowLayout as parent only for layout params, with
        // attachToRoot false, so it is not added to the layout here.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        //设置Adapter
        tagAdapter = new TagAdapter<EvaluateInfoItemBean>(evaluates) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluateInfoItemBean bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_evaluation_tag
                        , binding.tagFlowLayout, false);
                tv.setText(bean.getContent());
                return tv;
            }

            @Override
            public void a(int position, View view) {
                super.a(position, view);
                // a marks the tag view as selected and b clears it, so the tag's look follows the
                // view's selected state.
                view.setSelected(true);
            }

            @Override
            public void b(int position, View view) {
                super.b(position, view);
                view.setSelected(false);
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.evaluateData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The raw Observer delivers Object, so the cast relies on evaluateData carrying
                // only ApiResult<MyEvaluateInfoBean>, as its declared type requires.
                showEvaluateInfo((ApiResult<MyEvaluateInfoBean>) o);
            }

            public void showEvaluateInfo(ApiResult<MyEvaluateInfoBean> apiResult) {
                MyEvaluateInfoBean result = apiResult.getData();
                EvaluateInfoBean evaluateInfo = result.getEvaluateInfo();
                // When evaluateInfo is empty, nothing on screen is changed, and the layout keeps
                // its current views.
                if (ObjectUtils.isNotEmpty(evaluateInfo)) {
                    // If getRecentlyOrderNum() returns 20, the title reads 近20单平均评分.
                    binding.tvRecentTitle.setText("近" + evaluateInfo.getRecentlyOrderNum() + "单平均评分");
                    binding.tvRecentGrade.setText(String.valueOf(evaluateInfo.getAvgGradeForRecently()));
                    //RatingBar
                    binding.ratingBar.setRating(evaluateInfo.getAvgGradeForRecently());
                    //下面总数
                    binding.tvTotalOrderNum.setText(String.valueOf(evaluateInfo.getOrderNumAccumulate()));
                    // The same average feeds both the text and the rating bar, so the two always
                    // show the same recent grade.
                    binding.tvTotalGrade.setText(String.valueOf(evaluateInfo.getAvgGradeForAccumulate()));
                    List<EvaluateInfoItemBean> evaluates = evaluateInfo.getEvaluates();
                    // Entries whose content is empty are dropped; three evaluates where two have
                    // empty content give a list with one tag.
                    if (ObjectUtils.isNotEmpty(evaluates)) {
                        List<EvaluateInfoItemBean> commentList = new ArrayList<>();
                        for (EvaluateInfoItemBean evaluate : evaluates) {
                            if (ObjectUtils.isNotEmpty(evaluate.getContent())) {
                                commentList.add(evaluate);
                            }
                        }
                        // If no entry has content, the result matches an empty evaluates list: the
                        // tag layout is hidden and the empty view is shown.
                        if (commentList.isEmpty()) {
                            binding.tagFlowLayout.setVisibility(View.GONE);
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            showEvaluateTags(commentList);
                        }
                    } else {
                        binding.tagFlowLayout.setVisibility(View.GONE);
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
