/*
 * A list popup for choosing a car colour. Builder collects CarColorBean entries, and create()
 * passes them with the activity into the constructor. The constructor fetches the ListView for
 * popup_list and fills it through initList. A row tap marks that row as selected, redraws the list
 * and hands the bean to the registered ColorPickListener. b() and c() slide the popup horizontally
 * between the right screen edge and half the display width.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.image.ImageLoader;
import com.dravibex.driver.data.entity.CarColorBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PickCarColorPopup extends BasePopupWindow {

    private ListView listView;

    public interface ColorPickListener {

        void onColorPicked(CarColorBean task);

    }

    /**
     * Read when a row is tapped rather than at construction, so it can be set after create().
     */
    private PickCarColorPopup.ColorPickListener listener;

    public PickCarColorPopup(Context context, PickCarColorPopup.Builder builder) {
        super(context);
        listView = (ListView) c(R.id.popup_list);
        initList(context, builder);
    }


    @Override
    public View a() {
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
                        dm.widthPixels, dm.widthPixels / 2).setDuration(500)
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
                        dm.widthPixels / 2, dm.widthPixels).setDuration(500)
        );

        return set;
    }


    private void initList(Context context, PickCarColorPopup.Builder builder) {

        // An empty or null colour list leaves the ListView without an adapter, so nothing is shown
        // and no click handler is installed.
        if (builder.getColors() == null || builder.getColors().size() == 0) {
            return;
        }

        // The adapter keeps the builder's own list, since getColors returns the field itself.
        final ColorListAdapter adapter = new ColorListAdapter(context, builder.getColors());

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // With no listener set, a tap neither highlights the row nor reports anything.
                if (listener != null) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                    CarColorBean model = adapter.getItems().get(position);
                    listener.onColorPicked(model);
                }

            }
        });
    }

    public void setOnListPopupItemClickListener(PickCarColorPopup.ColorPickListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private Activity activity;
        private List<CarColorBean> colors = new ArrayList<CarColorBean>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the builder so calls can be chained before create().
         */
        public PickCarColorPopup.Builder addColor(CarColorBean color) {
            colors.add(color);
            return this;
        }

        public List<CarColorBean> getColors() {
            return colors;
        }

        public PickCarColorPopup create() {
            return new PickCarColorPopup(activity, this);
        }

    }

    class ColorListAdapter extends BaseAdapter {
        private Context context;
        private List<CarColorBean> items;
        private LayoutInflater inflater;
        /**
         * -1 means no row is highlighted until the first tap.
         */
        private int selectedPosition = -1;

        public ColorListAdapter(Context context, List<CarColorBean> items) {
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

        public CarColorBean getItemAt(int position) {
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
            ColorViewHolder holder;

            // Rows are recycled. A new row is inflated once and caches its child views in a tag,
            // and later calls read them back from that tag.
            if (view == null) {
                holder = new ColorViewHolder();
                view = inflater.inflate(R.layout.popup_item_car_color, parent, false);
                holder.nameView = (TextView) view.findViewById(R.id.tv_color);
                holder.imageView = (ImageView) view.findViewById(R.id.iv_color);
                holder.divider = view.findViewById(R.id.v_line);
                view.setTag(holder);
            } else {
                holder = (ColorViewHolder) view.getTag();
            }

            ImageLoader.loadImage(context.getApplicationContext(), getItemAt(position).getColorRes(), R.drawable.ic_color_circle_twelve_white, holder.imageView);

            // Both branches set a background because a recycled row would otherwise keep the
            // highlight from its previous position.
            if (position == selectedPosition) {
                view.setBackground(context.getResources().getDrawable(R.color.color_app_text_color_blue));
            } else {
                view.setBackground(context.getResources().getDrawable(R.color.color_app_content_panel));
            }

            // Hides the separator only under the last row, e.g. index 4 of five items.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            holder.nameView.setText(getItemAt(position).getColorText());
            return view;
        }

        public List<CarColorBean> getItems() {
            return items;
        }

        class ColorViewHolder {
            public TextView nameView;
            public ImageView imageView;
            public View divider;
        }
    }
}
