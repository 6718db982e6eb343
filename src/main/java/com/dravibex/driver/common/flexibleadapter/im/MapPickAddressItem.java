/*
 * Shows one map point of interest as a selectable row in a FlexibleAdapter list. The constructor
 * stores the PoiItem, and bindViewHolder writes its title and snippet and mirrors the adapter's
 * selection state onto the row's views. LabelViewHolder gets its three views through ButterKnife.
 */
package com.dravibex.driver.common.flexibleadapter.im;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dravibex.driver.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class MapPickAddressItem extends AbstractFlexibleItem<MapPickAddressItem.LabelViewHolder> {

    private PoiItem poiItem;
    private LatLonPoint location;

    public MapPickAddressItem(PoiItem poiItem,LatLonPoint location) {
        this.poiItem = poiItem;
        this.location=location;
        // Marks the item selectable so that the adapter's selection state, read back in
        // bindViewHolder, can apply to it.
        setSelectable(true);
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    /**
     * Reports inequality for every argument, the item itself included, so no two instances ever
     * count as the same item.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_map_pick_addresss;
    }

    @Override
    public LabelViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder,
                               final int position, List<Object> payloads) {
        // With a null poiItem nothing is bound, and the holder keeps whatever its last bind left.
        if (ObjectUtils.isNotEmpty(poiItem)) {
            // The same selected flag goes to the title, content and icon, so all three views show
            // the selected state together.
            boolean isSelectItem=adapter.isSelected(position);
            holder.tvContent.setSelected(isSelectItem);
            holder.tvTitle.setSelected(isSelectItem);
            holder.ivLocation.setSelected(isSelectItem);

            holder.tvTitle.setText(poiItem.getTitle());
            holder.tvContent.setText(poiItem.getSnippet());

        }

    }


    public static class LabelViewHolder extends FlexibleViewHolder {

        @BindView(R.id.iv_location)
        BLImageView ivLocation;
        @BindView(R.id.tv_title)
        BLTextView tvTitle;
        @BindView(R.id.tv_content)
        BLTextView tvContent;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Fills the three @BindView fields from the row view before any bind uses them.
            ButterKnife.bind(this, view);


        }

    }
}
