/*
 * Shows the review status of a driver's registration and decides where the user goes next.
 * loadData asks the view model for the audit progress of the item from the launch bundle, or for
 * the type list when there is none. The type-list observer then picks an item and requests its
 * progress. The audit-progress observer fills the view for status 0 or 2, and for status 1 passes
 * MainActivity.class to b. The fields selectedTypeItem and hasFailedAudit are shared by the
 * observers, the refresh listener and p(), so what p() does depends on the latest response.
 */
package com.dravibex.driver.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.data.entity.AuditProgressBean;
import com.dravibex.driver.data.entity.GetRegistedInfoBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.databinding.ApplyStatusBindingBase;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.main.MainActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zhouyou.http.model.ApiResult;
import com.zrq.spanbuilder.SpanBuilder;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

public class RegisterReviewDetailsActivity extends BaseActivity<ApplyStatusBindingBase, RegisterReviewDetailsActivityVM> {

    /**
     * The item whose audit progress is shown; it comes from the launch bundle or is chosen by the
     * type-list observer, and it is forwarded with the registration info to RegisterInfoActivity.
     */
    private RegistedTypeItemBean selectedTypeItem;
    private DialogManager loadingDialog;
    /**
     * Set to true by a type-list item with status 2, or by audit progress status 2, and cleared by
     * audit progress status 0. It then decides where p() sends the user.
     */
    private boolean hasFailedAudit = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadingDialog is only assigned in l(), so this relies on l() having run before the
        // activity is destroyed.
        loadingDialog.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read, so the reload keeps the current selectedTypeItem
        // and re-queries the same item.
        loadData();
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // The bundle is dereferenced without a null check, so it must be non-null; if the key is
        // absent, selectedTypeItem stays null and loadData fetches the type list instead.
        selectedTypeItem = savedInstanceState.getParcelable("PARM_REGISTEDTYPE_ITEM_BEAN");
    }

    @Override
    protected void l() {
        super.l();
        loadingDialog = new DialogManager(this);
        binding.titleBarLayout.titleBar.setTitle("审核详情");
        binding.titleBarLayout.titleBar.setLeftIcon(R.drawable.back);
        binding.titleBarLayout.titleBar.setRightIcon(R.drawable.call_white);

        binding.titleBarLayout.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                loadingDialog.showDefaultCallDialog();
            }
        });
    }

    @Override
    public void p() {
        super.p();

        if(hasFailedAudit) {
            b(DriversRegisterActivity.class);
        } else {
            //返回登录
            loadingDialog.showLogoutDialog(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {

                }

                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    b(InputPhoneActivity.class);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * Runs from both initData and onNewIntent, so the refresh and click listeners are set again on
     * each call and replace the earlier ones.
     */
    public void loadData() {

        if (ObjectUtils.isNotEmpty(selectedTypeItem)) {
            viewModel.loadAuditProgress(selectedTypeItem.getType());
        } else {
            viewModel.loadRegistedType();
        }

        binding.refreshLayout.b(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads selectedTypeItem when the refresh fires, so it uses the item chosen by the
                // type-list observer. Without one, the type list is fetched again.
                if (selectedTypeItem == null) {
                    binding.refreshLayout.e();
                    viewModel.loadRegistedType();
                    return;
                }
                viewModel.loadAuditProgress(selectedTypeItem.getType());
            }
        });

        binding.editInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No navigation happens here; the response arrives through registedInfoLiveData,
                // whose observer builds the bundle.
                viewModel.loadRegistedInfo();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each observer casts the raw Object to the ApiResult type of its live data, so each
        // observer must stay attached to the matching field.
        viewModel.registedInfoLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult<GetRegistedInfoBean> result = (ApiResult<GetRegistedInfoBean>) o;
                RegisterInfoBean registerInfo = result.getData().getRegistedInfo();
                // Joins brand, model and colour with hyphens, e.g. brand "A", model "B" and colour
                // "red" give "A-B-red"; a null part is written as "null".
                registerInfo.setPpxh(registerInfo.getCarBrand() + "-" + registerInfo.getCarModel() + "-" + registerInfo.getCarColor());

                Bundle parms = new Bundle();
                parms.putParcelable("PARM_REGISTERINFO_BEAN", registerInfo);
                parms.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", selectedTypeItem);
                a(RegisterInfoActivity.class, parms);
            }
        });

        viewModel.registedTypeLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult<RegistedTypeBean> result = (ApiResult<RegistedTypeBean>) o;
                // Entries with status 1 or 3 are skipped, and the first other entry ends the loop.
                // For statuses [1, 2, 0], the second entry sets hasFailedAudit, is selected and
                // has its progress requested, and the third is never read. If every entry is 1 or
                // 3, nothing is selected and no progress is requested.
                for (RegistedTypeItemBean typeItem : result.getData().getTypeList()) {
                    int authStatus = typeItem.getStatus();
                    if(authStatus == 2) hasFailedAudit = true;
                    if (authStatus != 3 && authStatus != 1) {
                        selectedTypeItem = typeItem;
                        viewModel.loadAuditProgress(typeItem.getType());
                        break;
                    }
                }
            }
        });

        viewModel.auditProgressLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult<AuditProgressBean> result = (ApiResult<AuditProgressBean>) o;
                binding.refreshLayout.e();
                AuditProgressBean data = result.getData();
                // A status other than 0, 1 or 2 matches no case and leaves the view unchanged.
                switch (data.getStatus()) {
                    case 0:
                        //审核中
                        binding.statusImage.setBackground(ResourceUtils.getDrawable(R.drawable.auditing));
                        // selectedTypeItem is non-null here because every loadAuditProgress call
                        // in this class is made with a selected item; an empty title is replaced
                        // by "" so the sentence still reads.
                        binding.statusDescText.setText("您提交的" + (ObjectUtils.isEmpty(selectedTypeItem.getTitle()) ? "" : selectedTypeItem.getTitle() ) + "申请正在审核中，请耐心等待");
                        binding.statusText.setText(SpanBuilder.create()
                                .append("审核中").textSize(15).textColor(ResourceUtils.getColor(R.color.color_8CB1FF))
                                .build());

                        // The register time is taken as epoch milliseconds and formatted in the
                        // device's default zone, e.g. 0 in a UTC zone gives "1970-01-01 00:00".
                        binding.registerTimeText.setText(new DateTime().withMillis(data.getRegisterTime()).toString("yyyy-MM-dd HH:mm"));
                        binding.realNameText.setText(data.getRealName());
                        binding.phoneText.setText(data.getPhone());
                        // Clearing the flag means that, while an application is under review, p()
                        // offers logout rather than re-registration, even if an earlier type-list
                        // entry had status 2.
                        hasFailedAudit = false;
                        // The review has no result yet, so audit time, remark and the edit button
                        // are hidden; case 2 shows them again if the status later changes.
                        binding.auditTimeText.setVisibility(View.GONE);
                        binding.auditTimeLabel.setVisibility(View.GONE);
                        binding.auditRemarkText.setVisibility(View.GONE);
                        binding.auditRemarkLabel.setVisibility(View.GONE);
                        binding.editInfoButton.setVisibility(View.GONE);
                        break;
                    case 1:
                        //已审核通过
                        b(MainActivity.class);
                        break;
                    case 2:
                        //已审核驳回
                        hasFailedAudit = true;
                        binding.statusImage.setBackground(ResourceUtils.getDrawable(R.drawable.schedule_error));
                        binding.statusDescText.setText("抱歉，您提交的车主申请审核未通过");
                        binding.statusText.setText(SpanBuilder.create()
                                .append("未通过").textSize(15).textColor(ResourceUtils.getColor(R.color.color_FF484A))
                                .build());

                        binding.auditRemarkText.setText(data.getAuditRemark());
                        binding.auditRemarkText.setVisibility(View.VISIBLE);
                        binding.auditRemarkLabel.setVisibility(View.VISIBLE);

                        binding.registerTimeText.setText(new DateTime().withMillis(data.getRegisterTime()).toString("yyyy-MM-dd HH:mm"));
                        binding.realNameText.setText(data.getRealName());
                        binding.phoneText.setText(data.getPhone());
                        // The edit button is visible only for a rejected application; clicking it
                        // triggers loadRegistedInfo.
                        binding.editInfoButton.setVisibility(View.VISIBLE);
                        binding.auditTimeText.setVisibility(View.VISIBLE);
                        binding.auditTimeLabel.setVisibility(View.VISIBLE);
                        // The audit time is read from getAtditTime and formatted the same way as
                        // the register time.
                        binding.auditTimeText.setText(new DateTime().withMillis(data.getAtditTime()).toString("yyyy-MM-dd HH:mm"));
                        break;
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_register_act_register_review_details;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
