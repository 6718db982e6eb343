/*
 * Holds the three views of the journey list top menu, set once through a subclass such as
 * JourneyListTopMenuBinding. There is no view model field, so callers work with the views
 * directly.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.widget.expandbutton.ExpandButtonLayout;

/**
 * Top menu laid over the journey list map: back button and the expanding button group.
 */
public abstract class LayoutOrderJourneyTopMenuBinding extends ViewDataBinding {
    /**
     * In JourneyListTopMenuBinding this is the layout's root view itself.
     */
    @NonNull
    public final ConstraintLayout menuContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ExpandButtonLayout expandButtonLayout;

    protected LayoutOrderJourneyTopMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout menuContainer
            , ImageView ivBack
            , ExpandButtonLayout expandButtonLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuContainer = menuContainer;
        this.ivBack = ivBack;
        this.expandButtonLayout = expandButtonLayout;
    }
}
