/*
 * Shows the cities from a full list that match a typed keyword, and an empty-state view when none
 * match. The host passes the full list through setCities and keywords through filterCities. A
 * keyword that arrives before the list is kept and applied once the list is set. Each filter run
 * matches against cityList, replaces the adapter's own copy, switches the LoadSir state between
 * empty and success, then refreshes the RecyclerView. Taps on a row go to the registered
 * OnCityClickListener.
 */
package com.dravibex.driver.module.pickaddress;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.common.loadsir.EmptyDataCallback;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.databinding.PickCitySearchResultBinding;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.zdkj.utils.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class PickCitySearchResultFragment extends
       me.goldze.mvvmhabit.base.BaseFragment<PickCitySearchResultBinding, PickCitySearchResultFragmentVM> {
    private PickCitySearchResultFragment.CityResultAdapter adapter;
    public OnCityClickListener listener;
    /**
     * Full, unfiltered list given by setCities; every filter run matches against it, and null
     * means no list has arrived yet.
     */
    private List<CitysBean> cityList;
    /**
     * publishResults switches this between the empty and success states, so initData must have run
     * before any filter result arrives.
     */
    private LoadService loadService;
    /**
     * Lowercased keyword saved when filterCities runs before setCities; it is not cleared after
     * setCities applies it.
     */
    private String pendingKeyword;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_pickaddress_frag_searchresult;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        initLoadSir();
    }

    private void initLoadSir() {
        // Reload requests are ignored, and only the RecyclerView is wrapped, not the whole
        // fragment.
        loadService = LoadSir.getDefault().register(binding.recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // Lays out the empty-data view: a 93dp square image 60dp below the top and centered
        // horizontally, with the text sized to its content directly under it.
        loadService.setCallBack(EmptyDataCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ConstraintLayout rootView = ((ConstraintLayout) view);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.constrainWidth(R.id.iv_emtpy, ConvertUtils.dp2px(93));
                constraintSet.constrainHeight(R.id.iv_emtpy, ConvertUtils.dp2px(93));
                constraintSet.connect(R.id.iv_emtpy, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConvertUtils.dp2px(60));
                constraintSet.connect(R.id.iv_emtpy, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                constraintSet.connect(R.id.iv_emtpy, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                //  tvEmpty
                constraintSet.constrainWidth(R.id.tv_empty, ConstraintSet.WRAP_CONTENT);
                constraintSet.constrainHeight(R.id.tv_empty, ConstraintSet.WRAP_CONTENT);
                constraintSet.connect(R.id.tv_empty, ConstraintSet.TOP, R.id.iv_emtpy, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.tv_empty, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                constraintSet.connect(R.id.tv_empty, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSet.applyTo(rootView);

            }
        });
        // Starts in the success state, so the list rather than the empty view shows until a filter
        // finds nothing.
        loadService.showSuccess();
    }

    /**
     * Uses the binding, so it must be called after the view exists. A new adapter is built on each
     * call and copies the given list, so all cities show until a keyword narrows them.
     */
    public void setCities(List<CitysBean> cities) {
        this.cityList = cities;
        adapter = new CityResultAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        if (pendingKeyword != null) {
            adapter.getFilter().filter(pendingKeyword);
        }
    }

    public void filterCities(String keyword) {
        // With no list yet, the keyword is remembered for setCities; a later call overwrites an
        // earlier one.
        if (cityList == null) {
            pendingKeyword = keyword.toLowerCase();
            return;
        }

        // An empty keyword is ignored, so the rows from the previous filter stay. Filtering is
        // asynchronous, and rows change only when publishResults runs.
        if (!TextUtils.isEmpty(keyword)) {
            adapter.getFilter().filter(keyword.toLowerCase());
        }
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    private class CityResultAdapter extends RecyclerView.Adapter<CityResultAdapter.ResultViewHolder> implements Filterable {
        private List<CitysBean> cities = new ArrayList<>();

        public CityResultAdapter() {
            cities.clear();
            cities.addAll(cityList);
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_city, parent, false));
        }

        @Override
        public void onBindViewHolder(final ResultViewHolder holder, final int position) {
            // The position is fixed at bind time and indexes the filtered rows, so the listener
            // gets the index within the current results, not within cityList.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, cities.get(position));
                    }
                }
            });
            holder.nameView.setText(cities.get(position).getAreaName());
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<CitysBean> filteredCities = new ArrayList<>();

                    // Runs on the Filter's worker thread. A city matches when getFirstPY() starts
                    // with the keyword or getAreaName() contains it. For keyword "b", a city whose
                    // getFirstPY() begins with "b" matches even if its name has no "b".
                    for (CitysBean city : cityList) {
                        if (city.getFirstPY().startsWith(constraint.toString()) || city.getAreaName().contains(constraint)) {
                            filteredCities.add(city);
                        }
                    }

                    FilterResults results = new FilterResults();
                    results.count = filteredCities.size();
                    results.values = filteredCities;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread. The shown list is replaced in place, and the match
                    // count picks the empty or success state before the rows are refreshed.
                    ArrayList<CitysBean> filteredList = (ArrayList<CitysBean>) results.values;
                    cities.clear();
                    cities.addAll(filteredList);
                    if (results.count == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                    notifyDataSetChanged();

                }
            };
        }

        class ResultViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;

            public ResultViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }

    }

    public interface OnCityClickListener {
        void onItemClick(int position, CitysBean city);
    }


}
