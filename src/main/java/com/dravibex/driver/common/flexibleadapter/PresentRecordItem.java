/*
 * Displays one withdrawal record in a sectioned, filterable list: the amount inside a title
 * sentence, the creation time and a status label. The caller builds the item with a title and must
 * call setWithdrawItem before binding, because bindViewHolder reads the bean without a null check.
 * toStatusText turns the numeric status into text. The title from TitledItem serves filtering and
 * change checks.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.WithdrawListItemBean;
import com.dravibex.driver.utils.DistanceFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class PresentRecordItem extends TitledItem<PresentRecordItem.ViewHolder> implements IFilterable, ISectionable<PresentRecordItem.ViewHolder, IHeader> {

    IHeader header;
    /**
     * The withdrawal shown by the row; it stays null until setWithdrawItem is called.
     */
    private WithdrawListItemBean withdrawItem;

    public PresentRecordItem(String title) {
        super(title);
        setDraggable(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_forward_record;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        WithdrawListItemBean bean = getWithdrawItem();
        // The amount is formatted by DistanceFormatter.formatAmount and placed between a fixed
        // withdrawal prefix and a yuan suffix.
        String amount = DistanceFormatter.formatAmount(bean.getAmount());
        holder.tvTitle.setText("提现" + amount + "元");
        // The creation time in milliseconds is shown in the default zone as the full date plus
        // 24-hour time with seconds.
        holder.tvDate.setText(new DateTime().withMillis(bean.getCreatedTime()).toString("yyyy-MM-dd HH:mm:ss"));
        // An unknown status code gives null, which the TextView shows as empty text.
        holder.tvStatus.setText(toStatusText(bean.getStatus()));
    }

    /**
     * Matches when the trimmed, lowercased title contains the query. The query must be a
     * CharSequence, and a null title never matches.
     */
    @Override
    public boolean filter(Serializable query) {
        return this.getTitle2() != null && this.getTitle2().toLowerCase().trim().contains((CharSequence) query);

    }


    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }

    /**
     * Casts to PresentRecordItem. Only a title difference signals a change; the withdrawal bean is
     * not compared.
     */
    @Override
    public boolean shouldNotifyChange(IFlexible inObject) {
        PresentRecordItem inItem = (PresentRecordItem) inObject;
        return !this.title.equals(inItem.getTitle2());
    }


    public WithdrawListItemBean getWithdrawItem() {
        return withdrawItem;
    }

    public void setWithdrawItem(WithdrawListItemBean withdrawItem) {
        this.withdrawItem = withdrawItem;
    }

    @Override
    public String toString() {
        return "PresentRecordItem[" + super.toString() + "]";
    }


    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        /**
         * Returns no extra elevation for the activated state.
         */
        @Override
        public float getActivationElevation() {
            return 0;
        }

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
        }
    }

    /**
     * Codes 0 to 5 map to review pending, approved, rejected, withdrawn, paying and payment
     * failed. Any other code returns null.
     */
    private String toStatusText(int status) {
        String statusTxt = null;
        switch (status) {
            case 0:
                statusTxt = "待审核";
                break;
            case 1:
                statusTxt = "审核通过";
                break;
            case 2:
                statusTxt = "审核失败";
                break;
            case 3:
                statusTxt = "已提现";
                break;
            case 4:
                statusTxt = "打款中";
                break;
            case 5:
                statusTxt = "打款失败";
                break;
        }
        return statusTxt;
    }
}
