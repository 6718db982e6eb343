/*
 * Drives the withdraw form with a card it cannot place, opens the bank chooser from it, and checks
 * two things: the chooser lists the server's banks under their initials, and the picked bank shows
 * on the form and is stored with the submitted withdrawal. The static rows helper turns the
 * chooser's RecyclerView into its list of texts, so one string comparison covers both order and
 * grouping. Its indexes double as adapter positions for clickRow.
 */
package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

/** The indexed bank list; the bank picked for a card the server cannot place reaches the withdraw form. */
public class ChooseBankActivityTest extends MyScreens {

    /** The texts of an indexed list's rows, scrolling down to each: a group's letter, then the group's names. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView only has a holder for positions that are laid out, so each row is
            // scrolled to and the layout is let run before its holder is read.
            list.scrollToPosition(i);
            idle(0);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // View type 1 is read as a group's letter from tv_index; any other type is read from
            // tv_city.
            rows.add(((TextView) row.findViewById(list.getAdapter().getItemViewType(i) == 1 ? R.id.tv_index : R.id.tv_city)).getText().toString());
        }
        return rows;
    }

    @Test
    public void bankPickedForAnUnknownCardIsTheOneWithdrawnTo() {
        signIn(PHONE, PASSWORD);
        PreferenceHelper.getInstance().put("realName", "张伟");
        WithDrawActivity form = start(WithDrawActivity.class, null);
        WithDrawActivityTest.fillCard(form, WithDrawActivityTest.UNKNOWN_CARD, "招商银行潮州分行");
        // The card is not recognised, so the bank name stays empty until one is picked.
        assertEquals("", ((TextView) view(form, R.id.tv_bank_name)).getText().toString());

        click(view(form, R.id.cl_pick_bank));
        ChooseBankActivity banks = open(nextScreen());
        // The layout's first child is taken to be its list.
        RecyclerView list = (RecyclerView) ((IndexableLayout) view(banks, R.id.bankIndexLayout)).getChildAt(0);
        List<String> rows = rows(list);
        assertEquals("every bank of the server under its initial", "[G, 广发银行, J, 交通银行, M, 民生银行, P, 平安银行, X, 兴业银行, Z, "
                + "中信银行, 中国农业银行, 中国工商银行, 中国建设银行, 中国邮政储蓄银行, 中国银行, 招商银行]", rows.toString());
        clickRow(list, rows.indexOf("招商银行"));
        assertTrue(banks.isFinishing());
        assertEquals("招商银行", ((TextView) view(form, R.id.tv_bank_name)).getText().toString());

        // 100 is the smallest amount the form lets through; 99 is refused in WithDrawActivityTest.
        type((EditText) view(form, R.id.et_withdraw_money), "100");
        click(view(form, R.id.tv_withdraw));
        idleUntil(form::isFinishing);
        DataRepository repo = RepositoryProvider.getDataRepository();
        // A first page of size one holds the newest record, which is the one just submitted.
        long id = await(repo.getWithdrawList(1, 1)).getData().getWithdrawList().get(0).getDriverWithdrawDetailId();
        assertEquals("招商银行", await(repo.getWithdrawDetail(id)).getData().getDriverWithdrawDatail().getBankName());
    }
}
