/*
 * A list popup for choosing a car model. Builder takes a copied list of CarModelListItemBean, and
 * create() builds the popup from it. The constructor fetches the ListView for popup_list and fills
 * it through initList. A row tap highlights that row, redraws the list and passes the bean to the
 * registered ModelPickListener. b() and c() slide the popup between the right screen edge and a
 * quarter of the display width.
 */
package com.dravibex.driver.common.popup.register;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.CarModelListItemBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PickCarNamePopup extends BasePopupWindow {

    private ListView listView;

    public interface ModelPickListener {

        void onModelPicked(CarModelListItemBean task);

    }

    /**
     * Read at tap time, so registering it after create() still takes effect.
     */
    private PickCarNamePopup.ModelPickListener listener;

    public PickCarNamePopup(Context context, PickCarNamePopup.Builder builder) {
        super(context);
        listView = (ListView) c(R.id.popup_list);
        initList(context, builder);
    }


    @Override
    public View a() {
        // Uses the same popup layout as the colour picker, which supplies the popup_list ListView.
        return b(R.layout.popup_car_color);
    }

    @Override
    public Animator b() {

        DisplayMetrics dm = new DisplayMetrics();
        k().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 就从右边开始进来
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(l(),
                        "translationX",
                        dm.widthPixels, dm.widthPixels / 4).setDuration(500)
        );

        return set;
    }

    @Override
    public Animator c() {
        DisplayMetrics dm = new DisplayMetrics();
        k().getWindowManager().getDefaultDisplay().getMetrics(dm);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(l(),
                        "translationX",
                        dm.widthPixels / 4, dm.widthPixels).setDuration(500)
        );

        return set;
    }


    private void initList(Context context, PickCarNamePopup.Builder builder) {

        // With no models, no adapter or click handler is installed and the list stays empty.
        if (builder.getModels() == null || builder.getModels().size() == 0) {
            return;
        }

        final ModelListAdapter adapter = new ModelListAdapter(context, builder.getModels());

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Without a listener, taps leave the selection unchanged.
                if (listener != null) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                    CarModelListItemBean model = adapter.getItems().get(position);
                    listener.onModelPicked(model);
                }

            }
        });
    }

    public void setOnListPopupItemClickListener(PickCarNamePopup.ModelPickListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private Activity activity;
        private List<CarModelListItemBean> models = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Copies the given entries into the builder's own list, replacing any earlier ones; a null
         * list throws at addAll. The adapter later shares this builder list.
         */
        public PickCarNamePopup.Builder setModels(List<CarModelListItemBean> list) {
            models.clear();
            models.addAll(list);
            return this;
        }

        public List<CarModelListItemBean> getModels() {
            return models;
        }

        public PickCarNamePopup create() {
            return new PickCarNamePopup(activity, this);
        }

    }

    class ModelListAdapter extends BaseAdapter {
        private Context context;
        private List<CarModelListItemBean> items;
        private LayoutInflater inflater;
        /**
         * -1 keeps every row unhighlighted until a tap.
         */
        private int selectedPosition = -1;

        public ModelListAdapter(Context context, List<CarModelListItemBean> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public CarModelListItemBean getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ModelViewHolder holder;

            // Inflates a row only when no recycled view is given; otherwise it reuses the holder
            // stored in the view's tag.
            if (view == null) {
                holder = new ModelViewHolder();
                view = inflater.inflate(R.layout.popup_item_car_name, parent, false);
                // The model name is shown in the view with id tv_color in this item layout.
                holder.nameView = (TextView) view.findViewById(R.id.tv_color);
                holder.divider = view.findViewById(R.id.v_line);
                view.setTag(holder);
            } else {
                holder = (ModelViewHolder) view.getTag();
            }

            // Resetting the background in both branches stops recycled rows from keeping an old
            // highlight.
            if (position == selectedPosition) {
                view.setBackground(context.getResources().getDrawable(R.color.color_app_text_color_blue));
            } else {
                view.setBackground(context.getResources().getDrawable(R.color.color_app_content_panel));
            }

            // Only the last row hides its divider.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.nameView.setText(getItemAt(position).getModel());
            return view;
        }

        public List<CarModelListItemBean> getItems() {
            return items;
        }

        class ModelViewHolder {
            public TextView nameView;
            public View divider;
        }
    }
}
