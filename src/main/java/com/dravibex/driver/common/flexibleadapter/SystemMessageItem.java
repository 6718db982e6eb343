/*
 * Shows one system message row with its title, content and send time, all taken from an
 * IndexPageDriverMessagesBean held by the item. The adapter builds a SystemMessageViewHolder that
 * looks up the views and wires the delete icon, and each bind writes the bean's fields into those
 * views. The send time is read as epoch milliseconds and shown as day/month and 24-hour time in
 * the default time zone, without the year. getMessageBean lets outside code read back the bean
 * behind a row.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.IndexPageDriverMessagesBean;

import java.util.List;

import org.joda.time.DateTime;

/**
 * @Describe 系统消息 Item
 */
public class SystemMessageItem
        extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * Null when the no-argument constructor is used. bindItemViewHolder reads it without a check,
     * so such an item must be given a bean before it is bound.
     */
    private IndexPageDriverMessagesBean messageBean;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder(adapter, (SystemMessageViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public SystemMessageItem() {
        super();
    }

    public SystemMessageItem(IndexPageDriverMessagesBean messageBean) {
        super();
        this.messageBean = messageBean;
    }

    public IndexPageDriverMessagesBean getMessageBean(){
        return this.messageBean;
    }

    public SystemMessageViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new SystemMessageViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            SystemMessageViewHolder holder, int position, List<Object> payloads) {
        // 系统消息title
        if (!TextUtils.isEmpty(messageBean.getTitle())) {
            holder.titleView.setText(messageBean.getTitle());
        } else {
            // An empty or null title writes an empty string, so a reused holder does not keep the
            // previous message's title; the content below follows the same rule.
            holder.titleView.setText("");
        }

        // 系统消息content
        if (!TextUtils.isEmpty(messageBean.getContent())) {
            holder.contentView.setText(messageBean.getContent());
        } else {
            holder.contentView.setText("");
        }

        // 格式化发送时间
        holder.dateView.setText(new DateTime().withMillis(messageBean.getSendTime()).toString("dd/MM HH:mm"));


    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_cy_sys;
    }

    /**
     * Holds the four views looked up once per inflated row.
     */
    public static class SystemMessageViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        // 时间
        private TextView dateView;
        // 标题
        private TextView titleView;
        // 内容
        private TextView contentView;
        // 删除按钮
        private ImageView deleteButton;


        public SystemMessageViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            dateView = view.findViewById(R.id.tv_date);
            titleView = view.findViewById(R.id.tv_main_sys_title);
            contentView = view.findViewById(R.id.tv_main_sys_content);
            deleteButton = view.findViewById(R.id.iv_main_sys_delete);
            // The delete tap is forwarded to the holder's inherited onClick with the delete icon
            // as the view. It therefore takes the same route as a tap on the row, and the
            // adapter's item click listener receives the icon as the clicked view.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemMessageViewHolder.super.onClick(v);
                }
            });
        }

    }
}
