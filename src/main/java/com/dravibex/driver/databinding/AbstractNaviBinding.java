/*
 * Holds typed references to the views of a navigation screen layout, so callers reach them as
 * fields instead of looking each one up by id. A subclass finds every view in the inflated
 * hierarchy and passes it to the protected constructor, which stores it once. All four references
 * are final and stay the same for the life of the binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AbstractNaviBinding extends ViewDataBinding{

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final com.amap.api.navi.AMapNaviView naviView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlidingUpPanelLayout slidingUpPanelLayout;

    protected AbstractNaviBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ,com.amap.api.navi.AMapNaviView naviView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.naviView = naviView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.slidingUpPanelLayout = slidingUpPanelLayout;
    }

}
