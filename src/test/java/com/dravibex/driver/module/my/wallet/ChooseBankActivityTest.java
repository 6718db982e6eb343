package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.module.my.MyScreens;
import com.zdkj.utils.PreferenceHelper;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Test;

/** Job 40: the indexed bank list; the bank picked for a card the server cannot place reaches the withdraw form. */
public class ChooseBankActivityTest extends MyScreens {

    /** The row showing a bank's name, scrolling the list down to it. */
    private static int rowOf(RecyclerView list, String bank) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_city);
            if (name != null && bank.contentEquals(name.getText())) return i;
        }
        throw new AssertionError("no row " + bank);
    }

    @Test
    public void bankPickedForAnUnknownCardIsTheOneWithdrawnTo() {
        signIn(PHONE, PASSWORD);
        PreferenceHelper.getInstance().put("realName", "张伟");
        WithDrawActivity form = start(WithDrawActivity.class, null);
        WithDrawActivityTest.fillCard(form, WithDrawActivityTest.UNKNOWN_CARD, "招商银行潮州分行");
        assertEquals("", ((TextView) view(form, R.id.tv_bank_name)).getText().toString());

        click(view(form, R.id.cl_pick_bank));
        ChooseBankActivity banks = open(nextScreen());
        RecyclerView list = (RecyclerView) ((IndexableLayout) view(banks, R.id.bankIndexLayout)).getChildAt(0);
        int names = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 2) names++;
        assertEquals("every bank of the server", 12, names);
        clickRow(list, rowOf(list, "招商银行"));
        assertTrue(banks.isFinishing());
        assertEquals("招商银行", ((TextView) view(form, R.id.tv_bank_name)).getText().toString());

        type((EditText) view(form, R.id.et_withdraw_money), "100");
        click(view(form, R.id.tv_withdraw));
        idleUntil(form::isFinishing);
        DataRepository repo = RepositoryProvider.getDataRepository();
        long id = await(repo.getWithdrawList(1, 1)).getData().getWithdrawList().get(0).getDriverWithdrawDetailId();
        assertEquals("招商银行", await(repo.getWithdrawDetail(id)).getData().getDriverWithdrawDatail().getBankName());
    }
}
