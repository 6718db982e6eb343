/*
 * Shows order beans as rows of the item_order_hall layout. The base adapter calls convert for each
 * visible row, and convert passes the work to bindOrderItem, which fills the label, departure
 * time, price, addresses and goods text.
 */
package com.dravibex.driver.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.PriceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.AcceptedOrderItemBean;
import com.zdkj.utils.util.TimeUtils;

import org.joda.time.DateTime;

public class OrderHallAdapter extends BaseQuickAdapter<AcceptedOrderItemBean, BaseViewHolder> {
    /**
     * Gives the layout resource to the base adapter, which inflates it for every row.
     */
    public OrderHallAdapter() {
        super(R.layout.item_order_hall);
    }

    @Override
    protected void convert(BaseViewHolder holder, AcceptedOrderItemBean item) {
        // bindOrderItem is protected, so a subclass can override how a row is filled while convert
        // stays the single entry point.
        bindOrderItem(holder, item);
    }

    /**
     * 绑定item
     */
    protected void bindOrderItem(BaseViewHolder holder, AcceptedOrderItemBean bean) {
        // 标签
        String label = ResourceUtils.getString(R.string.small_pieces);
        // Every row gets the same resource string, whatever the bean contains.
        holder.setText(R.id.tv_label, label);
        // 发车时间
        holder.setText(R.id.tv_departure_time, com.zdkj.utils.util.TimeUtils.getFormatStr2(new DateTime(bean.getDepartureTime())));
        // 价格
        holder.setText(R.id.tv_price, PriceFormatter.formatPrice(bean.getActualPrice()) + "元");
        // 发货地
        holder.setText(R.id.tv_start_address, bean.getStartAddress());
        // 目的地
        holder.setText(R.id.tv_end_address, bean.getEndAddress());
        // 货品信息
        holder.setText(R.id.tv_goods_info, String.format("%s %d件", bean.getMessageToDriver(), bean.getParcelNum()));
    }
}
