/*
 * Shows one order's details to a driver and routes the driver's taps to follow-up screens and
 * actions. The order id comes in through the launch bundle, and initData asks the view model to
 * load that order. The orderDetailLiveData observer stores the result in orderDetail and fills the
 * views through showOrderDetail, whose status switch picks icons, labels and hint text. Click
 * handlers read the stored orderDetail and passengerPhone to build bundles for the complaint and
 * cost screens, or to call view-model actions whose results come back through the other LiveData
 * observers. Payment runs from a balance result through a popup to payOrder and then to a payment
 * helper. A finished payment or a matching EventBus event calls onTripEnded, which reloads the
 * order.
 */
package com.dravibex.driver.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.result.CodeValue;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.pay.PayCallback;
import com.dravibex.driver.common.pay.PayHelper;
import com.dravibex.driver.common.popup.DriverPayPopup2;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.OrderAllDetailBean;
import com.dravibex.driver.data.entity.PayBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.OrderDetailsBindingBase;
import com.dravibex.driver.module.complaint.ComplaintActivity;
import com.dravibex.driver.module.complaint.ComplaintDetailsActivity;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.image.ImageLoader;
import com.dravibex.driver.wxapi.pay.WxPayHelper;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;
import com.zrq.spanbuilder.SpanBuilder;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Pairs OrderDetailsBindingBase with OrderDetailsActivityVM: every view update goes through
 * binding and every request through viewModel.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsBindingBase, OrderDetailsActivityVM> {

    /**
     * Set in initParam and used as the key for each detail load, for checkOrderJourney and for
     * matching items in the unfinished-order lists.
     */
    private long orderId;
    /**
     * Replaced by each successful detail result, even an empty one, so it may be null before the
     * first load or after a load that returned no data.
     */
    private OrderAllDetailBean orderDetail;
    /**
     * Created in initData and destroyed in onDestroy; it serves both the default call dialog and
     * the passenger call dialog.
     */
    private DialogManager orderDialog;
    /**
     * Holds the latest popup from showPayPopup, so that both the selection callback and onDestroy
     * can reach it.
     */
    private DriverPayPopup2 payPopup;
    /**
     * Copied from the order in showOrderDetail; an empty value blocks the call dialog in the
     * ivStart handler.
     */
    private String passengerPhone;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_order_act_orderdetails;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle b){
        // Bundle.getLong returns 0 when PARM_ORDER_ID is missing, so a launch without it loads
        // order 0.
        orderId = b.getLong("PARM_ORDER_ID");
    }
    @Override
    protected void l() {
        super.l();
        // Sets the title text and a listener in which only the left button acts, by finishing the
        // activity; title and right clicks do nothing.
        binding.includedTitleBar.titleBar.setTitle(R.string.ddxx);
        binding.includedTitleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
        // orderDialog is only created in initData and payPopup only once a balance result arrives,
        // so both are null-checked; o() is called on the popup only when its h() returns true.
        if (orderDialog != null) {
            orderDialog.destroy();
        }
        if (payPopup != null && payPopup.h()) {
            payPopup.o();
        }
        // Pairs with the register call in initData(); without it the bus keeps this activity reachable
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for onWxEntryRespEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        orderDialog = new DialogManager(this);
        // The result arrives later in the orderDetailLiveData observer set up in
        // initViewObservable, and orderDetail stays unset until then.
        viewModel.loadOrderDetail(orderId);
        // Attaches the click handlers; they read orderDetail and passengerPhone when tapped, not
        // when attached.
        n();
    }

    @Override
    protected void n() {
        super.n();
        binding.ivPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        binding.stvDistance.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle b = new Bundle();
                b.putLong("PARM_ORDER_ID", orderId);
                b.putInt("PARM_BIGTYPE_ID", orderDetail.getBigTypeId());
                b.putString("PARM_AREA_ID", orderDetail.getAreaId());
                b.putInt("PARM_FORM_TYPE", 2);
                OrderDetailsActivity.this.a(ComplaintActivity.class, b);
            }
        });
        // Opens the cost details screen with the order id, area and big type; showActualPrice
        // makes this panel visible only when the price is above zero.
        binding.clTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ObjectUtils.isNotEmpty(orderId)){
                    Bundle b = new Bundle();
                    b.putLong("PARM_ORDER_ID", orderId);
                    b.putString("PARM_AREA_ID", orderDetail.getAreaId());
                    b.putInt("PARM_BIGTYPE_ID", orderDetail.getBigTypeId());
                    a(OrderCostDetailsActivity.class, b);
                }


            }
        });
        // Shows the default call dialog, which needs no number from the order.
        binding.stvRemark.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                orderDialog.showDefaultCallDialog();
            }
        });
        binding.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers an order without a passenger phone and a tap made before the order has
                // loaded.
                if (TextUtils.isEmpty(passengerPhone)) {
                    ToastUtils.show(R.string.hmwk);
                    return;
                }
                orderDialog.showCallDialog(passengerPhone);
            }
        });
        binding.stvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A complaint flag of "Y" opens the existing complaint by its id; any other value
                // opens a new complaint with form type 1 and the order's id, area and big type.
                if (ObjectUtils.isNotEmpty(orderDetail)) {
                    if (orderDetail.getIsComplainFlag().equals("Y")) {
                        //已经投诉 需要查看投诉
                        Bundle b = new Bundle();
                        b.putString("PARM_COMPLAINLOG_ID", orderDetail.getComplainId());
                        a(ComplaintDetailsActivity.class, b);
                    } else {
                        //没有投诉 跳转投诉反馈
                        Bundle b = new Bundle();
                        b.putLong("PARM_ORDER_ID", orderDetail.getOrderId());
                        b.putString("PARM_AREA_ID", orderDetail.getAreaId());
                        b.putInt("PARM_FORM_TYPE", 1);
                        b.putInt("PARM_BIGTYPE_ID", orderDetail.getBigTypeId());
                        a(ComplaintActivity.class, b);
                    }
                }

            }
        });

        binding.tvBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to depart while the application reports the driver as offline, and shows
                // a toast instead.
                if(!AppApplication.getInstance().ismIsOnline()){
                    ToastUtils.show(R.string.xczzxxcz);
                    return;
                }
                // A set-out flag of "Y" calls departScheduledOrder and any other value calls
                // departRealtimeOrder; the same flag chooses the countdown text in
                // showOrderDetail, and success is reported by the departLiveData observer.
                if(orderDetail.getSetOutFlag().equals("Y")){
                    viewModel.departScheduledOrder();
                }else {
                    viewModel.departRealtimeOrder();
                }
            }
        });
        binding.tvOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.checkOrderJourney(orderId);
            }
        });

        binding.tvCarNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.checkUnfinishedOrders();
            }
        });
        // Builds a complaint bundle with form type 2 from the loaded order; the tap does nothing
        // until orderDetail is set.
        binding.stvDistance.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (ObjectUtils.isNotEmpty(orderDetail)) {
                    Bundle b = new Bundle();
                    b.putLong("PARM_ORDER_ID", orderDetail.getOrderId());
                    b.putString("PARM_AREA_ID", orderDetail.getAreaId());
                    b.putInt("PARM_FORM_TYPE", 2);
                    b.putInt("PARM_BIGTYPE_ID", orderDetail.getBigTypeId());
                    OrderDetailsActivity.this.a(ComplaintActivity.class, b);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Order detail observation
        viewModel.orderDetailLiveData.observe(this, new CYBaseObserver(){
            @Override
            protected void onError(HttpLiveData data) {
                onDetailError((CYBaseLiveData) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data){
                onDetailLoaded((CYBaseLiveData) data);
            }

            protected void onDetailLoaded(CYBaseLiveData<OrderAllDetailBean> data) {
                // Assigns even when the data is empty, which clears any earlier order; the views
                // are refilled only for non-empty data.
                orderDetail = data.getData();
                if (ObjectUtils.isNotEmpty(orderDetail)) {
                    showOrderDetail(orderDetail);
                }
            }

            protected void onDetailError(CYBaseLiveData<OrderAllDetailBean> data) {
                // Passes the error to CYBaseObserver's own error handling.
                super.onError(data);
            }
        });

        viewModel.unfinishedOrderLiveData.observe(this, new Observer<ApiResult<UnfinishedOrderBean>>() {
            @Override
            public void onChanged(ApiResult<UnfinishedOrderBean> result) {
                // Empty data here ends in the cannot-get-data toast at the bottom of this method.
                UnfinishedOrderBean unfinishedOrderBean = result.getData();
                if (ObjectUtils.isNotEmpty(unfinishedOrderBean)) {
                    
                    List<UnfinishedOrderItemBean> list = unfinishedOrderBean.getOrderList();
                    // An empty order list is treated the same as missing data.
                    if(ObjectUtils.isEmpty(list)){
                        ToastUtils.show(R.string.cannot_get_order_data);
                        return;
                    }

                    // Small type 61 opens the journey list with the whole bean. Otherwise the item
                    // whose id equals orderId picks the target: status 41 is below 51 and opens
                    // OrderJourneyActivity, while 51 or 61 opens OrderSettlementActivity. If no
                    // item matches, nothing happens.
                    int small = unfinishedOrderBean.getSmallType();
                    if(small == 61){
                        //行程
                        Bundle b = new Bundle();
                        b.putParcelable("PARM_UNFINISHEDORDER_BEAN", unfinishedOrderBean);
                        // Each navigation from these results passes FLAG_ACTIVITY_CLEAR_TOP.
                        a(OrderJourneyListActivity.class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }else {
                        for (UnfinishedOrderItemBean bean : list) {
                            if (bean.getOrderId() == orderId) {
                                if (bean.getStatus() < 51) {
                                    //行程
                                    Bundle b = new Bundle();
                                    b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", bean);
                                    a(OrderJourneyActivity.class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else {
                                    //待支付
                                    Bundle b = new Bundle();
                                    b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", bean);
                                    a(OrderSettlementActivity.class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.show(R.string.cannot_get_order_data);//无法获取到订单数据
                }
            }
        });
        // Uses the same item matching and status split as unfinishedOrderLiveData but without the
        // small-type 61 branch, so every matching item goes to the journey screen or the
        // settlement screen.
        viewModel.currentOrderLiveData.observe(this, new Observer<ApiResult<UnfinishedOrderBean>>() {
            @Override
            public void onChanged(ApiResult<UnfinishedOrderBean> result) {
                UnfinishedOrderBean unfinishedOrderBean = result.getData();
                if (ObjectUtils.isNotEmpty(unfinishedOrderBean)) {
                    List<UnfinishedOrderItemBean> list = unfinishedOrderBean.getOrderList();
                    if(ObjectUtils.isEmpty(list)){
                        ToastUtils.show(R.string.cannot_get_order_data);
                        return;
                    }

                    for (UnfinishedOrderItemBean bean : list) {
                        if (bean.getOrderId() == orderId) {
                            if (bean.getStatus() < 51) {
                                //行程
                                Bundle b = new Bundle();
                                b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", bean);
                                a(OrderJourneyActivity.class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            } else {
                                //待支付
                                Bundle b = new Bundle();
                                b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", bean);
                                a(OrderSettlementActivity.class, b, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                        }
                    }


                } else {
                    ToastUtils.show(R.string.cannot_get_order_data);//无法获取到订单数据
                }
            }
        });
        // Only success is overridden, showing a toast; errors take CYBaseObserver's default path.
        viewModel.departLiveData.observe(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                onDepartSuccess((CYBaseLiveData) data);
            }

            protected void onDepartSuccess(CYBaseLiveData<Object> data) {
                ToastUtils.show(R.string.tip_dept_success);
            }
        });
        // get wallet
        viewModel.accountBalanceLiveData.observe(this, new Observer<ApiResult<AccountBalanceBean>>() {
            @Override
            public void onChanged(ApiResult<AccountBalanceBean> result) {
                AccountBalanceBean accountBalanceBean = result.getData();
                // Each balance result opens a fresh pay popup. Its price is the loaded order's
                // actual price turned into a string with String.valueOf, and it gets an empty
                // start time.
                showPayPopup(String.valueOf(orderDetail.getActuralPrice()), accountBalanceBean,"");
            }
        });

        viewModel.payLiveData.observe(this, new Observer<ApiResult<PayBean>>() {
            @Override
            public void onChanged(ApiResult<PayBean> result) {
                final PayBean payBean = result.getData();
                // Branches on the extra int carried with the result: 1 and 23 call onTripEnded
                // directly, 21 hands payBean.getCharData() to PayHelper, 22 hands
                // payBean.toString() to WxPayHelper, and any other value is ignored.
                int payType = result.getExtraInt();
                switch (payType) {
                    case 1:
                        onTripEnded();
                        break;
                    case 21:
                        // Both payment-helper branches need a non-empty payBean; without one the
                        // toast shows and no payment starts.
                        if (ObjectUtils.isEmpty(payBean)) {
                            ToastUtils.show(R.string.Payment_information_not_available);//支付信息不可用
                            return;
                        }
                        PayHelper mHelper = new PayHelper(OrderDetailsActivity.this);
                        // On success, sends status 71 for this order with its actual price and the
                        // current latitude, longitude and bearing from LocationHelper, then ends
                        // the trip; any other outcome only shows the returned message.
                        mHelper.pay(payBean.getCharData(), new PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                //支付成功
                                //订单支付完成消息
                                ImOrderManager.getInstance().sendOrderStatus(71,
                                        orderDetail.getActuralPrice(),String.valueOf(orderDetail.getOrderId()),
                                        LocationHelper.getInstance().getLocation().getLatitude(),
                                        LocationHelper.getInstance().getLocation().getLongitude(),
                                        LocationHelper.getInstance().getLocation().getBearing(),0L);
                                onTripEnded();
                            }

                            @Override
                            public void onPayResult(String code, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                        break;
                    case 22:
                        if (ObjectUtils.isEmpty(payBean)) {
                            ToastUtils.show(R.string.Payment_information_not_available);//支付信息不可用
                            return;
                        }
                        WxPayHelper wxPayHelper = new WxPayHelper(getApplicationContext());
                        // This branch does not call onTripEnded itself; onWxEntryRespEvent calls
                        // it when a CodeValue with code 5 and value 0 arrives.
                        wxPayHelper.pay(payBean.toString());
                        break;
                    case 23:
                        onTripEnded();
                        break;
                    default:
                        break;
                }
            }
        });


    }

    //订单详情显示
    private void showOrderDetail(OrderAllDetailBean entity) {
        // Also refreshes orderDetail and passengerPhone, which the click handlers read.
        orderDetail = entity;
        passengerPhone = entity.getAutcalPassengerPhone();
        ImageLoader.loadUrl(this, entity.getMemberHeadPortrait(), R.drawable.portrait, binding.ivAvatar);
        // Departure time is in epoch milliseconds and is formatted by Joda DateTime as
        // year-month-day hour:minute in the default zone; a time of zero or less is not shown.
        if(entity.getDepartureTime() > 0){
            binding.tvName.setText(new DateTime().withMillis(entity.getDepartureTime())
                    .toString("yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(passengerPhone)) {
            // Only an 11-character number gets the masked label. substring takes its last four
            // characters, so a number ending in 5678 shows 5678; any other length leaves the label
            // unchanged.
            if (passengerPhone.length() == 11) {
                binding.tvStartAddress.setText(String.format("乘客%s", passengerPhone.substring(passengerPhone.length() - 4, passengerPhone.length())));
            }
        }
        // The passenger count is shown only for small type 61.
        if(entity.getSmallTypeId() == 61){
            binding.tvPhone.setText(entity.getPeople()+"人");
            binding.tvPhone.setVisibility(View.VISIBLE);
        }
        binding.tvCreateTime.setText(entity.getStartAddress());
        // The end-address row is hidden when the order has no end address.
        if (!TextUtils.isEmpty(entity.getEndAddress())) {
            binding.tvStatus.setText(entity.getEndAddress());
            binding.clDriver.setVisibility(View.VISIBLE);
        } else {
            binding.clDriver.setVisibility(View.GONE);
        }
        // The note row is shown only when there is a message to the driver, and it is not hidden
        // otherwise.
        if (ObjectUtils.isNotEmpty(entity.getMessageToDriver())) {
            binding.tvNote.setText(entity.getMessageToDriver());
            binding.clCost.setVisibility(View.VISIBLE);
        }
        // The status picks the icon, label and hint. 11, 12 and 1 share one layout with a
        // departure countdown; 21, 31, 41, 51 and 81 use the in-trip icon and show the depart
        // button; 61 shows the bottom bar and 71 and 72 hide it; 91 to 98 show cancellation text.
        // A status outside these cases changes none of these views and skips showActualPrice.
        switch (entity.getStatus()) {
            case 11:
            case 12:
            case 1:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_details_state_to_start));
                binding.tvPrice.setText("待出发");
                // Only a flag of "Y" gets a countdown; any other flag gets a fixed hint.
                if (entity.getSetOutFlag().equals("Y")) {
                    DateTime dateTime1 = new DateTime();
                    // delta is the departure time minus now, in milliseconds. For a departure 90
                    // minutes ahead it is 5,400,000, and delta / 1000 / 60 gives 90 whole minutes
                    // for formatMinutes; a delta of zero or less selects the late message.
                    long delta =new DateTime().withMillis(orderDetail.getDepartureTime()).toDate().getTime()-dateTime1.toDate().getTime();
                    if(delta > 0) {
                        //距离出发时间还有
                        binding.tvTime.setText(SpanBuilder.create()
                                .append("距离出发时间还有")
                                .color(getResources().getColor(R.color.color_ffffff))
                                .append(DistanceFormatter.formatMinutes((int)(delta / 1000 / 60)))
                                .color(getResources().getColor(R.color.color_8CB1FF))
                                .append("，请准时接驾")
                                .color(getResources().getColor(R.color.color_ffffff))
                                .build());
                    }else {
                        binding.tvTime.setText("您已迟到，请尽快出发");
                    }

                } else {
                    binding.tvTime.setText("订单为实时订单，请尽快出发");
                }
                binding.tvBadge.setVisibility(View.VISIBLE);
                // Each listed status ends with showActualPrice, so the price panel follows the
                // same rule in every state.
                showActualPrice(entity);

                break;
            case 31://开始等待
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_during_the_trip));
                binding.tvTime.setText("等待乘客上车");
                binding.tvPrice.setText("行程中");
                binding.tvBadge.setVisibility(View.VISIBLE);
                // Small type 62 never shows the stvDistance row in this state.
                if(entity.getSmallTypeId() != 62){
                    binding.stvDistance.setVisibility(View.VISIBLE);
                }
                showActualPrice(entity);
                break;
            case 21: //订单进行中
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_during_the_trip));
                binding.tvTime.setText("正在前往乘客上车地点");
                binding.tvPrice.setText("行程中");
                binding.tvBadge.setVisibility(View.VISIBLE);
                showActualPrice(entity);
                break;
            case 41:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_during_the_trip));
                binding.tvTime.setText("正在前往目的地");
                binding.tvPrice.setText("行程中");
                binding.tvBadge.setVisibility(View.VISIBLE);
                showActualPrice(entity);
                break;
            case 51:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_during_the_trip));
                binding.tvTime.setText("正在确认费用");
                binding.tvPrice.setText("行程中");
                binding.tvBadge.setVisibility(View.VISIBLE);
                showActualPrice(entity);
                break;
            // Unlike the other in-trip states, 81 leaves tvTime as it was.
            case 81:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_during_the_trip));
                binding.tvPrice.setText("行程中");
                binding.tvBadge.setVisibility(View.VISIBLE);
                showActualPrice(entity);
                break;
            case 61://待支付
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.pay));
                binding.tvPrice.setText("待支付");
                binding.tvTime.setText("行程已完成，费用待支付");
                // llBottom is made visible only here; 71 and 72 hide it.
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvTime.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                showActualPrice(entity);
                break;
            case 71:
            case 72:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_details_state_complete));

                binding.tvPrice.setText("已完成");
                binding.tvTime.setText("行程已完成，费用已支付");
                binding.llBottom.setVisibility(View.GONE);
                showActualPrice(entity);
                break;
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
                // The cancellation text depends on pay status and price. Pay status 0 with a
                // positive price shows the fee as owed, and pay status 1 with a positive price
                // shows it as paid. Anything else, such as a price of 0, shows the no-fault text.
                if(entity.getPayStatus() == 0 && entity.getActuralPrice() > 0){
                    binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.pay));
                    binding.tvPrice.setText("待支付");
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText("乘客有责取消，取消费待支付");
                }else if(entity.getPayStatus() == 1 && entity.getActuralPrice() > 0){
                    binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_cancel));
                    binding.tvPrice.setText("已取消");
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText("乘客有责取消，取消费已支付");
                }else {
                    binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_cancel));
                    binding.tvPrice.setText("已取消");
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText("乘客无责取消，为您带来的不便敬请谅解");
                }
                showActualPrice(entity);
                break;
            case 97:
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_cancel));
                binding.tvPrice.setText("已取消");
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText("行程已取消，为您带来的不便敬请谅解");
                showActualPrice(entity);
                break;
            case 98://客服介入取消
                binding.ivPhone.setBackground(ResourceUtils.getDrawable(R.drawable.iv_order_state_cancel));
                binding.tvPrice.setText("已取消");
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText("行程已被客服取消，为您带来的不便敬请谅解");
                showActualPrice(entity);
                break;
        }
    }

    private void showActualPrice(OrderAllDetailBean entity) {
        // Only a positive price is shown; a zero or negative price leaves tvEndAddress and clTop
        // unchanged.
        if (entity.getActuralPrice() > 0) {
            binding.tvEndAddress.setText(DistanceFormatter.formatPrice(entity.getActuralPrice()));
            binding.clTop.setVisibility(View.VISIBLE);
        }
    }

    private void showPayPopup(String price,AccountBalanceBean accountBalanceBean,String startDT){
        // Every call builds a new popup and replaces the field.
        payPopup = new DriverPayPopup2(this, new DriverPayPopup2.OnPayTypeSelectListener() {
            @Override
            public void onPaySelected(int payType) {
                // 安全的Popup关闭检查
                if(payPopup != null && payPopup.h()){
                    payPopup.o();
                }
                 // Maps the popup choice to the pay type sent with payOrder: 1 becomes 23, 2
                 // becomes 22 and 3 becomes 21. The three trailing amounts are always 0.0, and any
                 // other choice sends nothing.
                 switch(payType){
                     case 1:
                         viewModel.payOrder(orderDetail.getOrderId(),23, 0.0 ,0.0 ,0.0);
                         break;
                     case 2:
                         viewModel.payOrder(orderDetail.getOrderId(),22, 0.0 ,0.0 ,0.0);
                         break;
                     case 3:
                         viewModel.payOrder(orderDetail.getOrderId(),21, 0.0 ,0.0 ,0.0);
                         break;
                 }

            }
        }
        ,price,accountBalanceBean,startDT);
        payPopup.b(true).d(true).d(Gravity.BOTTOM).g();
    }

    private void onTripEnded(){
        // Speaks the end-of-trip prompt through TtsController and reloads this order, so the
        // detail observer redraws the screen with the new status.
        TtsController.getInstance().speak("行程结束，您可继续接单");
        viewModel.loadOrderDetail(orderId);
    }
    /**
     * EventBus delivers this on the main thread, so it can touch views directly. Only code 5 with
     * value 0 ends the trip; other codes and values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEntryRespEvent(CodeValue osEvent) {
        if (osEvent.getCode() == 5) {
            int value = osEvent.getValue();
            if(value == 0){
                onTripEnded();
            }
        }
    }

}
