/*
 * Shows one nearby driver as a row in a FlexibleAdapter list, using the nickname and distance from
 * the bean passed to the constructor. DriverViewHolder looks up its views once per inflated
 * layout. Taps on its phone icon go through the same click handling as taps on the row itself.
 */
package com.dravibex.driver.common.flexibleadapter.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.NearDriverListItemBean;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class DriverItem extends AbstractFlexibleItem<DriverItem.DriverViewHolder> {
    private NearDriverListItemBean bean;

    public NearDriverListItemBean getBean() {
        return bean;
    }

    public DriverItem(NearDriverListItemBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, the item itself included, so no two instances count as
        // the same item.
        return false;
    }


    @Override
    public DriverViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new DriverViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DriverViewHolder holder,
                               int position, List<Object> payloads) {
        // A null bean leaves the holder as its last bind left it.
        if (ObjectUtils.isNotEmpty(bean)) {
            holder.name.setText(bean.getNickName());
            // The distance is printed as returned, with km appended; for example, 3.5 becomes
            // "3.5km".
            holder.distance.setText(bean.getDistance() + "km");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_nearby_driver;
    }


    public static class DriverViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        ImageView portrait;
        TextView name;
        ImageView phone;
        TextView distance;


        public DriverViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            portrait = view.findViewById(R.id.iv_portrait);
            name = view.findViewById(R.id.tv_name);
            phone = view.findViewById(R.id.iv_phone);
            distance = view.findViewById(R.id.tv_distance);

            // Forwards the phone icon's tap to the inherited FlexibleViewHolder.onClick, so it
            // takes the same path as a tap on the row.
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DriverViewHolder.super.onClick(v);
                }
            });
        }

    }


}
