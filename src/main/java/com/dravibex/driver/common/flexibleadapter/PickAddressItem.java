/*
 * Shows one point-of-interest search result as a selectable row with a title, a snippet and a
 * distance. The item keeps the AMap PoiItem and a reference point given at construction.
 * bindViewHolder fills the row and, when the POI carries no usable distance, computes a
 * straight-line distance from the reference point. Callers read the chosen result back through
 * getPoiItem.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.DistanceFormatter;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class PickAddressItem extends AbstractFlexibleItem<PickAddressItem.LabelViewHolder> {

    private PoiItem poiItem;
    /**
     * The reference point for distance when the POI has none. It may be null, in which case the
     * distance shows as zero.
     */
    private LatLonPoint latLonPoint;

    public PickAddressItem(PoiItem poiItem, LatLonPoint latLonPoint) {
        this.poiItem = poiItem;
        this.latLonPoint = latLonPoint;
        // Makes the row selectable in FlexibleAdapter so a pick can be tracked.
        setSelectable(true);
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_pick_addresss;
    }

    public LabelViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder, int position, List<Object> payloads) {
        // Nothing is bound for an empty POI, so the row keeps whatever a recycled holder showed.
        if (ObjectUtils.isNotEmpty(poiItem)) {

            // Hides the divider only under the adapter's last item, judged by position at bind
            // time. Rows bound before more items are appended keep their divider state until they
            // are rebound.
            if (position == adapter.getItemCount() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }

            holder.tvTitle.setText(poiItem.getTitle());
            holder.tvSubTitle.setText(poiItem.getSnippet());

            int distance = poiItem.getDistance();
            // A negative distance from the POI is treated as absent. It is replaced by the
            // straight-line metres between the two points when both exist, and by 0 otherwise.
            if (distance < 0) {
                if (poiItem.getLatLonPoint() != null && latLonPoint != null) {
                    // calculateLineDistance returns metres as a float, and the cast drops the
                    // fraction; for example, 1234.9 becomes 1234.
                    distance = (int) AMapUtils.calculateLineDistance(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                } else {
                    distance = 0;
                }
            }
            // The metres are passed to DistanceFormatter.divide with 1000 and scale 2, and the
            // result gets a km suffix. For example, 1234 is passed as divide(1234, 1000, 2).
            holder.tvDistance.setText(String.format("%skm", DistanceFormatter.divide((long) distance, 1000l, 2)));
        }

    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }


    public static class LabelViewHolder extends FlexibleViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.v_line)
        View vLine;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
