package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.MyScreens;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Test;

/** Job 40: the indexed bank list; the bank picked reaches the withdraw form (BankSelectedEvent). */
public class ChooseBankActivityTest extends MyScreens {

    @Test
    public void pickedBankReachesTheWithdrawForm() {
        signIn(PHONE, PASSWORD);
        WithDrawActivity form = start(WithDrawActivity.class, null);
        click(view(form, R.id.cl_pick_bank));
        ChooseBankActivity banks = open(nextScreen());

        RecyclerView list = (RecyclerView) ((IndexableLayout) view(banks, R.id.bankIndexLayout)).getChildAt(0);
        int names = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 2) names++;
        assertEquals("every bank of the server", 12, names);

        clickRow(list, 1);
        String picked = ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_city)).getText().toString();
        assertTrue(banks.isFinishing());
        assertEquals(picked, ((TextView) view(form, R.id.tv_bank_name)).getText().toString());
    }
}
