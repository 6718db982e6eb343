/*
 * Serves as a binder mapper for four layouts. getDataBinder picks a nested binding class by layout
 * id, and each class builds itself by looking up views in the single root and passing them to its
 * abstract parent. Hall and Carpooling forward execution, invalidation and pending checks to their
 * included title bar binding; HallOrder and NaviHeader do no binding work at all. Multi-root
 * layouts, tag lookup and id names are not served and yield null or 0.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.CarpoolingJourneyActivityVM;
import com.dravibex.driver.module.order.OrderHallActivityVM;
import com.dravibex.driver.module.order.OrderHallOrderDetailsActivityVM;

/**
 * 订单大厅、大厅订单详情、拼车行程(另一版本的页面)的布局不在 AppDataBinderMapper 里：这里按布局 id 建它们的绑定，
 * 视图按 id 查找，标题栏用其 include 根视图绑定；变量 2 是页面的 VM
 */
public class OrphanBindings extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // The ids are compared in turn and the first match wins; the root must already be inflated
        // from that layout, since its views are found by id.
        if (layoutId == R.layout.act_order_hall) return new Hall(component, root);
        if (layoutId == R.layout.act_order_hall_order_details) return new HallOrder(component, root);
        if (layoutId == R.layout.module_order_carpooling_journey) return new Carpooling(component, root);
        if (layoutId == R.layout.orderjourneylist_panel_header_navi_item) return new NaviHeader(component, root);
        // null means this mapper makes no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId) {
        // Layouts with several roots are never handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for every tag, so this mapper never resolves a layout from a view's tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    private static TitlebarBinding title(View root, int id) {
        // findViewById returns the include's root view, and DataBindingUtil.bind returns the
        // binding for that view's layout.
        return DataBindingUtil.bind(root.findViewById(id));
    }

    static class Hall extends OrderHallBinding {
        Hall(DataBindingComponent c, View root) {
            // Arguments follow the parent's order: title binding, tips, refresh layout, list.
            // Unlike the mapped bindings, invalidateAll is not called here.
            super(c, root, 0, title(root, R.id.include_title), root.findViewById(R.id.tv_tips), root.findViewById(R.id.refreshLayout),
                    root.findViewById(R.id.recyclerView));
            setRootTag(root);
        }

        @Override
        public boolean setVariable(int id, Object vm) {
            // Any other id leaves the view model untouched and returns false; an object of the
            // wrong type for id 2 throws ClassCastException.
            if (id == 2) viewModel = (OrderHallActivityVM) vm;
            return id == 2;
        }

        @Override
        protected void executeBindings() {
            // Only the title bar has bindings to run; the hall's own views keep what the layout
            // set.
            executeBindingsOn(includeTitle);
        }

        @Override
        public void invalidateAll() {
            // Invalidates just the included title bar; this binding keeps no dirty flags of its
            // own.
            includeTitle.invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            return includeTitle.hasPendingBindings();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    static class HallOrder extends ActOrderDetailsBinding {
        HallOrder(DataBindingComponent c, View root) {
            // Nine views are looked up and passed in the order the parent constructor declares.
            super(c, root, 0, root.findViewById(R.id.mapView), root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_refresh),
                    root.findViewById(R.id.tv_departure_time), root.findViewById(R.id.tv_start_address), root.findViewById(R.id.tv_end_address),
                    root.findViewById(R.id.tv_parcel_info), root.findViewById(R.id.tv_price), root.findViewById(R.id.tv_accept_order));
            setRootTag(root);
        }

        @Override
        public boolean setVariable(int id, Object vm) {
            if (id == 2) viewModel = (OrderHallOrderDetailsActivityVM) vm;
            return id == 2;
        }

        /**
         * With nothing to bind, executeBindings and invalidateAll do nothing, and
         * hasPendingBindings never reports pending work.
         */
        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    static class Carpooling extends ModuleOrderCarpoolingJourneyBinding {
        Carpooling(DataBindingComponent c, View root) {
            // Fifteen arguments; only the title layout is a binding, obtained through title(), and
            // the rest are views.
            super(c, root, 0, root.findViewById(R.id.btn_convert_zx), root.findViewById(R.id.btn_create_zx_order), root.findViewById(R.id.btn_map_popup),
                    root.findViewById(R.id.btn_nearby_orders), root.findViewById(R.id.btn_order_hall), root.findViewById(R.id.btn_refresh),
                    root.findViewById(R.id.card_view), root.findViewById(R.id.navi_container), root.findViewById(R.id.normal_header),
                    root.findViewById(R.id.recycler_view), root.findViewById(R.id.sliding_layout), root.findViewById(R.id.status_bar_view),
                    root.findViewById(R.id.status_flipper), title(root, R.id.title_layout), root.findViewById(R.id.touch_overlay));
            setRootTag(root);
        }

        @Override
        public boolean setVariable(int id, Object vm) {
            if (id == 2) viewModel = (CarpoolingJourneyActivityVM) vm;
            return id == 2;
        }

        @Override
        protected void executeBindings() {
            // As in Hall, all binding work is delegated to the included title layout.
            executeBindingsOn(titleLayout);
        }

        @Override
        public void invalidateAll() {
            titleLayout.invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            return titleLayout.hasPendingBindings();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    static class NaviHeader extends OrderJourneyHeaderNaviBinding {
        NaviHeader(DataBindingComponent c, View root) {
            super(c, root, 0, root.findViewById(R.id.btn_create_zx_order), root.findViewById(R.id.btn_exit_navi), root.findViewById(R.id.btn_refresh));
            setRootTag(root);
        }

        @Override
        public boolean setVariable(int id, Object vm) {
            // This header has no variables, so every id is rejected.
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
}
