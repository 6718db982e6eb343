/*
 * Runs the settlement screen for one finished order: it shows the order and passenger, works out a
 * billing distance, asks the view model for the price, and lets the driver collect payment by
 * sliding a bar. initData picks a path by big type id: types 1 and 2 gather a track distance and
 * request the price, type 3 lets the driver type the amount, and any other type closes the screen
 * at once. The price result fills the cost list and priceText, which the slider checks before
 * opening the payment popups. Each popup choice calls settleOrder with a code, and the payEvent
 * observer branches on that same code. Successful paths send an order status over IM and end in
 * finishSettlement.
 */
package com.dravibex.driver.module.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.l;
import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.event.order.OrderStatusEvent;
import com.dravibex.driver.common.result.CodeValue;
import com.dravibex.driver.common.flexibleadapter.CostDetailsItem;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.track.TrackCallbackAdapter;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.common.pay.PayCallback;
import com.dravibex.driver.common.pay.PayHelper;
import com.dravibex.driver.common.popup.DriverPayPopup2;
import com.dravibex.driver.common.popup.PaymentTypePopup2;
import com.dravibex.driver.common.statusbar.StatusBarUtils;
import com.dravibex.driver.data.constants.AppConstants;
import com.dravibex.driver.data.database.bean.LYOrderTraceEntity;
import com.dravibex.driver.data.database.bean.OrderTracePointEntity;
import com.dravibex.driver.data.entity.AccountBalanceBean;
import com.dravibex.driver.data.entity.AmountItemBean;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.entity.PayBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.OrderSettlementBinding;
import com.dravibex.driver.module.im.ChatActivity;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.image.ImageLoader;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.dravibex.driver.wxapi.pay.WxPayHelper;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.cydjsj.im.callback.ImCallback;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhouyou.http.model.ApiResult;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单结算页面
 */
public class OrderSettlementActivity extends BaseActivity<OrderSettlementBinding, OrderSettlementActivityVM> {
    /**
     * Taken from getAutcalPassengerPhone in bindOrderInfo; when it is empty the call button does
     * nothing.
     */
    private String passengerPhone;
    /**
     * Wraps costItems; the orderCostEvent observer appends entries to that list and then pushes it
     * back through updateDataSet.
     */
    private eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> costAdapter;
    private ArrayList<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> costItems = new ArrayList<>();
    private UnfinishedOrderItemBean orderItem;
    /**
     * Starts from the order item for type 3 and other types, and is overwritten by the cost
     * result. Status messages fall back to it when inputPrice is not above zero.
     */
    private double actualPrice;
    /**
     * Set only from the typed amount on type 3 orders. For types 1 and 2 it stays 0, so
     * settleOrder receives 0 and status messages send actualPrice instead.
     */
    private double inputPrice;
    private QBadgeView badgeView;
    /**
     * Created in initImConversation; the null checks in the badge handlers depend on it.
     */
    private Conversation conversation;
    private PaymentTypePopup2 paymentTypePopup;
    private DriverPayPopup2 driverPayPopup;
    private DialogManager callDialog;
    /**
     * Empty until a cost result arrives or a type 3 amount is read. For other types the slider
     * refuses to go on while it is empty. It is also passed to DriverPayPopup2.
     */
    private String priceText = "";
    /**
     * Collects the stored journey remark, the trace start and end times, the driver id and the
     * track distance. It is sent as the remark argument of updateOrderPrice3.
     */
    private StringBuilder remarkBuilder = new StringBuilder();
    /**
     * Stays 0 unless the track query returns a positive distance. A value of 0 makes
     * submitSettlement fall back to the upload distance.
     */
    private double trackDistance;
    /**
     * The update listener acts only when the state changes to 3 from another value. The state
     * listener overwrites this field with its first int argument.
     */
    private int slideStatus = 0;

