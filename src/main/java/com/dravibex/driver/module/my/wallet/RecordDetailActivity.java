/*
 * Shows the detail of one withdrawal record. initParam reads the record id from the launching
 * bundle, initData sends it to the view model, and the observer on detailLiveData binds the
 * returned item into the layout and sets the status label. getStatusText sets the status text
 * colour, the icon and the review sections for status codes 0 through 5, and returns the label
 * text.
 */
package com.dravibex.driver.module.my.wallet;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.WithdrawDetailBean;
import com.dravibex.driver.data.entity.WithdrawDetailItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.RecordDetailBinding;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class RecordDetailActivity extends BaseActivity<RecordDetailBinding, RecordDetailActivityVM> {

    /**
     * Read from the launching bundle under "PARM_RECORD_ID". Bundle.getLong gives 0 when the key
     * is absent.
     */
    private long recordId;

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        recordId = bundle.getLong("PARM_RECORD_ID");
    }

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBarView.setTitle(R.string.txxq);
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
        // Uses the id read in initParam(Bundle).
        viewModel.loadWithdrawDetail(recordId);
    }

    @Override
    protected void n() {
        super.n();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.detailLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<WithdrawDetailBean>) data);
            }

            protected void onSuccessData(CYBaseLiveData<WithdrawDetailBean> data) {
                WithdrawDetailBean withdrawDetailBean = data.getData();
                // If the body is empty, the whole update is skipped and the layout keeps its
                // initial state.
                if (ObjectUtils.isNotEmpty(withdrawDetailBean)) {
                    WithdrawDetailItemBean withdrawDetailItemBean = withdrawDetailBean.getDriverWithdrawDatail();
                    // The item is bound first so the layout's bound fields show it. The status
                    // label is set separately because its text and style depend on the status
                    // code.
                    binding.setDetailItem(withdrawDetailItemBean);
                    String statusText = getStatusText(withdrawDetailItemBean);
                    binding.statusText.setText(statusText);
                }
            }

        });
    }

    /**
     * Styles the status views for the record's status and returns the status label.
     */
    public String getStatusText(WithdrawDetailItemBean item) {
        // For an empty item this returns an empty label and leaves every status view untouched.
        if (ObjectUtils.isEmpty(item)) {
            return "";
        }
        // Status 0 sets only the colour and icon; codes 1 through 5 also show reviewInfoLayout and
        // reviewExtraLayout. Codes 2 and 5 use red with the error icon, and the others use blue.
        switch (item.getStatus()) {
            case 0:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.auditing));
                return "待审核";
            case 1:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.confirm_circle));
                binding.reviewInfoLayout.setVisibility(View.VISIBLE);
                binding.reviewExtraLayout.setVisibility(View.VISIBLE);
                return "审核通过";
            case 2:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_red));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.schedule_error));
                binding.reviewInfoLayout.setVisibility(View.VISIBLE);
                binding.reviewExtraLayout.setVisibility(View.VISIBLE);
                // Only status 2 adds text from the record: the remark, passed through
                // DistanceFormatter.safeText and appended to the label.
                return "审核失败" + DistanceFormatter.safeText(item.getRemark());
            case 3:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.confirm_circle));
                binding.reviewInfoLayout.setVisibility(View.VISIBLE);
                binding.reviewExtraLayout.setVisibility(View.VISIBLE);
                return "已提现";
            case 4:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.auditing));
                binding.reviewInfoLayout.setVisibility(View.VISIBLE);
                binding.reviewExtraLayout.setVisibility(View.VISIBLE);
                return "打款中";
            case 5:
                binding.statusText.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_red));
                binding.statusIcon.setBackground(ResourceUtils.getDrawable(R.drawable.schedule_error));
                binding.reviewInfoLayout.setVisibility(View.VISIBLE);
                binding.reviewExtraLayout.setVisibility(View.VISIBLE);
                return "打款失败";
        }
        // Any code outside 0 to 5 returns null without changing any view.
        return null;
    }


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_wallet_act_recorddetail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
