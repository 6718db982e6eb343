/*
 * Displays one system message whose title, content and formatted time arrive in the start Bundle
 * from SystemMsgActivity. initParam copies the three strings into fields, and initData writes them
 * into the bound views, so it depends on initParam having filled them. The time view is shown only
 * when a date is present.
 */
package com.dravibex.driver.module.my.msg;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.SystemMsgDetailsBinding;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SystemMsgDetailsActivity extends BaseActivity<SystemMsgDetailsBinding, SystemMsgDetailsActivityVM> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_my_msg_act_systemmsgdetails;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private String title;
    private String content;
    private String date;

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // The keys match those SystemMsgActivity.onItemClick puts in the Bundle.
        title = bundle.getString("PARM_SYSTEM_MSG_TITLE");
        content = bundle.getString("PARM_SYSTEM_MSG_CONTENT");
        date = bundle.getString("PARM_SYSTEM_MSG_DATE");
    }

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(R.string.xxxq);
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
        binding.titleView.setText(title);
        binding.contentView.setText(content);
        // With no date, the time view keeps whatever visibility the layout gives it.
        if (ObjectUtils.isNotEmpty(date)) {
            binding.timeView.setVisibility(View.VISIBLE);
            binding.timeView.setText(date);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


}
