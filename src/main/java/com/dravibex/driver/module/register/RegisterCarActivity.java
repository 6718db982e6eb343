/*
 * Lets the user pick a car brand, then a model, then a colour, and hands the three choices back to
 * the calling screen as the activity result. Brands load once at start and fill an indexed list
 * plus an optional grid of hot brands. Tapping either one asks the view model for that brand's
 * models, and the response opens a model popup. Choosing a model opens a colour popup built from a
 * fixed list, and choosing a colour finishes the activity. The chosen brand and model are kept in
 * fields between these asynchronous steps, so a later brand tap overwrites an earlier one.
 */
package com.dravibex.driver.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.popup.list.CarColorPopup;
import com.dravibex.driver.common.popup.list.CarModelPopup;
import com.dravibex.driver.databinding.PickAddressBaseBinding;
import com.dravibex.driver.data.entity.AllCarBean;
import com.dravibex.driver.data.entity.AllCarItemBean;
import com.dravibex.driver.data.entity.CarColorBean;
import com.dravibex.driver.data.entity.CarListBean;
import com.dravibex.driver.data.entity.CarModelListBean;
import com.dravibex.driver.data.entity.CarModelListItemBean;
import com.dravibex.driver.module.register.adapter.CarBrandAdapter;
import com.dravibex.driver.util.ColorUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ScreenUtils;
import com.zhouyou.http.model.ApiResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 注册车辆
 */
public class RegisterCarActivity extends BaseActivity<PickAddressBaseBinding, RegisterCarActivityVM> {

    /**
     * Indexed brand adapter, created in initRecyclerView and refilled with every car-list
     * response.
     */
    private CarBrandAdapter adapter;
    //车型
    private CarModelPopup modelPopup;
    //车辆颜色
    private CarColorPopup colorPopup;
    /**
     * Brand from the most recent accepted tap. It is set before the model request goes out and is
     * returned unchanged with the result.
     */
    private AllCarItemBean selectedBrand;
    /**
     * Model picked in the model popup. It is only set for non-null items.
     */
    private CarModelListItemBean selectedModel;

    @Override
    protected void l() {
        super.l();
        // Sets the title. The left title-bar button closes the screen without setting a result,
        // and the other title-bar clicks do nothing.
        binding.appTitlebar.titleBar.setTitle(R.string.Select_car_models);
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The list is wired before the request is sent. The response handler also calls
        // initRecyclerView if the adapter is still missing.
        initRecyclerView();
        // The null key is passed unchanged to the car-list request.
        viewModel.loadCarList(null);
    }

    private void initRecyclerView() {
        binding.indexLayout.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.indexLayout.setOverlayStyle_MaterialDesign(ColorUtils.getColor(R.color.colorAccent));

        adapter = new CarBrandAdapter(getApplicationContext());
        binding.indexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<AllCarItemBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, final AllCarItemBean entity) {
                // Taps are dropped while a model popup is open, so a second request cannot replace
                // the popup the user is working in.
                if (modelPopup != null && modelPopup.isShowing()) {
                    return;
                }
                selectedBrand = entity;
                viewModel.loadCarModelList(entity.getBrand());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_register_act_register_car;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.carListResult.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onCarListResult((ApiResult<CarListBean>) o);
            }

