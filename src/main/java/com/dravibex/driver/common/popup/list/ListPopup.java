/*
 * Shared base of the car list popups. The constructor inflates one container layout, sizes the
 * window to a fraction of the screen width at full height, and wires a ListView adapter that
 * inflates the subclass's row layout and calls bindRow for each row. Tapping a row records its
 * position, redraws so that row takes the highlight colour, then passes the row's item to the
 * listener if one is set. Subclasses supply the row layout and bindRow.
 */
package com.dravibex.driver.common.popup.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravibex.driver.R;

import java.util.List;

/**
 * 注册选车用的侧边列表弹窗(CarModelPopup、CarColorPopup 的共同部分)：宽为屏宽的 widthFraction，
 * 以 setGravity 给定的对齐方式挂在锚点下方；点击一行时高亮该行并把该行的数据交给监听器
 */
abstract class ListPopup<T> extends PopupWindow {

    interface ItemListener<T> {
        void onItemClick(T bean);
    }

    private final List<T> items;
    private final int rowLayout;
    private ItemListener<T> listener;
    /**
     * -1 means nothing is selected, so no row is highlighted until the first tap.
     */
    private int selectedPosition = -1;
    /**
     * Stays 0 until setGravity is called.
     */
    private int gravity;

    ListPopup(Activity activity, List<T> items, int rowLayout, float widthFraction) {
        // For example, a 1080-pixel-wide screen with fraction 0.5 gives 540. The cast truncates,
        // so 0.75 of 1081 gives 810.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_car_color, null),
                (int) (activity.getResources().getDisplayMetrics().widthPixels * widthFraction),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Kept by reference and read live by the adapter.
        this.items = items;
        this.rowLayout = rowLayout;
        final ListView listView = getContentView().findViewById(R.id.popup_list);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return ListPopup.this.items.size();
            }

            @Override
            public Object getItem(int position) {
                return ListPopup.this.items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Recycled rows are reused, so the background and divider visibility are set on
                // every bind, not only at inflation.
                if (view == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(ListPopup.this.rowLayout, parent, false);
                }
                view.setBackgroundResource(position == selectedPosition
                        ? R.color.color_app_text_color_blue : R.color.color_app_content_panel);
                // The last row hides its divider, so every row layout must contain v_line.
                view.findViewById(R.id.v_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                bindRow(view, ListPopup.this.items.get(position));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one position is kept, so tapping another row moves the highlight;
                // notifyDataSetChanged redraws the rows so the old one loses it.
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                // The listener is optional, and the selection still updates when none is set.
                if (listener != null) {
                    listener.onItemClick(ListPopup.this.items.get(position));
                }
            }
        });
    }

    abstract void bindRow(View row, T item);

    void setItemListener(ItemListener<T> listener) {
        this.listener = listener;
    }

    /** 模态：弹窗取得焦点，弹窗外的触摸不再传给下面的页面 */
    public void setModal(boolean modal) {
        setFocusable(modal);
    }

    /** 相对锚点的对齐方式(Gravity)，showAsDropDown 时使用 */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Overrides the one-argument form so every plain showAsDropDown call uses the stored
        // gravity, with zero x and y offsets.
        showAsDropDown(anchor, 0, 0, gravity);
    }
}
