/*
 * Binds bill entries as two row kinds: type 1 is a bill line with time, title and formatted
 * amount, and type 2 is a header row that shows stickyHeadName. The type picks both the layout in
 * getLayoutResId and the fields set in onBindItem. The divider-interface methods build a paint,
 * choose rows by the types around them, and return fixed numbers.
 */
package com.dravibex.driver.module.my.bill.adapter;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.data.entity.BillInfo;
import com.dravibex.driver.data.entity.StickyHeadEntity;
import com.zdkj.utils.util.TimeUtils;

import java.util.List;

public class BillAdapter extends BaseStickyAdapter<BillInfo, StickyHeadEntity<BillInfo>>
        implements com.yqritc.recyclerviewflexibledivider.a_2.e
        , com.yqritc.recyclerviewflexibledivider.a_2.g
        , com.yqritc.recyclerviewflexibledivider.b_2.b_3 {


    public BillAdapter(List<StickyHeadEntity<BillInfo>> items) {
        super(items);


    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, int itemType, int position, BillInfo itemData) {
        // The holder's view type equals the entry's itemType, because the holder was created with
        // the value getItemViewType returned for that row.
        switch (holder.getItemViewType()) {
            // data row
            case 1:
                holder.setText2(R.id.tv_bill_date, TimeUtils.getHHmm(itemData.getCreate_time()));
                holder.setText2(R.id.tv_bill_title, itemData.getTitle());
                holder.setText2(R.id.tv_bill_money, DistanceFormatter.formatMoney(itemData.getAmount()));
                break;
            // sticky head
            case 2:
                holder.setText2(R.id.tv_bill_date, itemData.stickyHeadName);
                break;
        }
    }

    @Override
    public Paint a(int position, RecyclerView parent) {
        Paint paint = new Paint();
        // setARGB first sets alpha to 1, but setAlpha(25) then replaces it, so the paint ends up
        // white at alpha 25 out of 255 with stroke width 1.
        paint.setARGB(1, 255, 255, 255);
        paint.setAlpha(25);
        paint.setStrokeWidth(1);
        return paint;
    }

    @Override
    public boolean b(int position, RecyclerView parent) {
        // Returns true for every header row and for the row just before a header; with types
        // [2,1,1,2,1], positions 0, 2 and 3 give true, and positions 1 and 4 give false.
        if (getItemViewType(position) == 2) {
            return true;
        } else {
            int next = position + 1;
            // The bounds check stops the last row from reading past the end of the list.
            if (next < getItemCount() && getItemViewType(next) == 2) {
                return true;
            }

        }
        return false;
    }

    @Override
    public int getLayoutResId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_bill_stick_data;

            case 2:
                return R.layout.item_bill_stick_head;

        }
        return 0;
    }

    @Override
    public int c(int i, RecyclerView recyclerView) {
        return 30;
    }

    @Override
    public int d(int i, RecyclerView recyclerView) {
        return 0;
    }
}
