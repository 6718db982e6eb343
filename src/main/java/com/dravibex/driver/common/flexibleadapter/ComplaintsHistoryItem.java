/*
 * Renders one list row that shows either a complaint record or a feedback record, chosen by an int
 * type set from outside. Before the row is bound, the caller must set the type and supply the
 * matching bean, because bindViewHolder reads only the bean for that type; any other type leaves
 * the row's texts as they were. The adapter calls createViewHolder with the inflated item layout,
 * and the ViewHolder lets ButterKnife fill its view fields. bindViewHolder then writes the status,
 * content and update time, and gives only the first row a top margin.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.FeedbackLogListDataBean;
import com.dravibex.driver.data.entity.MyComplainLogListItemBean;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.zdkj.utils.util.ConvertUtils;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.joda.time.DateTime;

/**
 * 投诉记录
 */
public class ComplaintsHistoryItem extends SimpleTitledItem<ComplaintsHistoryItem.ViewHolder> {

    /**
     * Binding reads complaint only when type is 1 and feedback only when type is 2, so the bean
     * for the other type may stay null.
     */
    MyComplainLogListItemBean complaint;
    FeedbackLogListDataBean feedback;

    // type :  1：投诉， 2：反馈
    private int type;

    public ComplaintsHistoryItem(String title) {
        super(title);
    }

    private Activity activity;

    /**
     * Stored here and passed to each ViewHolder that createViewHolder builds, so it has to be set
     * before the adapter creates views.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_complainthistory;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter, activity);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {

        // Row views are recycled, so the margin is reset to 0 for every other position; otherwise
        // a view that once sat at position 0 would keep its 15dp gap.
        if(position == 0) {
            ((RecyclerView.LayoutParams)holder.clRoot.getLayoutParams()).topMargin = ConvertUtils.dp2px(15);
        } else {
            ((RecyclerView.LayoutParams)holder.clRoot.getLayoutParams()).topMargin = ConvertUtils.dp2px(0);
        }

        switch (type) {
            case 1:
                // Status 0 gets the unhandled label and the selected state, and any other value
                // counts as handled. Both branches set the selected state, so a reused view never
                // keeps the previous row's state.
                if (complaint.getStatus() == 0) {
                    holder.tvStatus.setText("未处理");
                    holder.tvStatus.setSelected(true);
                } else {
                    holder.tvStatus.setText("已处理");
                    holder.tvStatus.setSelected(false);
                }
                holder.tvTitle.setText(complaint.getContent());
                // The update time is read as epoch milliseconds and formatted in the default time
                // zone; for example, 0 shows as 1970-01-01 08:00:00 on a UTC+8 device.
                holder.tvDate.setText(new DateTime().withMillis(complaint.getUpdatedTime()).toString("yyyy-MM-dd HH:mm:ss"));
                break;
            case 2:
                if (feedback.getStatus()  == 0) {
                    holder.tvStatus.setText("处理中");
                    holder.tvStatus.setSelected(true);
                } else {
                    holder.tvStatus.setText("已处理");
                    holder.tvStatus.setSelected(false);
                }
                holder.tvTitle.setText(feedback.getContent());
                holder.tvDate.setText(new DateTime().withMillis(feedback.getUpdatedTime()).toString("yyyy-MM-dd HH:mm:ss"));
                break;
        }

    }

    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.tv_status)
        BLTextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.cl_root)
        BLConstraintLayout clRoot;

        public ViewHolder(View view, FlexibleAdapter adapter, Activity activity) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    public MyComplainLogListItemBean getComplaint() {
        return complaint;
    }

    public void setComplaint(MyComplainLogListItemBean complaint) {
        this.complaint = complaint;
    }

    public FeedbackLogListDataBean getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackLogListDataBean feedback) {
        this.feedback = feedback;
    }

    public void setType(int type) {
        this.type = type;
    }
}
