/*
 * Supplies the two kinds of rows for an indexed city list built on IndexableAdapter. Title rows
 * show the group's index text, and content rows show a city name with an optional divider line.
 * The library calls the create methods for each row kind and the bind methods with either the
 * title or the city plus its isTop and isBottom flags.
 */
package com.dravibex.driver.module.pickaddress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.CitysBean;
import com.zdkj.utils.util.ObjectUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityIndexAdapter extends IndexableAdapter<CitysBean> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city, parent, false);
        return new CityItemViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CitysBean entity, int originalPosition, boolean isTop, boolean isBottom) {
        // A null entity or an empty name hides the row's text and line instead of showing a blank
        // city.
        if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getAreaName())) {
            // Rows are recycled, so a holder that was hidden for an empty city earlier must be
            // made visible again here.
            if (((CityItemViewHolder) holder).cityView.getVisibility() != View.VISIBLE) {
                ((CityItemViewHolder) holder).cityView.setVisibility(View.VISIBLE);
            }
            ((CityItemViewHolder) holder).cityView.setText(entity.getAreaName());

            // The divider shows only under a city with isBottom set and is hidden for all others,
            // which also resets recycled holders.
            if (isBottom) {
                ((CityItemViewHolder) holder).lineView.setVisibility(View.VISIBLE);
            } else {
                ((CityItemViewHolder) holder).lineView.setVisibility(View.GONE);
            }
        } else {
            ((CityItemViewHolder) holder).cityView.setVisibility(View.GONE);
            ((CityItemViewHolder) holder).lineView.setVisibility(View.GONE);
        }
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);

            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityItemViewHolder extends RecyclerView.ViewHolder {
        TextView cityView;

        View lineView;

        public CityItemViewHolder(View itemView) {
            super(itemView);

            cityView = (TextView) itemView.findViewById(R.id.tv_city);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }
}