    /**
     * Styles the title bar after super.l(). The right title opens OrderDetailsActivity for this
     * order id, and the left icon closes the screen.
     */
    @Override
    protected void l() {
        super.l();
        StatusBarUtils.setStatusBar(this);
        binding.titleBar.titleBarView.setTitle(R.string.activity_order_settlement);
        binding.titleBar.titleBarView.setTitleColor(ResourceUtils.getColor(R.color.color_333333));
        binding.titleBar.titleBarView.setRightColor(ResourceUtils.getColor(R.color.color_333333));
        binding.titleBar.titleBarView.setRightTitle(R.string.details);
        binding.titleBar.titleBarView.setLeftIcon(R.drawable.ic_back_arrow_white);
        binding.titleBar.titleBarView.setBackgroundResource(R.color.color_ffffff);
        binding.titleBar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                //右侧按钮监听
                Bundle bundle = new Bundle();
                // orderItem has no null check here, so initParam must have received the bean.
                bundle.putLong("PARM_ORDER_ID", orderItem.getOrderId());
                OrderSettlementActivity.this.a(OrderDetailsActivity.class, bundle);
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

        });

    }


    /**
     * Undoes the ImClient registration from initImConversation and the EventBus registration from
     * initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImClient.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        // Both popups are created only when the driver slides, so either one may still be null
        // here.
        if (paymentTypePopup != null) {
            paymentTypePopup.o();
        }
        if (driverPayPopup != null) {
            driverPayPopup.o();
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Most later code reads orderItem without a null check, so the bundle that starts this
        // screen must carry the bean under this key.
        orderItem = bundle.getParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN");
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_order_act_ordersettlement;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered first because the default branch below may call finishSettlement, which posts
        // an EventBus event.
        EventBus.getDefault().register(this);
        // The order views and the cost adapter are set up before the branch, because the price
        // request started there fills them later.
        bindOrderInfo();
        setupRecyclerView();
        // Types 1 and 2 show the amount-error link and the computed-price layout. Type 3 shows the
        // manual-amount layout. Any other type settles immediately.
        switch (orderItem.getBigTypeId()) {
            case 1:
            case 2:
                binding.tvAmountError.setVisibility(View.VISIBLE);
                binding.llCzc.setVisibility(View.GONE);
                binding.llNoCzc.setVisibility(View.VISIBLE);
                // Every path through loadTraceDistance ends in exactly one submitSettlement call.
                // The price then arrives through orderCostEvent.
                loadTraceDistance();
                break;
            case 3:
                binding.llCzc.setVisibility(View.VISIBLE);
                binding.llNoCzc.setVisibility(View.GONE);
                // No price request is made for type 3. The driver types the amount into etAmount,
                // and the slider reads it.
                actualPrice = orderItem.getActuralPrice();
                break;
            default:
                actualPrice = orderItem.getActuralPrice();
                // finish() does not stop this method, so the IM, listener and slider setup below
                // still runs for these orders.
                finishSettlement();
                break;
        }
        initImConversation();
        n();
        setupSlider();
        // Created after the listeners are set, which is fine because the listeners only use it
        // when clicked.
        callDialog = new DialogManager(this);
    }

    private void bindOrderInfo() {
        ImageLoader.loadUrl(getApplicationContext(), orderItem.getMemberHeadPortrait(),
                R.drawable.ck, binding.ivPortrait);

        binding.tvStartAddress.setText(orderItem.getStartAddress());

        // The end address row is made visible only when an end address exists; otherwise it keeps
        // its layout default.
        if (ObjectUtils.isNotEmpty(orderItem.getEndAddress())) {
            binding.tvEndAddress.setText(orderItem.getEndAddress());
            binding.clEndAddress.setVisibility(View.VISIBLE);
        }

        passengerPhone = orderItem.getAutcalPassengerPhone();
        // Only an 11-character number gets a label, built from its last four characters. For
        // example, "12345678901" becomes "乘客8901".
        if (!TextUtils.isEmpty(passengerPhone) && passengerPhone.length() == 11) {
            binding.tvUsername.setText(String.format("乘客%s", passengerPhone.substring(passengerPhone.length() - 4, passengerPhone.length())));
        }
    }

    /**
     * 初始化列表
     */
    private void setupRecyclerView() {
        costAdapter = new eu.davidea.flexibleadapter.FlexibleAdapter<>(costItems);
        costAdapter.setAnimationOnForwardScrolling(true);
        binding.rvCostItem.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.rvCostItem.setAdapter(costAdapter);
        binding.rvCostItem.setHasFixedSize(true); //Size of RV will not change
        binding.rvCostItem.setNestedScrollingEnabled(false);

    }

    /**
     * 发起IM会话
     */
    private void initImConversation() {
        // Registers so that onEventMainThread and onEvent receive IM events; onDestroy
        // unregisters.
        ImClient.getInstance().register(this);
        ImOrderManager.getInstance().init(orderItem.getOrderNo(), String.valueOf(orderItem.getOrderId()), orderItem.getStatus(),
                orderItem.getAutcalPassengerPhone(), orderItem.getImKey());

        // The peer id is "user" plus the member phone with its first three characters removed, so
        // "0001234" gives "user1234". The chat click handler builds the same id, and a phone
        // shorter than three characters would throw.
        conversation = Conversation.createSingleConversation("user" + orderItem.getMemberPhone().substring(3), orderItem.getImKey());
        if (null != conversation) {
            updateUnreadBadge(conversation.getUnReadMsgCnt());
        }
    }


    /**
     * Builds the QBadgeView on ivChat the first time it is needed and reuses it afterwards. Each
     * call passes the new count to it.
     */
    private void updateUnreadBadge(int count) {
        if (null == badgeView) {
            badgeView = new QBadgeView(this);
            badgeView.a(binding.ivChat).a(false);
        }
        badgeView.a(count);
    }

    //监听IM消息
    public void onEventMainThread(MessageEvent event) {
        if (null != conversation) {
            if (ActivityUtils.getTopActivity() != null) {
                if (!(ActivityUtils.getTopActivity() instanceof ChatActivity)) {
                    //语音播报
                    TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_You_have_a_new_message));
                    updateUnreadBadge(conversation.getUnReadMsgCnt());
                }
            }
        }
    }

    //监听离线消息
    public void onEvent(OfflineMessageEvent event) {
        if (null != conversation) {
            updateUnreadBadge(conversation.getUnReadMsgCnt());
        }
    }

    /**
     * Sets up the click listeners. initData calls this once, after the type branch.
     */
    @Override
    protected void n() {
        super.n();
        //跳转到聊天窗口
        binding.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs in to IM with the stored phone on every tap. Code 0 opens the chat, code
                // 871308 re-initialises the client and shows a busy toast, and any other code
                // shows errorMsg.
                String phone = PreferenceHelper.getInstance().getString("phone");
                ImClient.getInstance().login(phone, new ImCallback() {

                    @Override
                    public void onResult(int code, String errorMsg) {
                        if (code == 0) {
                            if (orderItem != null) {
                                // The badge is reset to zero before the chat opens, because the
                                // driver is about to read the messages.
                                updateUnreadBadge(0);
                                String targetAppKey = "user" + orderItem.getMemberPhone().substring(3);
                                String targetAppSecret = orderItem.getImKey();
                                Bundle bundle = new Bundle();
                                bundle.putString("PARAM_TARGET_APP_ID", targetAppKey);
                                bundle.putString("PARAM_TARGET_APP_KEY", targetAppSecret);
                                bundle.putString("PARAM_USERPORTRAIT", orderItem.getMemberHeadPortrait());
                                OrderSettlementActivity.this.a(ChatActivity.class, bundle);
                            }
                        } else if (code == 871308) {
                            ImClient.getInstance().init(getApplicationContext());
                            ToastUtils.show(R.string.The_system_is_busy_please_try_again_later);
                        } else {
                            ToastUtils.show(errorMsg);
                        }
                    }
                });
            }
        });

        //费用异常提示
        binding.tvAmountError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.showCostNotAgreedDialog();
            }
        });

        //拨打乘客电话
        binding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(passengerPhone)) {
                    callDialog.showCallDialog(passengerPhone);
                }
            }
        });

        //价格规则说明
        binding.stvPriceRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule page URL depends on both the area id and the big type id.
                WebViewActivity.start(getApplicationContext(), AppConstants.getValuationRuleH5Url(orderItem.getAreaId(), orderItem.getBigTypeId()), ResourceUtils.getString(R.string.price_rule_title));
            }
        });

        //输入价格
        binding.clEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // etAmount is made focusable before requestFocus, because Android ignores focus
                // requests on views that cannot take focus. The soft keyboard is then shown for
                // it.
                binding.etAmount.setFocusable(true);
                binding.etAmount.setFocusableInTouchMode(true);
                binding.etAmount.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etAmount, 0);
            }
        });
    }


    /**
     * Builds the remark and tries to get a track distance for the order, then requests the price.
     */
    private void loadTraceDistance() {
        String remark = PreferenceHelper.getInstance().getString("ORDER_JOURNEY_APP_REMARK", "");
        remarkBuilder.append(remark);

        LYOrderTraceEntity lyOrderTraceEntity = LYOrderTraceEntity.getLYOrderTraceEntity(orderItem.getOrderNo());
        if (ObjectUtils.isNotEmpty(lyOrderTraceEntity)) {
            // The times are added to the remark even when they are zero. The query below needs
            // both times to be positive.
            remarkBuilder.append(",猎鹰：").append("起始时间：" + lyOrderTraceEntity.getStartTime() + ",结束时间：" + lyOrderTraceEntity.getEndTime());
        }

        //查询猎鹰里程
        if (ObjectUtils.isNotEmpty(lyOrderTraceEntity) && lyOrderTraceEntity.getStartTime() > 0 && lyOrderTraceEntity.getEndTime() > 0) {
            String driverId = PreferenceHelper.getInstance().getString("driverId");
            remarkBuilder.append(",司机编号：" + driverId);
            TrackManager.getInstance(getApplicationContext()).queryTrackHistory(PreferenceHelper.getInstance().getString("driverId"),
                    lyOrderTraceEntity.getStartTime(), lyOrderTraceEntity.getEndTime(), new TrackCallbackAdapter() {
                        @Override
                        public void a(g g1) {
                            // When g1.e() is false, or the error callback fires, the price is
                            // requested without a track distance.
                            if (g1.e()) {
                                // This local variable hides the field. The field is set only when
                                // the value is positive; for example, g1.a() = 12500 gives 12.5.
                                double trackDistance = g1.a() / 1000.0d;
                                remarkBuilder.append(",里程：" + trackDistance);
                                if (trackDistance > 0) {
                                    LogUtils.e("使用猎鹰计算距离：" + trackDistance);
                                    OrderSettlementActivity.this.trackDistance = trackDistance;
                                    submitSettlement();
                                } else {
                                    submitSettlement();
                                }
                            } else {
                                submitSettlement();
                            }
                        }

                        @Override
                        public void a(l trackErrorResponse) {
                            submitSettlement();
                        }
                    });
        } else {
            submitSettlement();
        }

    }

    /**
     * 根据订单ID获取订单计费
     */
    private void submitSettlement() {
        // uploadDistance is the order's real distance, unless a latest trace point exists; then it
        // is that point's total distance divided by 1000.
        OrderTracePointEntity latestOrderTracePointByOrderIdAndType = OrderTracePointEntity.getLatestOrderTracePointByOrderIdAndType(orderItem.getOrderNo());
        double uploadDistance = orderItem.getRealDistance();
        if (latestOrderTracePointByOrderIdAndType != null) {
            uploadDistance = latestOrderTracePointByOrderIdAndType.getTotalDistance() / 1000.0;
        }
        double finalDistance;
        // The track distance wins when it is positive and within 1 of the upload distance, or when
        // it is larger. Upload 10.2 with track 10.8 gives 10.8, upload 10 with track 12 gives 12,
        // upload 12 with track 9 gives 12, and track 0 gives the upload distance.
        if (trackDistance > 0 && Math.abs(uploadDistance - trackDistance) < 1) {
            //轨迹服务和上传服务的差，小于1
            finalDistance = trackDistance;
        } else if (trackDistance > uploadDistance) {
            //轨迹服务大于上传服务取轨迹服务
            finalDistance = trackDistance;
        } else {
            //普通取上传距离
            finalDistance = uploadDistance;
        }

        LogUtils.e("最终计算距离：" + finalDistance);
        LogUtils.e("备注: " + remarkBuilder.toString());

        // The stored wait time is multiplied by 1000 before sending, so 90 becomes 90000.
        // finishSettlement resets this key.
        long waitTimeSecond = PreferenceHelper.getInstance().getLong("DRIVING_WAITTIME", 0L);

        // The price result comes back through the orderCostEvent observer.
        viewModel.updateOrderPrice3(orderItem.getOrderId(), finalDistance, waitTimeSecond * 1000, remarkBuilder.toString());
    }


    /**
     * Wraps horizontalScrollView in an over-scroll decorator. Dragging it far enough is what
     * confirms the fee.
     */
    private void setupSlider() {
        me.everything.a.a.a.a_2 overScrollDecorator = new me.everything.a.a.a.a_2(
                new me.everything.a.a.a.a.a_2(binding.horizontalScrollView), 1.0f, 1.0f, -1.0f);
        overScrollDecorator.a(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(me.everything.android.ui.overscroll.IOverScrollDecor v, int state, float slideOffset) {

                // slideStatus is set to 3 first, so further updates in the same drag do not open a
                // second popup. An early return also leaves it at 3 until the state listener
                // changes it.
                if (slideStatus != 3 && state == 3) {
                    slideStatus = state;
                    // Drags with an offset below 260 do nothing.
                    if (slideOffset >= 260.0f) {
                        if (orderItem.getBigTypeId() == 3) {
                            // For type 3 the typed text must pass DistanceFormatter.isNumeric and
                            // be above zero. For example, "35.5" sets inputPrice to 35.5, while
                            // "0" only shows a toast.
                            priceText = binding.etAmount.getText().toString();
                            if (!DistanceFormatter.isNumeric(priceText)) {
                                ToastUtils.show("请输入订单金额！");
                                return;
                            }
                            inputPrice = Double.parseDouble(priceText);
                            if (inputPrice <= 0) {
                                ToastUtils.show("订单金额必须大于0元！");
                                return;
                            }
                        } else if (TextUtils.isEmpty(priceText)) {
                            ToastUtils.show("未获取到价格！");
                            return;
                        }
                        showPaymentTypePopup();
                    }
                }

            }
        });
        overScrollDecorator.a(new me.everything.android.ui.overscroll.IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(me.everything.android.ui.overscroll.IOverScrollDecor v, int state, int newState) {
                slideStatus = state;
            }
        });
    }

    /**
     * Builds a new popup each time and overwrites the field. Choice 0 settles at once with code 1.
     * Choice 1 requests the balance, and that result opens DriverPayPopup2. Any other value does
     * nothing.
     */
    private void showPaymentTypePopup() {
        paymentTypePopup = new PaymentTypePopup2(this, new PaymentTypePopup2.OnPaymentTypeSelectListener() {
            @Override
            public void onPaymentTypeSelected(int payType) {
                paymentTypePopup.o();
                if (payType == 0) {
                    viewModel.settleOrder(orderItem.getOrderId(), 1, 0, inputPrice, 0);
                } else if (payType == 1) {
                    //钱包付款
                    viewModel.loadAccountBalance();
                }
            }
        });
        paymentTypePopup.b(true)
                .d(true)
                .d(Gravity.BOTTOM)
                .g();
    }

    private void showDriverPayPopup(String priceText, AccountBalanceBean accountBalance, String priceDetail) {
        driverPayPopup = new DriverPayPopup2(this, new DriverPayPopup2.OnPayTypeSelectListener() {
            @Override
            public void onPaySelected(int payType) {
                if (driverPayPopup != null) {
                    if (driverPayPopup.h()) {
                        driverPayPopup.o();
                    }
                }

                // Choices 1, 2 and 3 become settle codes 23, 22 and 21; other values are ignored.
                // These are the codes the payEvent observer switches on.
                switch (payType) {
                    case 1:
                        //余额支付
                        viewModel.settleOrder(orderItem.getOrderId(), 23, 0, inputPrice, 0);
                        break;
                    case 2:
                        //微信支付
                        viewModel.settleOrder(orderItem.getOrderId(), 22, 0, inputPrice, 0);
                        break;
                    case 3:
                        viewModel.settleOrder(orderItem.getOrderId(), 21, 0, inputPrice, 0);
                        break;
                }
            }
        }, priceText, accountBalance, priceDetail);
        driverPayPopup.b(true)
                .d(true)
                .d(Gravity.BOTTOM)
                .a(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .g();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 订单计费结果
        viewModel.orderCostEvent.a(this, new Observer<ApiResult<OrderCostDetailBean>>() {
            @Override
            public void onChanged(ApiResult<OrderCostDetailBean> data) {
                OrderCostDetailBean orderCostDetailBean = data.getData();
                // An empty result leaves priceText unset, so the slider keeps refusing non-type-3
                // orders.
                if (ObjectUtils.isNotEmpty(orderCostDetailBean)) {
                    priceText = String.valueOf(orderCostDetailBean.getActuralAmount());
                    actualPrice = orderCostDetailBean.getActuralAmount();
                    // The amount is shown large and bold, followed by a smaller "元".
                    binding.tvAmount.setText(com.zrq.spanbuilder.SpanBuilder.create()
                            .append(priceText)
                            .textSize(40)
                            .textColor(ResourceUtils.getColor(R.color.color_app_text_color_black))
                            .textStyle(com.zrq.spanbuilder.TextStyle.BOLD)
                            .append("元")
                            .textSize(15)
                            .textColor(ResourceUtils.getColor(R.color.color_app_text_color_black))
                            .textStyle(com.zrq.spanbuilder.TextStyle.NORMAL)
                            .build());
                    //加载明细
                    List<AmountItemBean> items = orderCostDetailBean.getNormalAmountList();
                    // Adds items.size() CostDetailsItem entries, each built from the whole list,
                    // to the existing costItems, and then hands that list to the adapter.
                    for (int i = 0; i < items.size(); i++) {
                        costItems.add(new CostDetailsItem(items));
                    }
                    costAdapter.updateDataSet((List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem>) costItems);
                    // The slider label repeats the amount the driver is confirming.
                    binding.tvSlideText.setText(String.format("确认费用(%s元)", orderCostDetailBean.getActuralAmount()));
                }
            }
        });

        //获取账户总金额
        viewModel.accountBalanceEvent.a(this, new Observer<ApiResult<AccountBalanceBean>>() {
            @Override
            public void onChanged(ApiResult<AccountBalanceBean> data) {
                AccountBalanceBean result = data.getData();
                // The popup gets the current priceText, the balance result and an empty detail
                // string.
                showDriverPayPopup(priceText, result, "");
            }
        });

        //结算完成
        viewModel.payEvent.a(this, new Observer<ApiResult<PayBean>>() {
            @Override
            public void onChanged(ApiResult<PayBean> data) {
                PayBean payBean = data.getData();
                // Branches on the extra int of the result, which uses the same codes passed to
                // settleOrder.
                int payType = data.getExtraInt();
                switch (payType) {
                    // Code 1 comes from choice 0 in the first popup. It sends status 61 with
                    // inputPrice if that is positive, otherwise actualPrice, and then finishes.
                    case 1:
                        ImOrderManager.getInstance().sendOrderStatus(61, inputPrice > 0 ? inputPrice : actualPrice,
                                String.valueOf(orderItem.getOrderId()), LocationHelper.getInstance().getLocation().getLatitude(), LocationHelper.getInstance().getLocation().getLongitude(),
                                LocationHelper.getInstance().getLocation().getBearing(), 0);
                        finishSettlement();
                        break;
                    // Starts the PayHelper payment with charData. Success sends status 71 and
                    // finishes; onPayResult only shows a toast and keeps the screen open.
                    case 21:
                        if (ObjectUtils.isEmpty(payBean)) {
                            ToastUtils.show(R.string.Payment_information_not_available);
                            return;
                        }
                        new PayHelper(OrderSettlementActivity.this).pay(payBean.getCharData(), new PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                ImOrderManager.getInstance().sendOrderStatus(71, inputPrice > 0 ? inputPrice : actualPrice,
                                        String.valueOf(orderItem.getOrderId()), LocationHelper.getInstance().getLocation().getLatitude(),
                                        LocationHelper.getInstance().getLocation().getLongitude(),
                                        LocationHelper.getInstance().getLocation().getBearing(), 0);
                                finishSettlement();
                            }

                            @Override
                            public void onPayResult(String resultCode, String resultMessage) {
                                ToastUtils.show(resultMessage);
                            }
                        });
                        break;
                    // This branch does not finish the screen. onWxEntryRespEvent finishes it when
                    // a CodeValue with code 5 and value 0 arrives.
                    case 22:
                        if (ObjectUtils.isEmpty(payBean)) {
                            ToastUtils.show(R.string.Payment_information_not_available);
                            return;
                        }
                        new WxPayHelper(getApplicationContext()).pay(payBean.toString());
                        break;
                    // Balance payment needs no further step, so status 71 is sent and the screen
                    // finishes at once.
                    case 23:
                        ImOrderManager.getInstance().sendOrderStatus(71, inputPrice > 0 ? inputPrice : actualPrice,
                                String.valueOf(orderItem.getOrderId()), LocationHelper.getInstance().getLocation().getLatitude(), LocationHelper.getInstance().getLocation().getLongitude(),
                                LocationHelper.getInstance().getLocation().getBearing(), 0);
                        //余额支付
                        finishSettlement();
                        break;
                }

            }
        });
    }

    /**
     * Also reached from the initData default branch, before any price request is made.
     */
    private void finishSettlement() {
        // The stored wait-time values are reset so the next order starts from zero.
        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME_UPDATE_TIMESTAMP", -1);

        //处理完成，重置等待时间
        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME", 0);
        PreferenceHelper.getInstance().put("DRIVING_WAITTIME", 0);

        //处理完成删除数据
        OrderTracePointEntity.deleteAllOrderTracePoint();

        TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_After_the_trip_you_can_continue_to_receive_orders));

        // Tells subscribers that the order status changed, then closes the screen.
        EventBus.getDefault().post(new OrderStatusEvent(1));

        finish();
    }

    /**
     * Runs on the main thread through EventBus. Only code 5 with value 0 sends status 71 and
     * finishes; any other CodeValue is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEntryRespEvent(CodeValue codeValue) {
        if (codeValue.getCode() == 5) {
            if (codeValue.getValue() == 0) {
                ImOrderManager.getInstance().sendOrderStatus(71, inputPrice > 0 ? inputPrice : actualPrice,
                        String.valueOf(orderItem.getOrderId()), LocationHelper.getInstance().getLocation().getLatitude(), LocationHelper.getInstance().getLocation().getLongitude(),
                        LocationHelper.getInstance().getLocation().getBearing(), 0);
                finishSettlement();
            }

        }
    }

}
