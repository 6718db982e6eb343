/*
 * Signs in with a stored real name before each test, then drives WithDrawActivity against the
 * repository and compares the server's withdrawable balance before and after. Typing a card number
 * fills in the bank name the form recognises from it. An accepted submission finishes the screen,
 * and the tests wait for that before reading the new balance and the newest record. The cases are
 * a normal withdrawal, a form prefilled from the last withdrawal, an amount above a balance that
 * shrank meanwhile, and the local checks on an unknown card and on small amounts. fillCard and the
 * card constants are shared with ChooseBankActivityTest.
 */
package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.WithdrawDetailItemBean;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;

/** Withdrawing to a card; the bank is looked up from the card number, the server's balance pays it. */
public class WithDrawActivityTest extends MyScreens {
    /**
     * ICBC_CARD and CCB_CARD are expected to be recognised as 中国工商银行 and 中国建设银行; UNKNOWN_CARD is
     * expected to match no bank.
     */
    static final String ICBC_CARD = "6222020200112233446", UNKNOWN_CARD = "9999990200112233442",
            CCB_CARD = "6217000011223344558";
    private final DataRepository repo = RepositoryProvider.getDataRepository();

    @Before
    public void driverWithProfile() {
        signIn(PHONE, PASSWORD);
        // the name MyFragment keeps once the profile has loaded
        PreferenceHelper.getInstance().put("realName", "张伟");
    }

    /**
     * Reads the balance straight from the server, not from the screen.
     */
    private double withdrawable() {
        return await(repo.getAccountBalance()).getData().getWithdrawalBalance();
    }

    /** Types a card and its branch over what the form was prefilled with. */
    static void fillCard(WithDrawActivity screen, String card, String subBank) {
        // Each field is erased first because the form may open with the last withdrawal's card and
        // branch already filled in.
        erase((EditText) view(screen, R.id.et_card_no));
        type((EditText) view(screen, R.id.et_card_no), card);
        erase((EditText) view(screen, R.id.et_sub_bank));
        type((EditText) view(screen, R.id.et_sub_bank), subBank);
    }

    private static String text(WithDrawActivity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    @Test
    public void withdrawLowersTheServerBalance() {
        double before = withdrawable();
        WithDrawActivity screen = start(WithDrawActivity.class, null);
        // The hint shows the server's balance to two places, so 1286.5 reads 本次可提现￥1286.50.
        assertEquals(String.format("本次可提现￥%.2f", before), text(screen, R.id.tv_tip_input_max_money));
        fillCard(screen, ICBC_CARD, "工商银行潮州分行");
        assertEquals("中国工商银行", text(screen, R.id.tv_bank_name));
        type((EditText) view(screen, R.id.et_withdraw_money), "150");
        assertTrue(view(screen, R.id.tv_withdraw).isEnabled());
        view(screen, R.id.tv_withdraw).performClick();
        // The form closing marks the submission as done.
        idleUntil(screen::isFinishing);

        // Compared within 0.001 because the balance is a double.
        assertEquals(before - 150, withdrawable(), 0.001);
        long id = await(repo.getWithdrawList(1, 10)).getData().getWithdrawList().get(0).getDriverWithdrawDetailId();
        WithdrawDetailItemBean last = await(repo.getWithdrawDetail(id)).getData().getDriverWithdrawDatail();
        assertEquals(ICBC_CARD, last.getCardNo());
        assertEquals("中国工商银行", last.getBankName());
        assertEquals(150, last.getAmount(), 0.001);
    }

    @Test
    public void formStartsWithTheLastWithdrawalsCard() {
        // Submitted through the repository so that this card is the last one withdrawn to when the
        // form opens.
        await(repo.submitWithdraw(CCB_CARD, "中国建设银行", "建设银行潮州城西支行", "100"));
        double before = withdrawable();
        WithDrawActivity screen = start(WithDrawActivity.class, null);
        assertEquals(CCB_CARD, text(screen, R.id.et_card_no));
        assertEquals("中国建设银行", text(screen, R.id.tv_bank_name));
        assertEquals("建设银行潮州城西支行", text(screen, R.id.et_sub_bank));
        type((EditText) view(screen, R.id.et_withdraw_money), "120");
        assertTrue(view(screen, R.id.tv_withdraw).isEnabled());
        view(screen, R.id.tv_withdraw).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(before - 120, withdrawable(), 0.001);
    }

    @Test
    public void moreThanTheServerBalanceIsRefusedWithItsMessage() {
        WithDrawActivity screen = start(WithDrawActivity.class, null);
        fillCard(screen, ICBC_CARD, "工商银行潮州分行");
        // Fills the amount with the whole balance the form knows at this point.
        view(screen, R.id.tv_withdraw_all_money).performClick();
        // meanwhile the balance is drawn on elsewhere
        await(repo.submitWithdraw(ICBC_CARD, "中国工商银行", "工商银行潮州分行", "100"));
        double left = withdrawable();
        view(screen, R.id.tv_withdraw).performClick();
        // The amount now exceeds what the server holds by 100, so the refusal and its toasted
        // message come from the server.
        idleUntil(() -> "提现金额超过可提现余额".equals(toast()));
        // A refused withdrawal keeps the form open and leaves the balance as it was.
        assertFalse(screen.isFinishing());
        assertEquals(left, withdrawable(), 0.001);
    }

    @Test
    public void unknownCardClearsTheBankAndSmallAmountsStayLocal() {
        double before = withdrawable();
        WithDrawActivity screen = start(WithDrawActivity.class, null);
        fillCard(screen, ICBC_CARD, "工商银行潮州分行");
        assertEquals("中国工商银行", text(screen, R.id.tv_bank_name));
        fillCard(screen, UNKNOWN_CARD, "工商银行潮州分行");
        assertEquals("未能识别该银行卡", toast());
        assertEquals("", text(screen, R.id.tv_bank_name));

        type((EditText) view(screen, R.id.et_withdraw_money), "99999");
        // Only checks that the kept amount does not exceed the balance, whatever digits were
        // dropped.
        assertTrue("keys past the balance refused", Double.parseDouble(text(screen, R.id.et_withdraw_money)) <= before);
        erase((EditText) view(screen, R.id.et_withdraw_money));
        type((EditText) view(screen, R.id.et_withdraw_money), "99");
        // The card is set back to a known one, so the amount is the only thing left to refuse.
        fillCard(screen, ICBC_CARD, "工商银行潮州分行");
        click(view(screen, R.id.tv_withdraw));
        assertEquals("提现金额不能小于100元", toast());
        // The unchanged balance shows that the small amount never reached the server.
        assertEquals(before, withdrawable(), 0.001);
    }
}
