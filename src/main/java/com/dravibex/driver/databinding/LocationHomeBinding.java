/*
 * Holds the map picker screen's views as final fields: the included title bar's binding, the map,
 * the pin pieces, the locate button and the list of places. The constructor assigns them in
 * parameter order and registers the title bar as a contained binding.
 * LocationHomeBindingImpl.setViewModel fills the view model slot.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.module.im.map.MapPickerActivityVM;
import com.noober.background.view.BLView;

/**
 * Picks a location to send in a chat: title bar, the map with the centre pin (head, body, foot, ripple), the locate button and the nearby places.
 */
public abstract class LocationHomeBinding extends ViewDataBinding {
    @NonNull
    public final TitlebarBinding titlebar;
    @NonNull
    public final TextureMapView mapView;
    /**
     * Despite its name, LocationHomeBindingImpl fills it from the cl_location_bar id, not from the
     * layout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivBody;
    @NonNull
    public final ImageView ivFoot;
    @NonNull
    public final BLView waterRipple;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final RecyclerView recyclerView;

    protected MapPickerActivityVM viewModel;

    protected LocationHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , TextureMapView mapView
            , ConstraintLayout rootLayout
            , ImageView ivHead
            , ImageView ivBody
            , ImageView ivFoot
            , BLView waterRipple
            , ImageView ivLocation
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Registers the object just assigned, linking the title bar to this binding as its
        // container.
        setContainedBinding(this.titlebar);
        this.mapView = mapView;
        this.rootLayout = rootLayout;
        this.ivHead = ivHead;
        this.ivBody = ivBody;
        this.ivFoot = ivFoot;
        this.waterRipple = waterRipple;
        this.ivLocation = ivLocation;
        this.recyclerView = recyclerView;
    }
}
