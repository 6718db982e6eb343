/*
 * Car-colour list popup built on ListPopup. The Builder collects CarColorBean items, build passes
 * them on with the colour row layout at half the screen width, and bindRow fills each row's swatch
 * and name. The tapped bean goes to the listener set through setOnListPopupItemClickListener.
 */
package com.dravibex.driver.common.popup.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.CarColorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车身颜色列表弹窗：占屏宽一半，每行一个色块和颜色名，点击一个颜色回调 OnItemClickListener
 */
public class CarColorPopup extends ListPopup<CarColorBean> {

    public interface OnItemClickListener extends ItemListener<CarColorBean> {
    }

    /**
     * Private, so instances come only from the Builder.
     */
    private CarColorPopup(Activity activity, List<CarColorBean> items) {
        super(activity, items, R.layout.popup_item_car_color, 0.5f);
    }

    @Override
    void bindRow(View row, CarColorBean item) {
        ((ImageView) row.findViewById(R.id.iv_color)).setImageResource(item.getColorRes());
        ((TextView) row.findViewById(R.id.tv_color)).setText(item.getColorText());
    }

    public void setOnListPopupItemClickListener(OnItemClickListener listener) {
        setItemListener(listener);
    }

    public static class Builder {
        private final Activity activity;
        private final List<CarColorBean> colors = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 按加入顺序排列，不去重 */
        public Builder addItem(CarColorBean color) {
            colors.add(color);
            return this;
        }

        public CarColorPopup build() {
            // The Builder's own list is passed in, not a copy.
            return new CarColorPopup(activity, colors);
        }
    }
}
