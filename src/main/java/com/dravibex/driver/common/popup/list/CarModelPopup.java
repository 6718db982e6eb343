/*
 * Car-model list popup built on ListPopup. The Builder's setData replaces its list, build passes
 * it on with the model row layout at three quarters of the screen width, and bindRow writes each
 * model name into the row. The tapped bean goes to the listener set through
 * setOnListPopupItemClickListener.
 */
package com.dravibex.driver.common.popup.list;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.CarModelListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型列表弹窗：占屏宽四分之三，点击一个车型回调 OnItemClickListener
 */
public class CarModelPopup extends ListPopup<CarModelListItemBean> {

    public interface OnItemClickListener extends ItemListener<CarModelListItemBean> {
    }

    private CarModelPopup(Activity activity, List<CarModelListItemBean> items) {
        super(activity, items, R.layout.popup_item_car_name, 0.75f);
    }

    /**
     * The model row layout reuses the id tv_color for its text view.
     */
    @Override
    void bindRow(View row, CarModelListItemBean item) {
        ((TextView) row.findViewById(R.id.tv_color)).setText(item.getModel());
    }

    public void setOnListPopupItemClickListener(OnItemClickListener listener) {
        setItemListener(listener);
    }

    public static class Builder {
        private final Activity activity;
        private final List<CarModelListItemBean> models = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 替换之前的车型，null 视为空 */
        public Builder setData(List<CarModelListItemBean> list) {
            models.clear();
            if (list != null) models.addAll(list);
            return this;
        }

        public CarModelPopup build() {
            // The Builder's own list is passed in, not a copy.
            return new CarModelPopup(activity, models);
        }
    }
}
