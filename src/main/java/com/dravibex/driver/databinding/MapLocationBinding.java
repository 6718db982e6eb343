/*
 * Declares the views of the chat location screen and a slot for its view model. A subclass locates
 * the views and passes them in; the constructor stores them and registers the included title bar.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.module.im.map.MapBrowseActivityVM;

/**
 * Shows a location sent in a chat: title bar, the map, and the place's name and address below it.
 */
public abstract class MapLocationBinding extends ViewDataBinding {
    @NonNull
    public final TitlebarBinding titlebar;
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAddress;

    /**
     * Stays null until a subclass sets it.
     */
    protected MapBrowseActivityVM viewModel;

    protected MapLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , TextureMapView mapView
            , TextView tvTitle
            , TextView tvAddress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // routed through this one.
        setContainedBinding(this.titlebar);
        this.mapView = mapView;
        this.tvTitle = tvTitle;
        this.tvAddress = tvAddress;
    }
}
