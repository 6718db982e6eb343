/*
 * Opens one order's detail screen by id and drives what it offers. Departing needs the driver
 * online; it moves the server's order to status 21 and opens the journey. Paying goes through the
 * popup held in the screen's payPopup field. The remaining rows open the complaint,
 * complaint-details, cost, journey or settlement screens with this order's extras. After each
 * action the server's order, read with order(id), is checked, so the shown text and the stored
 * state must agree.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.popup.DriverPayPopup2;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.OrderDetailsBindingBase;
import com.dravibex.driver.module.complaint.ComplaintActivity;
import com.dravibex.driver.module.complaint.ComplaintDetailsActivity;

import org.junit.Test;

/** One order's details; depart into the trip, pay, the complaint/cancel/cost routes. */
public class OrderDetailsActivityTest extends TripTestBase {

    private static OrderDetailsActivity open(long orderId) {
        return start(OrderDetailsActivity.class, extras("PARM_ORDER_ID", orderId));
    }

    @Test
    public void aBookedOrderShowsItsDepartureAndDepartsOnlyWhenOnline() {
        loginAs(PHONE, PASSWORD);
        OrderDetailsActivity screen = open(30006);
        OrderDetailsBindingBase b = binding(screen);
        assertEquals("待出发", b.tvPrice.getText().toString());
        assertTrue(b.tvTime.getText().toString(), b.tvTime.getText().toString().startsWith("距离出发时间还有"));
        assertEquals("潮州宾馆", b.tvCreateTime.getText().toString());
        assertEquals("揭阳潮汕国际机场", b.tvStatus.getText().toString());
        assertEquals("乘客6666", b.tvStartAddress.getText().toString());
        assertEquals("早班机，请提前十分钟到", b.tvNote.getText().toString());
        assertEquals(View.VISIBLE, b.tvBadge.getVisibility());

        b.tvBadge.performClick();
        toast("需处在在线状态下操作");
        settle();
        // While offline the tap is refused, and the server's order keeps status 12.
        assertEquals("offline, nothing is sent", 12, order(30006).getStatus());

        // Going online is what lets the same tap send the departure.
        AppApplication.getInstance().setmIsOnline(true);
        b.tvBadge.performClick();
        Intent next = nextScreen();
        assertEquals(OrderJourneyActivity.class.getName(), next.getComponent().getClassName());
        UnfinishedOrderItemBean item = next.getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        assertEquals(30006, item.getOrderId());
        assertEquals(21, item.getStatus());
        // The handed-on item and the server's order must both read 21, so the screen passes on the
        // new status and not the old one.
        assertEquals(21, order(30006).getStatus());
        toast("出发成功");
    }

