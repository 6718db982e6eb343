/*
 * Lets the user pick an address from nearby places or keyword suggestions and sends the choice
 * back over EventBus. On start, a cached location fix sets currentPoint and a search bound around
 * it, and the view model is asked for nearby places. Without a cached fix, the location callback
 * does the same once a fix arrives. Typing asks the view model for input tips scoped by cityCode.
 * Both kinds of result replace poiItems and items and refresh the adapter. Tapping a row posts a
 * PickAddressEvent and finishes, while a city chosen in PickCityActivity comes back as a
 * PickCityEvent that changes cityCode.
 */
package com.dravibex.driver.module.pickaddress;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dravibex.driver.R;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.common.eventbus.event.PickCityEvent;
import com.dravibex.driver.common.flexibleadapter.PickAddressItem;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.databinding.PickAddressBinding;
import com.xw.repo.XEditText;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickAddressActivity extends BaseActivity<PickAddressBinding, PickAddressActivityVM>
        implements FlexibleAdapter.OnItemClickListener {

    /**
     * Created in initAdapter and reused for the whole screen; each result handler calls
     * updateDataSet on it.
     */
    private FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> adapter;
    /**
     * Each result handler clears and refills both lists: poiItems holds the raw places and items
     * wraps each one in a PickAddressItem, so after a handler runs they have the same length and
     * order.
     */
    List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> items = new ArrayList<>();
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * currentPoint stays null until a non-zero fix is seen, so tip rows built before any fix
     * receive a null point in their PickAddressItem.
     */
    PoiSearch.SearchBound searchBound;
    LatLonPoint currentPoint;
    // 表单类型
    private int formType;
    // 页面标题
    private String pageTitle;
    // 文本输入框提示
    private String inputTip;

    /**
     * Only created when no usable cached fix exists; stopped and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient;
    /**
     * Scope passed to tip searches. Each non-empty nearby search overwrites it with the first
     * place's city name, and a city picked in PickCityActivity overwrites it with that city's area
     * id.
     */
    private String cityCode = "445100";
    //声明定位回调监听器
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Each fix not at exactly 0,0 replaces the reference point. That point is used by the
            // nearby search and is also handed to every list item built afterwards.
            LocationHelper.getInstance().handleLocation(location);
            // One zero coordinate is enough to skip, e.g. a fix at latitude 0.0 with a non-zero
            // longitude is ignored and no search starts.
            if(location==null||0.0==location.getLatitude()||0.0==location.getLongitude()){
                return;
            }
            currentPoint=new LatLonPoint(location.getLatitude(), location.getLongitude());
            // Radius of 500 around the fix, with the flag set so results are sorted by distance.
            searchBound = new PoiSearch.SearchBound(currentPoint, 500, true);
            // The same category list is sent from initData, so a change to either call must be
            // made to both.
            viewModel.searchPoi("\u9910\u996e\u670d\u52a1|\u8d2d\u7269\u670d\u52a1|\u4f4f\u5bbf\u670d\u52a1|\u8fde\u9501\u9152\u5e97|\u751f\u6d3b\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u533b\u7597\u4fdd\u5065\u670d\u52a1|\u653f\u5e9c\u673a\u6784|\u793e\u4f1a\u56e2\u4f53|\u79d1\u6559\u6587\u5316\u670d\u52a1|\u4ea4\u901a\u8bbe\u65bd\u670d\u52a1|\u91d1\u878d\u4fdd\u9669\u670d\u52a1|\u516c\u53f8\u4f01\u4e1a|\u9053\u8def\u9644\u5c5e\u8bbe\u65bd|\u6c7d\u8f66\u9500\u552e|\u516c\u5171\u8bbe\u65bd\u6c7d\u8f66\u670d\u52a1|\u6c7d\u8f66\u7ef4\u4fee|\u6469\u6258\u8f66\u670d\u52a1|\u56fd\u9645\u673a\u573a|\u673a\u573a|\u6d3e\u51fa\u6240",
                    currentPoint, searchBound);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onPickCityResponseEvent only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only non-null when initData had to start locating; it is stopped before it is destroyed,
        // and then the reference is dropped.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        locationListener=null;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Either string may be missing; the title setup and initData fall back to a string
        // resource or keep the layout's hint when they are empty.
        pageTitle = bundle.getString("PARM_PAGE_TITLE");
        inputTip = bundle.getString("PARM_PICK_ADDRESS_INPUT_TIP");
        // Missing key gives 0. The value is only copied into each PickAddressEvent so the receiver
        // can tell which form asked.
        formType = bundle.getInt("PARM_FORM_TYPE");
    }

    @Override
    protected void l() {
        super.l();
        // Null or empty pageTitle falls back to the string resource.
        if (ObjectUtils.isNotEmpty(pageTitle)) {
            binding.layoutTitle.titleBar.setTitle(pageTitle);
        } else {
            binding.layoutTitle.titleBar.setTitle(R.string.xzdz);
        }
        binding.layoutTitle.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Back finishes without posting anything, so the caller gets no address.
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
        if (ObjectUtils.isNotEmpty(inputTip)) {
            binding.etSearch.setHint(inputTip);
        }
        // The adapter must exist before any search starts below, because the result handlers call
        // updateDataSet on it.
        initAdapter();
        n();

        // A cached fix from LocationHelper lets the nearby list load at once instead of waiting
        // for a new fix; it passes the same zero check as the location callback.
        AMapLocation amapLocation=LocationHelper.getInstance().getLocation();
        if(amapLocation!=null&&0.0!=amapLocation.getLatitude()&&0.0!=amapLocation.getLongitude()){
            currentPoint=new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            searchBound = new PoiSearch.SearchBound(currentPoint, 500, true);
            viewModel.searchPoi("\u9910\u996e\u670d\u52a1|\u8d2d\u7269\u670d\u52a1|\u4f4f\u5bbf\u670d\u52a1|\u8fde\u9501\u9152\u5e97|\u751f\u6d3b\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u533b\u7597\u4fdd\u5065\u670d\u52a1|\u653f\u5e9c\u673a\u6784|\u793e\u4f1a\u56e2\u4f53|\u79d1\u6559\u6587\u5316\u670d\u52a1|\u4ea4\u901a\u8bbe\u65bd\u670d\u52a1|\u91d1\u878d\u4fdd\u9669\u670d\u52a1|\u516c\u53f8\u4f01\u4e1a|\u9053\u8def\u9644\u5c5e\u8bbe\u65bd|\u6c7d\u8f66\u9500\u552e|\u516c\u5171\u8bbe\u65bd\u6c7d\u8f66\u670d\u52a1|\u6c7d\u8f66\u7ef4\u4fee|\u6469\u6258\u8f66\u670d\u52a1|\u56fd\u9645\u673a\u573a|\u673a\u573a|\u6d3e\u51fa\u6240",
                    currentPoint, searchBound);

        }else{
            // 没有缓存的位置时先定位，定位回调中再搜索
            locationClient = LocationHelper.getInstance().startLocation(this, locationClient, locationListener);
        }
    }

    /**
     * The adapter wraps the shared items list, and this activity is passed as its listener so taps
     * reach onItemClick.
     */
    private void initAdapter() {
        // 实例化适配器
        adapter = new FlexibleAdapter<>(items, this);

        // 设置相关属性
        adapter.expandItemsAtStartUp()
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);

        binding.rvAddress.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        binding.rvAddress.setAdapter(adapter);
        binding.rvAddress.setHasFixedSize(true);
        binding.rvAddress.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));
        adapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(true);
    }

    @Override
    protected void n() {
        super.n();
        // Opens the city picker with the stored maxBigType value, which PickCityActivity uses to
        // load its city list; the chosen city returns through onPickCityResponseEvent.
        binding.layoutCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("PARM_MAX_BIGTYPE_ID", PreferenceHelper.getInstance().getInt("maxBigType"));
                a(PickCityActivity.class, bundle);
            }
        });
        binding.etSearch.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void afterTextChanged(Editable text) {
                String key = text.toString();
                // Clearing the box sends no request, so the list keeps its last rows instead of
                // emptying.
                if (!TextUtils.isEmpty(key)) {
                    LogUtils.e("城市编号： " + cityCode);
                    viewModel.searchTips(key, cityCode);
                }
            }

            @Override
            public void a(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void b(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // poi搜索 结果返回
        viewModel.poiResultLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handlePoiResult((PoiResult) o);
            }

            // The view model only forwards results with a non-empty POI list, so getPois is read
            // here without a null check.
            public void handlePoiResult(PoiResult result) {
                // Clearing first makes each response replace the old rows rather than add to them.
                poiItems.clear();
                items.clear();
                poiItems.addAll(result.getPois());
                // The first place's city name becomes both the label and the scope for later tip
                // searches.
                if (poiItems.size() > 0) {
                    cityCode = poiItems.get(0).getCityName();
                    binding.tvCity.setText(poiItems.get(0).getCityName());
                }
                for (PoiItem item : poiItems) {
                    PickAddressItem pickAddressItem = new PickAddressItem(item, currentPoint);
                    items.add(pickAddressItem);
                }
                adapter.updateDataSet(items);
            }
        });
        // poi 搜索 tips 返回
        viewModel.tipsLiveData.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleTips((List<Tip>) o);
            }

            // Tips go through the same clear-and-rebuild steps, but a Tip has to be converted to a
            // PoiItem first.
            public void handleTips(List<Tip> o) {
                poiItems.clear();
                items.clear();
                for (int i = 0; i < o.size(); i++) {
                    Tip tip = o.get(i);
                    // Tips without a point are dropped because onItemClick can only send rows that
                    // have coordinates, e.g. 5 tips of which 2 lack a point give 3 rows.
                    if (ObjectUtils.isNotEmpty(tip.getPoint())) {
                        PoiItem poiItem = new PoiItem(tip.getPoiID(), tip.getPoint(), tip.getName(), tip.getAddress());
                        // The ad code is copied so it travels in the PickAddressEvent.
                        poiItem.setAdCode(tip.getAdcode());
                        poiItems.add(poiItem);
                    }
                }
                for (PoiItem item : poiItems) {
                    PickAddressItem pickAddressItem = new PickAddressItem(item, currentPoint);
                    items.add(pickAddressItem);
                }
                adapter.updateDataSet(items);
            }
        });


    }

    /**
     * Only a PickAddressItem whose place has coordinates produces an event; any other tap does
     * nothing and the screen stays open.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible flexible = adapter.getItem(position);
        if (flexible instanceof PickAddressItem) {
            PickAddressItem pickAddressItem = (PickAddressItem) flexible;
            PoiItem poiItem = pickAddressItem.getPoiItem();
            if (poiItem != null && poiItem.getLatLonPoint() != null) {
                EventBus.getDefault().post(new PickAddressEvent(poiItem.getPoiId(), poiItem.getAdCode(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getTitle(), poiItem.getSnippet(), formType));
                finish();
            }

        }
        // Returning false tells FlexibleAdapter not to activate the tapped row.
        return false;
    }

    /**
     * EventBus 接受返回的当前消息信息的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickCityResponseEvent(PickCityEvent resp) {
        // Runs on the main thread because it updates tvCity. The city's area id replaces cityCode,
        // so the next keystroke searches within the picked city, and an empty city is ignored.
        CitysBean citysBean = resp.getCity();
        if (ObjectUtils.isNotEmpty(citysBean)) {
            binding.tvCity.setText(citysBean.getAreaName());
            cityCode = citysBean.getAreaId();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_pickaddress_act_pickaddress;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