            // Flattens every group's brand list, in group order, into one list, so the indexed
            // adapter receives brands rather than groups. The hot-brand grid is only made visible
            // and filled when the response has hot brands; otherwise it is left as it was.
            public void onCarListResult(ApiResult<CarListBean> apiResult) {
                if (adapter == null) {
                    initRecyclerView();
                }
                CarListBean carListBean = apiResult.getData();
                List<AllCarBean> carList = carListBean.getCarList();
                List<AllCarItemBean> brandList = new ArrayList<>();
                for (AllCarBean allCarBean : carList) {
                    brandList.addAll(allCarBean.getBrand());
                }
                adapter.setItems(brandList);
                //热门品牌
                List<AllCarItemBean> hotCarList = carListBean.getHotCarList();
                // Hot brands are shown when the hot list is non-empty; showHotBrands itself
                // returns early on an empty hot list.
                if (ObjectUtils.isNotEmpty(hotCarList)) {
                    binding.llHot.setVisibility(View.VISIBLE);
                    showHotBrands(hotCarList);
                }
            }
        });
        viewModel.carModelResult.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onCarModelResult((ApiResult<CarModelListBean>) o);
            }

            public void onCarModelResult(ApiResult<CarModelListBean> apiResult) {
                CarModelListBean carModelListBean = apiResult.getData();
                // Nothing is shown for an empty response. Otherwise a new popup is built and
                // replaces the previous reference.
                if (ObjectUtils.isNotEmpty(carModelListBean)) {
                    CarModelPopup.Builder builder = new CarModelPopup.Builder(RegisterCarActivity.this);
                    builder.setData(carModelListBean.getCarModelList());
                    modelPopup = builder.build();
                    // Not focusable but modal, closed by outside touches, and dropped down from
                    // the title bar like the colour popup.
                    modelPopup.setFocusable(false);
                    modelPopup.setModal(true);
                    modelPopup.setClippingEnabled(true);
                    modelPopup.setGravity(Gravity.TOP | Gravity.RIGHT);
                    modelPopup.setOutsideTouchable(true);
                    modelPopup.setOnListPopupItemClickListener(new CarModelPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(CarModelListItemBean bean) {
                            //获取车型
                            if (bean != null) {
                                // Moves on to colour choice. The model popup is not dismissed
                                // here; returnResult dismisses it if it is still showing.
                                selectedModel = bean;
                                showColorPopup();
                            }

                        }
                    });
                    modelPopup.showAsDropDown(binding.appTitlebar.titleBar);
                }
            }
        });
    }

    //热门品牌
    private void showHotBrands(final List<AllCarItemBean> list) {
        if (ObjectUtils.isEmpty(list)) return;
        final LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Three tiles per row: the screen width minus 36dp and another 40dp, divided by three. On
        // a 1080px screen at 3px per dp this is (1080 - 108 - 120) / 3 = 284px, so one row takes 3
        // × 284 + 2 × 54 = 960px.
        int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(18) * 2 - ConvertUtils.dp2px(20) * 2) / 3;

        binding.tagFlowLayout.setAdapter(new TagAdapter<AllCarItemBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, AllCarItemBean bean) {
                TextView item = (TextView) inflater.inflate(R.layout.pickcar_hot_brand_tagflow_item, binding.tagFlowLayout, false);
                item.setText(bean.getBrand());
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemWidth, ConvertUtils.dp2px(30));
                // Uses the 1-based index. Indexes 2, 5, 8 and so on are the middle of each row of
                // three and get 18dp on both sides. For example, position 4 gives index 5 and (5 -
                // 2) % 3 == 0, while index 4 gives 2 and stays flush.
                int columnIndex = position + 1;
                if (columnIndex == 2 || (columnIndex > 2 && (columnIndex - 2) % 3 == 0)) {
                    layoutParams.leftMargin = ConvertUtils.dp2px(18);
                    layoutParams.rightMargin = ConvertUtils.dp2px(18);
                }
                // Every tile past the first three, so from the second row on, gets a 10dp gap
                // above it.
                if (columnIndex > 3) {
                    layoutParams.topMargin = ConvertUtils.dp2px(10);
                }
                item.setLayoutParams(layoutParams);
                return item;
            }
        });
        //点击Item
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same guard as the indexed list. The tap returns true on every path, but while a
                // model popup is open it does nothing.
                AllCarItemBean bean = list.get(position);
                if (ObjectUtils.isNotEmpty(bean)) {
                    if (modelPopup != null && modelPopup.isShowing()) {
                        return true;
                    } else {
                        selectedBrand = bean;
                        viewModel.loadCarModelList(bean.getBrand());
                    }
                }
                return true;
            }
        });
    }

    private void showColorPopup() {
        // Returns early if a colour popup is already open, so repeated model picks do not stack
        // colour popups.
        if (colorPopup != null && colorPopup.isShowing()) {
            return;
        }
        CarColorPopup.Builder builder = new CarColorPopup.Builder(this);
        // Twelve fixed colours with ids 0 to 11 in list order. The clicked bean itself is what
        // returnResult sends back.
        builder.addItem(new CarColorBean(0, R.drawable.ic_color_circle_twelve_black, "黑色"));
        builder.addItem(new CarColorBean(1, R.drawable.ic_color_circle_twelve_silver, "银色"));
        builder.addItem(new CarColorBean(2, R.drawable.ic_color_circle_twelve_gray, "灰色"));
        builder.addItem(new CarColorBean(3, R.drawable.ic_color_circle_twelve_white, "白色"));
        builder.addItem(new CarColorBean(4, R.drawable.ic_color_circle_twelve_red, "红色"));
        builder.addItem(new CarColorBean(5, R.drawable.ic_color_circle_twelve_golden, "金色（米/香槟）"));
        builder.addItem(new CarColorBean(6, R.drawable.ic_color_circle_twelve_blue, "蓝色"));
        builder.addItem(new CarColorBean(7, R.drawable.ic_color_circle_twelve_brown, "棕色（褐/咖啡）"));
        builder.addItem(new CarColorBean(8, R.drawable.ic_color_circle_twelve_purple, "紫色"));
        builder.addItem(new CarColorBean(9, R.drawable.ic_color_circle_twelve_green, "绿色"));
        builder.addItem(new CarColorBean(10, R.drawable.ic_color_circle_twelve_pink, "粉色"));
        builder.addItem(new CarColorBean(11, R.drawable.ic_color_circle_twelve_yellow, "黄色"));

        colorPopup = builder.build();
        colorPopup.setFocusable(false);
        colorPopup.setModal(true);
        colorPopup.setGravity(Gravity.TOP | Gravity.RIGHT);
        colorPopup.setOutsideTouchable(true);
        colorPopup.setOnListPopupItemClickListener(new CarColorPopup.OnItemClickListener() {
            @Override
            public void onItemClick(CarColorBean bean) {
                returnResult(bean);
            }
        });
        colorPopup.showAsDropDown(binding.appTitlebar.titleBar);
    }

    /**
     * Closes whichever popups are still open and clears their fields. It then puts brand, model
     * and colour into one Bundle, each keyed by its bean class name, and stores that Bundle under
     * Bundle's class name before finishing with RESULT_OK. A caller must read the Bundle extra
     * first, then each bean by those same keys.
     */
    void returnResult(CarColorBean bean) {
        if (colorPopup != null && colorPopup.isShowing()) {
            colorPopup.dismiss();
            colorPopup = null;
        }
        if (modelPopup != null && modelPopup.isShowing()) {
            modelPopup.dismiss();
            modelPopup = null;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AllCarItemBean.class.getName(), selectedBrand);
        bundle.putSerializable(CarModelListItemBean.class.getName(), selectedModel);
        bundle.putSerializable(CarColorBean.class.getName(), bean);
        intent.putExtra(Bundle.class.getName(), bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
