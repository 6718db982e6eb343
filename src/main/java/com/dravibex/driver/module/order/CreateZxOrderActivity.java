/*
 * Lets a driver without a car pick one dedicated line and show passengers a QR code for ordering
 * on it. initData sets up the line list over the shared lines field, installs the container click
 * handler through n(), and asks the view model to load the lines. The observer appends the loaded
 * lines and refreshes the adapter. Tapping a line records it in selectedLine and marks only that
 * line checked. Tapping the container then builds an order URL from the stored driverId and that
 * line's id, and shows it as a QR code in a dialog.
 */
package com.dravibex.driver.module.order;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.driver.R;
import com.dravibex.driver.common.decoration.SpaceItemDecoration;
import com.dravibex.driver.common.dialog.CustomDialog;
import com.dravibex.driver.databinding.CreateZxOrderBindingBase;
import com.dravibex.driver.data.entity.CreateZxOrderBean;
import com.dravibex.driver.data.entity.CreateZxOrderLineBean;
import com.dravibex.driver.module.order.adapter.CreateZxOrderChooseLineAdapter;
import com.dravibex.driver.utils.QrCodeUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 创建订单-专线(无车)
 */
public class CreateZxOrderActivity extends BaseActivity<CreateZxOrderBindingBase, CreateZxOrderActivityVM> {

    private CreateZxOrderChooseLineAdapter lineAdapter;
    /**
     * Shared between the adapter and the observer: loaded lines are appended here, and the adapter
     * is reset to this same list.
     */
    private List<CreateZxOrderLineBean> lines = new ArrayList<>();
    /**
     * 二维码弹框
     */
    private CustomDialog qrDialog;

    /**
     * Null until the driver taps a line; read by the container click handler.
     */
    private CreateZxOrderLineBean selectedLine;

    @Override
    protected void l() {
        super.l();
        binding.includedTitleBar.titleBar.setTitle(R.string.btn_no_car);
        binding.includedTitleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_order_act_createzxorder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        a(qrDialog);
    }

    @Override
    public void initData() {
        super.initData();
        lineAdapter = new CreateZxOrderChooseLineAdapter(R.layout.item_createzxordernew_chooseline, lines);
        lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0; i<lines.size(); i++) {
                    CreateZxOrderLineBean bean = lines.get(i);
                    if (i == position) {
                        selectedLine = bean;
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
                // Passing the same list back refreshes every row, so the old check mark
                // disappears.
                adapter.setNewData(lines);
            }
        });
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getApplicationContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(lineAdapter);
        n();
        viewModel.createOrder();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleResult((ApiResult<CreateZxOrderBean>) o);
            }

            public void handleResult(ApiResult<CreateZxOrderBean> result) {
                // An empty line list leaves the existing rows unchanged.
                if (ObjectUtils.isNotEmpty(result.getData().getLines())) {
                    lines.addAll(result.getData().getLines());
                    lineAdapter.setNewData(lines);
                }
            }
        });
    }

    @Override
    protected void n() {
        super.n();
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the dialog is open does nothing, so only one QR dialog is
                // shown at a time.
                if (qrDialog != null && qrDialog.isShowing()) {
                    return;
                }
                // Both checks stop with a prompt: no line tapped yet, or a selected line whose
                // check flag was cleared.
                if (selectedLine == null || !selectedLine.isCheck()) {
                    ToastUtils.show("请选择一条线路");
                    return;
                }
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
                // The driver id is read from preferences under the key "driverId".
                String driverId = preferenceHelper.getString("driverId");
                String lineId = selectedLine.getLineId();
                Display display = getWindowManager().getDefaultDisplay();
                // The QR bitmap size in pixels comes from dimension resources, so it scales with
                // screen density.
                final int width = getResources().getDimensionPixelSize(R.dimen.qrcode_width);
                final int height = getResources().getDimensionPixelSize(R.dimen.qrcode_height);
                qrDialog = new CustomDialog.Builder(CreateZxOrderActivity.this)
                        .setDisplay(display).setMargin(10).setCanceledOnTouchOutside2(false).setCancelable2(false)
                        .setTheme(R.style.CustomDialog)
                        .setContentView2(R.layout.dialog_qrcode)
                        .setCallback(new CustomDialog.Callback2() {
                            @Override
                            public void onPositiveClick() {
                            }

                            @Override
                            public void onNegativeClick() {
                                // The negative button only dismisses; the next container tap
                                // builds a fresh dialog.
                                qrDialog.dismiss();
                            }
                        }).build();
                qrDialog.bindDismissClick(R.id.iv_qrcode_close);
                View view = qrDialog.getContentView();
                ImageView qrImgView = view.findViewById(R.id.iv_qrcode);
                // lineId comes from the selected line, and canChartered is fixed at 0.
                String url = "https://orders.example/firmOrder?driverId="+driverId+"&lineId="+lineId+"&canChartered=0";
                qrImgView.setImageBitmap(QrCodeUtils.createQrCode(url, width, height));
                qrDialog.showWithAnimation(R.style.qrcodeDialogWindowAnim);
            }
        });
    }

}
