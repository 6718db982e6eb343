/*
 * A contact screen whose only action is tapping the phone value, which opens the default call
 * dialog. The DialogManager behind it is created in initData, reused for every tap and destroyed
 * in onDestroy. The title bar's left button closes the screen.
 */
package com.dravibex.driver.module.my.set;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.databinding.ContactUsBinding;
import com.zdkj.titlebar.TitleBarListener;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ContactUsActivity extends BaseActivity<ContactUsBinding, ContactUsActivityVM> {

    /**
     * Null until initData runs, which is why onDestroy checks it before calling destroy.
     */
    private DialogManager dialog;
    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBarView.setTitle(R.string.lxwm);
        binding.titlebar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.destroy();//释放资源
    }

    @Override
    public void initData() {
        super.initData();
        // One manager per activity, shared by every tap on the phone value.
        dialog = new DialogManager(this);
        binding.phoneValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.showDefaultCallDialog();//默认电话弹窗
            }
        });
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_set_act_contactus;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
