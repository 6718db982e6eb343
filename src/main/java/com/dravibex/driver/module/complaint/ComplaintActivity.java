/*
 * Shows a page of reasons for complaining about a passenger or for cancelling a trip, lets the
 * driver choose reasons, and submits them with optional note text. initParam must run first,
 * because initData reads formType to pick the mode and the reason list to load. The view model's
 * list events then build a MultiChoiceAdapter, whose selection callback replaces selectedReasons.
 * The commit click joins those reasons with the note and calls submitComplain or cancelOrder2. A
 * submitted complaint shows the server message and closes the page. A successful cancellation
 * posts CloseJourneyEvent and opens a confirmation dialog.
 */
package com.dravibex.driver.module.complaint;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ComplaintActivityBinding;
import com.dravibex.driver.common.adapter.MultiChoiceAdapter;
import com.dravibex.driver.common.decoration.SpaceItemDecoration;
import com.dravibex.driver.common.event.order.CloseJourneyEvent;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.ComplainListBean;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 投诉乘客或取消订单时选择原因的页面
 */
public class ComplaintActivity extends BaseActivity<ComplaintActivityBinding, 
  ComplaintActivityVM> {
    
    private long orderId;
    private int bigTypeId;
    private String areaId;
    /**
     * A value of 1 selects complaint mode. Any other value, including the 0 that Bundle.getInt
     * returns when the key is missing, selects cancel mode.
     */
    private int formType;
    private MultiChoiceAdapter adapter;
    private ConfirmDialog dialog;
    /**
     * Rebuilt on each commit click from the joined selection followed by the note text.
     */
    private String reason = "";
    /**
     * Used only in the over-limit toast. The text watcher compares against its own local 300, so
     * both values must change together.
     */
    private final int maxLength = 300;
    /**
     * Set by the note watcher, and while true the commit click stops early. The watcher is
     * installed only in complaint mode, so in cancel mode this stays false.
     */
    private boolean overLimit = false;
    /**
     * Replaced by the list the adapter reports on each selection change. Its entries are joined
     * into the submitted reason text.
     */
    private ArrayList<String> selectedReasons = new ArrayList<>();
    /**
     * Reason texts taken from the server's show list and handed to the adapter.
     */
    private List<String> reasonItems = new ArrayList<>();
    
    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        // 获取订单数据
        orderId = extras.getLong("PARM_ORDER_ID");
        // Forwarded unchanged to the view model to select which reason list the server returns.
        bigTypeId = extras.getInt("PARM_BIGTYPE_ID");
        areaId = extras.getString("PARM_AREA_ID");
        formType = extras.getInt("PARM_FORM_TYPE");
    }
    
    @Override
    protected void l() {
        super.l();
        // Placeholder title. initData overwrites it with the complaint or cancel title.
        binding.appTitlebar.titleBar.setTitle(R.string.app_all_name);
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
    public void initData() {
        super.initData();
        // Installs the commit click handler defined in n() below.
        n();
        binding.rlvComplaint.setLayoutManager(new LinearLayoutManager(this));
        binding.rlvComplaint.addItemDecoration(new SpaceItemDecoration(this));
        if (formType == 1) {
            // 投诉
            binding.appTitlebar.titleBar.setTitle(R.string.ts);
            // Only complaint mode gets the note watcher and a visible note box.
            setupReasonInput();
            binding.tvTip.setText("请选择投诉该乘客的原因");
            binding.rlContent.setVisibility(View.VISIBLE);
            viewModel.loadComplainList(bigTypeId);
        }
        else {
            // 取消行程
            binding.appTitlebar.titleBar.setTitle(R.string.qxdd);
            binding.tvTip.setText(
              "请选择取消原因，取消频繁将影响您的信用，由于乘客原因取消请联系客服确认后再进行取消");
            viewModel.loadCancelList(bigTypeId);
        }
    }
    
    private void setupReasonInput() {
        // The container's selected state mirrors the note field's focus.
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.rlContent.setSelected(true);
                } else {
                    binding.rlContent.setSelected(false);
                }
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
              int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
              int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Hard-coded limit, separate from the maxLength field.
                int maxNumber = 300;
                String contentString = 
                  binding.etContent.getText().toString();
                int length = contentString.length();
                
                // Example: 300 characters shows "300/300" and allows commit; 301 characters shows
                // "301/300" in red and blocks commit.
                if (length <= maxNumber) {
                    overLimit = false;
                    // The color is reset only when it is currently red, so it changes back once
                    // after the text drops under the limit.
                    if (binding.tvNumber.getCurrentTextColor() == android.graphics.Color.RED) {
                        binding.tvNumber.setTextColor(
                          ResourceUtils.getColor(R.color.color_white));
                    }
                } else {
                    binding.tvNumber.setTextColor(android.graphics.Color.RED);
                    overLimit = true;
                }
                binding.tvNumber.setText(length + "/" + maxNumber);
            }
        });
    }
    
    @Override
    protected void n() {
        super.n();
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so text from an earlier click does not carry into this one.
                reason = "";
                if (overLimit) {
                    ToastUtils.show("备注不能超过" + maxLength + "字");
                    return;
                }
                // joinSelectedReasons is called twice here. Apart from logging it has no side
                // effects, so both calls give the same string.
                if (selectedReasons.size() > 0 && !TextUtils.isEmpty(joinSelectedReasons())) {
                    try {
                        reason = joinSelectedReasons();
                    } catch (NumberFormatException numberFormatException) {
                        LogUtils.e(numberFormatException.toString());
                    }
                }
                // The note is appended straight after the trailing comma of the joined reasons.
                // Example: reasons A and B with note "late" give "A,B,late"; reasons A and B with
                // an empty note give "A,B,".
                reason += binding.etContent.getText().toString(); // 备注
                // Only an empty selection together with an empty note reaches this toast.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(R.string.qxzhsrtsyy);
                    return;
                }
                // The same mode flag used in initData picks the request, so the page submits to
                // the endpoint whose list it showed.
                if (formType == 1) {
                    // 投诉
                    viewModel.submitComplain(orderId, reason);
                }
                else {
                    // 取消
                    viewModel.cancelOrder2(orderId, reason);
                }
            }
        });
    }
    
    /**
     * Appends each selected entry followed by a comma, so ["A","B"] becomes "A,B,". An empty list
     * gives an empty string, which the commit handler treats as no selection.
     */
    private String joinSelectedReasons() {
        StringBuilder str = new StringBuilder();
        try {
            if (ObjectUtils.isNotEmpty(selectedReasons)) {
                for (int i = 0; i < selectedReasons.size(); i++) {
                    str.append(selectedReasons.get(i));
                    str.append(",");
                }
            }
        } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
            LogUtils.i(e.getMessage());
        }
        LogUtils.d("str :" + str.toString());
        return str.toString();
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 取消行程接口返回
        viewModel.cancelListData.a(this, new Observer<ApiResult<ComplainListBean>>() {
            @Override
            public void onChanged(ApiResult<ComplainListBean> complainListBeanApiResult) {
                ComplainListBean data = complainListBeanApiResult.getData();
                // A response with no data leaves the current list and adapter unchanged.
                if (ObjectUtils.isNotEmpty(data)) {
                    reasonItems = data.getShowList();
                    adapter =
                      new MultiChoiceAdapter(reasonItems, true);
                    binding.rlvComplaint.setAdapter(adapter);
                    adapter.setOnSelectChangeListener(new MultiChoiceAdapter.OnSelectChangeListener() {
                        @Override
                        public void onSelectChanged(ArrayList<String> indexList,
                          int position) {
                            LogUtils.d(
                              "indexList" + indexList.toString());
                            selectedReasons = indexList;
                        }
                    });
                }
            }
        });
        
        // 投诉接口返回
        viewModel.complainListData.a(this, new Observer<ApiResult<ComplainListBean>>() {
            @Override
            public void onChanged(ApiResult<ComplainListBean> complainListBeanApiResult) {
                ComplainListBean data = complainListBeanApiResult.getData();
                if (ObjectUtils.isNotEmpty(data)) {
                    reasonItems = data.getShowList();
                    adapter =
                      new MultiChoiceAdapter(reasonItems, false);
                    binding.rlvComplaint.setAdapter(adapter);
                    adapter.setOnSelectChangeListener(new MultiChoiceAdapter.OnSelectChangeListener() {
                        @Override
                        public void onSelectChanged(ArrayList<String> indexList,
                          int position) {
                            LogUtils.d(
                              "indexList" + indexList.toString());
                            selectedReasons = indexList;
                        }
                    });
                }
            }
        });
        
        // 投诉
        viewModel.submitResult.a(this, new Observer<ApiResult<Object>>() {
            @Override
            public void onChanged(ApiResult<Object> bApiResult) {
                // Shows the server's message from the complaint response, then closes the page at
                // once.
                ToastUtils.show(bApiResult.getMsg());
                finish();
            }
        });
        
        // 取消行程
        viewModel.cancelResult.a(this, new Observer<ApiResult<Object>>() {
            @Override
            public void onChanged(ApiResult<Object> bApiResult) {
                // The cancel response body is not read; any success opens the confirmation dialog.
                showCancelSuccessDialog();
            }
        });
    }
    
    private void showCancelSuccessDialog() {
        // The event is posted before the dialog opens, so subscribers react even if the driver
        // never presses confirm.
        org.greenrobot.eventbus.EventBus.getDefault()
          .post(new CloseJourneyEvent());
        // The page finishes only on confirm. The cancel button just dismisses the dialog and
        // leaves the driver on this page.
        dialog = new ConfirmDialog(this, 3,
          new ConfirmDialog.ConfirmDialogListener() {
              @Override
              public void onCancel(ConfirmDialog dialog) {
                  dialog.dismiss();
              }
              
              @Override
              public void onConfirm(ConfirmDialog dialog) {
                  dialog.dismiss();
                  finish();
              }
          });
        // Outside taps cannot dismiss the dialog, so one of its two buttons must be used.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("订单已取消");
        dialog.setConfirmText("知道了");
        dialog.show();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is still null here unless a cancellation succeeded while this page was open.
        a(dialog);
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_complaint_act_complaint;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
}
