/*
 * Shows an indexed list of cities loaded from the server for a given maxBigTypeId and returns the
 * chosen one to the address picker as a PickCityEvent. initData hides the search fragment, wires
 * it and the index adapter, then starts the load. The server response is handed back to the view
 * model to be flattened, and the flat list fills both the index and the search fragment. Typing
 * swaps the index for the filtered search fragment, and clearing the text swaps back. A tap in
 * either list posts the city and finishes.
 */
package com.dravibex.driver.module.pickaddress;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.eventbus.event.PickCityEvent;
import com.dravibex.driver.data.entity.CityListByRegisteTypeBean;
import com.dravibex.driver.data.entity.CityListByRegisteTypeItemBean;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.PickCityBinding;
import com.dravibex.driver.module.pickaddress.adapter.CityIndexAdapter;
import com.dravibex.driver.utils.ResourceUtils;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

import org.greenrobot.eventbus.EventBus;

public class PickCityActivity extends BaseActivity<PickCityBinding, PickCityActivityVM> {

    /**
     * Declared in the layout and found by id; initData hides it at once so the index shows first.
     */
    private PickCitySearchResultFragment searchFragment;
    private int maxBigTypeId;
    /**
     * The same list instance is given to the adapter and to the search fragment, and it only
     * grows.
     */
    private List<CitysBean> cities = new ArrayList<>();
    private CityIndexAdapter cityAdapter;

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Missing key gives 0, which is still sent to loadCityList.
        maxBigTypeId = bundle.getInt("PARM_MAX_BIGTYPE_ID");
    }

    @Override
    protected void l() {
        super.l();
        binding.appTitlebar.titleBar.setTitle(R.string.xzcs);
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Must be looked up first, because the hide, setListener and the later updateCityIndex all
        // use it.
        searchFragment = (PickCitySearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        searchFragment.setListener(new PickCitySearchResultFragment.OnCityClickListener() {
            @Override
            public void onItemClick(int pos, CitysBean city) {
                // Both lists post the same event and finish, so the address screen gets the city
                // whichever list was used.
                EventBus.getDefault().post(new PickCityEvent(city));
                finish();
            }
        });
        initAdapter();

        n();

        viewModel.loadCityList(maxBigTypeId);
    }

    private void initAdapter() {
        binding.indexableLayout.setCompareMode(2);
        binding.indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        binding.indexableLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(R.color.color_4D82FF));

        // The item-click listener is set right after the adapter is attached, so taps work once
        // data arrives.
        cityAdapter = new CityIndexAdapter(this);
        binding.indexableLayout.setAdapter(cityAdapter);
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CitysBean> () {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CitysBean entity) {
                EventBus.getDefault().post(new PickCityEvent(entity));
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The raw response is not shown directly; its groups go back to the view model for
        // flattening, and the index only fills once citysLiveData fires.
        viewModel.cityListLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData t) {
                handleCityList((CYBaseLiveData<CityListByRegisteTypeBean>)t);
            }

            protected void handleCityList(CYBaseLiveData<CityListByRegisteTypeBean> resp) {
                List<CityListByRegisteTypeItemBean> itemBeans = resp.getData().getCompanyList();
                viewModel.loadCitiesFromItems(itemBeans);
            }
        });
        viewModel.citysLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                addCities((List<CitysBean>)o);
            }

            public void addCities(List<CitysBean> citysBeans) {
                // Appends rather than replaces, so each delivery adds to the cities already held.
                cities.addAll(citysBeans);
                updateCityIndex();
            }
        });


    }

    @Override
    protected void n() {
        super.n();

        binding.etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable text) {
                // Runs on every edit, including deletion down to empty, which is how the index
                // comes back.
                filterSearch(text.toString());
            }

            @Override
            public void a(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void b(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * An empty list leaves the adapter untouched. The search fragment gets the cities only in
     * onFinished, after the adapter has indexed them.
     */
    private void updateCityIndex() {
        if (ObjectUtils.isNotEmpty(cities)) {
            cityAdapter.setDatas(cities, new IndexableAdapter.IndexCallback<CitysBean>() {
                @Override
                public void onFinished(List<EntityWrapper<CitysBean>> datas) {
                    searchFragment.setCities(cities);
                }
            });
        }
    }

    // 有关键字时隐藏索引列表并显示搜索结果，否则反之
    private void filterSearch(String keyword) {
        // Whitespace-only text counts as empty, e.g. "  " restores the index. The isHidden checks
        // avoid committing a transaction that would change nothing.
        if (keyword.trim().length() > 0) {
            if (searchFragment.isHidden()) {
                binding.indexableLayout.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
            }
        } else {
            if (!searchFragment.isHidden()) {
                binding.indexableLayout.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
            }
        }
        // Filtering runs for every keyword, empty included, so the fragment's results stay in step
        // with the box even while it is hidden.
        searchFragment.filterCities(keyword);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_pickaddress_act_pickcity;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
