/*
 * Supplies the row views for an indexed, alphabet-grouped list of BankListItemBean entries. The
 * base IndexableAdapter asks it for index-title rows and content rows, and it inflates each from
 * its own layout into a holder that caches the child views. Title rows show the index string.
 * Content rows show the entity's name with an optional divider, or collapse when there is no name.
 */
package com.dravibex.driver.module.my.wallet.bankcity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.BankListItemBean;
import com.zdkj.utils.util.ObjectUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BankCityAdapter extends IndexableAdapter<BankListItemBean> {
    /**
     * Created once from the constructor's context and reused for every row the list inflates.
     */
    private LayoutInflater inflater;
    public BankCityAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_index, parent, false);
        return new IndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BankListItemBean entity, int indexPosition, boolean isTouchDown, boolean showDivider) {
        // A null entity or an empty name hides both the name and the divider instead of showing a
        // blank row.
        if(ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getName())){

            CityHolder bh = (CityHolder) holder;
            // Holders are recycled, so a holder last bound to a nameless entity still has its name
            // view GONE; it must be made visible again before the new name can show.
            if (bh.cityNameView.getVisibility()!= View.VISIBLE){
                bh.cityNameView.setVisibility(View.VISIBLE);
            }
            bh.cityNameView.setText(entity.getName());

            // The divider follows the showDivider flag passed in for this row.
            if (showDivider){
                bh.divider.setVisibility(View.VISIBLE);
            }else {
                bh.divider.setVisibility(View.GONE);
            }
        }else {
            CityHolder bh = (CityHolder) holder;
            bh.cityNameView.setVisibility(View.GONE);
            bh.divider.setVisibility(View.GONE);
        }
    }

    private class IndexHolder extends RecyclerView.ViewHolder {
        TextView indexView;
        IndexHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityHolder extends RecyclerView.ViewHolder {
        TextView cityNameView;
        View divider;
        CityHolder(View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_city);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
}