    @Test
    public void aRealTimeOrderDepartsIntoTheTripOfUnfinishedOrders() {
        // A second seeded account; accepting 30101 first makes it this driver's real-time order.
        loginAs("13800000003", "111111");
        ok(repo().acceptOrder(30101L));
        AppApplication.getInstance().setmIsOnline(true);
        OrderDetailsActivity screen = open(30101);
        OrderDetailsBindingBase b = binding(screen);
        assertEquals("订单为实时订单，请尽快出发", b.tvTime.getText().toString());
        b.tvBadge.performClick();
        Intent next = nextScreen();
        assertEquals(OrderJourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, ((UnfinishedOrderItemBean) next.getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN")).getStatus());
        assertEquals(21, order(30101).getStatus());
    }

    /** The pay popup opened for an unpaid order; the option (1 balance, 2 WeChat, 3 Alipay) chosen and confirmed. */
    private static void pay(OrderDetailsActivity screen, int option) {
        // payPopup is read by reflection and is set only some time after the screen starts, so the
        // helper waits for it.
        idleUntil(() -> field(screen, "payPopup") != null);
        DriverPayPopup2 popup = field(screen, "payPopup");
        assertTrue(popup.h());
        View content = popup.l();
        // Option 1 picks iva and 2 picks ivb; any other value, 3 included, picks ivc. The payment
        // is then confirmed with tv_pay.
        content.findViewById(option == 1 ? R.id.iva : option == 2 ? R.id.ivb : R.id.ivc).performClick();
        content.findViewById(R.id.tv_pay).performClick();
        settle();
    }

    @Test
    public void theBalancePaysAnUnpaidOrderWhileWeChatAndAlipayNeverDo() {
        loginAs(PHONE, PASSWORD);
        // Read before any payment so the end of the test can prove that only the balance option
        // spends money.
        double before = balance();
        OrderDetailsActivity screen = open(30003);
        OrderDetailsBindingBase b = binding(screen);
        assertEquals("待支付", b.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, b.llBottom.getVisibility());

        pay(screen, 2);
        toast("请先安装微信");
        // The WeChat attempt still records pay channel 22 on the server, although nothing is paid.
        assertEquals(22, order(30003).getPayChannel());
        // A fresh screen for the same order; the Alipay option leaves the order at 61 and unpaid,
        // with the balance unchanged.
        pay(open(30003), 3);
        assertEquals(61, order(30003).getStatus());
        assertEquals(0, order(30003).getPayStatus());
        assertEquals(before, balance(), 0.001);

        screen = open(30003);
        pay(screen, 1);
        // Paying from the balance moves the order to 71 and marks it paid, which is seen only
        // after waiting.
        idleUntil(() -> order(30003).getStatus() == 71);
        assertEquals(1, order(30003).getPayStatus());
        assertTrue(balance() < before);
        OrderDetailsBindingBase paid = binding(screen);
        // The same screen must refresh itself to the finished state and hide the pay bar.
        idleUntil(() -> "已完成".equals(paid.tvPrice.getText().toString()));
        assertEquals(View.GONE, paid.llBottom.getVisibility());
    }

    @Test
    public void theComplaintCancelAndCostRowsOpenTheirScreensForThisOrder() {
        loginAs(PHONE, PASSWORD);
        OrderDetailsBindingBase b = binding(open(30001));
        assertEquals("已完成", b.tvPrice.getText().toString());
        assertTrue("only the bottom bar hides", b.clCustomer.isShown() && b.clRemark.isShown() && b.clDriver.isShown() && !b.llBottom.isShown());
        b.stvFee.performClick();
        Intent complain = nextScreen();
        assertEquals(ComplaintActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals(30001, complain.getLongExtra("PARM_ORDER_ID", 0));
        // The fee row opens the complaint form as type 1; the distance row checked next uses type
        // 2.
        assertEquals(1, complain.getIntExtra("PARM_FORM_TYPE", 0));
        assertEquals(2, complain.getIntExtra("PARM_BIGTYPE_ID", 0));
        b.stvDistance.performClick();
        assertEquals(2, nextScreen().getIntExtra("PARM_FORM_TYPE", 0));
        b.clTop.performClick();
        Intent cost = nextScreen();
        assertEquals(OrderCostDetailsActivity.class.getName(), cost.getComponent().getClassName());
        assertEquals(30001, cost.getLongExtra("PARM_ORDER_ID", 0));
        // The top block opens the cost screen with the order id and the area id that
        // OrderCostDetailsActivityTest passes by hand.
        assertEquals("445100", cost.getStringExtra("PARM_AREA_ID"));

        // already complained about: its complaint opens instead; a passenger's paid cancellation fee is shown as paid
        b = binding(open(30005));
        assertEquals("乘客有责取消，取消费已支付", b.tvTime.getText().toString());
        b.stvFee.performClick();
        Intent details = nextScreen();
        assertEquals(ComplaintDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Order 30005 already has a complaint, so the same row opens that complaint's details by
        // its log id instead of a new form.
        assertEquals("60001", details.getStringExtra("PARM_COMPLAINLOG_ID"));
    }

    @Test
    public void checkingTheTripOpensTheJourneyOnTheRoadAndSettlementAtTheEnd() {
        loginAs("13800000004", "222222");
        OrderDetailsBindingBase b = binding(open(30008));
        // Both views must be visible, laid out with a width and filled with text, or the clicks
        // below would test nothing.
        for (TextView way : new TextView[]{b.tvOrderNo, b.tvCarNo}) assertTrue(way.isShown() && way.getWidth() > 0 && way.length() > 0);
        b.tvOrderNo.performClick();
        assertEquals(OrderJourneyActivity.class.getName(), nextScreen().getComponent().getClassName());
        b.tvCarNo.performClick();
        assertEquals(OrderJourneyActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Once the server marks the end as reached, the same row leads to settlement with status
        // 51 instead of the journey.
        ok(repo().arrivedEnd(30008L));
        b.tvOrderNo.performClick();
        Intent next = nextScreen();
        assertEquals(OrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51, ((UnfinishedOrderItemBean) next.getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN")).getStatus());
    }
}
