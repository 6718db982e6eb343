/*
 * Holds the order details screen's views for a subclass: the map, the back and refresh icons, five
 * text rows and the accept button. They arrive ready-made through the constructor and are kept in
 * final fields, next to a view model slot. The base ViewDataBinding setup runs first, then each
 * view is stored in declaration order.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.dravibex.driver.module.order.OrderHallOrderDetailsActivityVM;
import com.noober.background.view.BLTextView;

/**
 * Order hall order details (another version's screen, not in the mapper): the map with back and refresh buttons over it, the order's time, addresses, parcel and price, and the accept button.
 */
public abstract class ActOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final TextView tvDepartureTime;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvParcelInfo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final BLTextView tvAcceptOrder;

    /**
     * Starts null, and nothing in this class assigns it.
     */
    protected OrderHallOrderDetailsActivityVM viewModel;

    /**
     * Five of the nine views are plain TextViews, so the compiler cannot catch two swapped
     * arguments; callers must keep this order.
     */
    protected ActOrderDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MapView mapView
            , ImageView ivBack
            , ImageView ivRefresh
            , TextView tvDepartureTime
            , TextView tvStartAddress
            , TextView tvEndAddress
            , TextView tvParcelInfo
            , TextView tvPrice
            , BLTextView tvAcceptOrder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.tvDepartureTime = tvDepartureTime;
        this.tvStartAddress = tvStartAddress;
        this.tvEndAddress = tvEndAddress;
        this.tvParcelInfo = tvParcelInfo;
        this.tvPrice = tvPrice;
        this.tvAcceptOrder = tvAcceptOrder;
    }
}
