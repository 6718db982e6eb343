/*
 * Shows the complaint-details layout with a fixed title and a left title-bar button that closes
 * the page. The other lifecycle overrides only call their base versions and add no behaviour of
 * their own. Its view model, ComplaintDetailsActivityVM, adds nothing beyond its constructor, so
 * the page loads no data itself.
 */
package com.dravibex.driver.module.complaint;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ExpandableOrderBinding;
import com.zdkj.titlebar.TitleBarListener;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 *@ 投诉详情界面
 **/
public class ComplaintDetailsActivity
  extends BaseActivity<ExpandableOrderBinding, ComplaintDetailsActivityVM> {
    
    @Override
    protected void l() {
        super.l();
        binding.appTitlebar.titleBar.setTitle(R.string.tsxq);
        // Only the left button acts. Title and right-button clicks do nothing.
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
    public void initParam(Bundle extras) {
        super.initParam(extras);
    }
    
    /**
     * No data is loaded or bound here beyond what the base class does.
     */
    @Override
    public void initData() {
        super.initData();
    }
    
    @Override
    protected void n() {
        super.n();
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_complaint_act_complaintdetails;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
}
