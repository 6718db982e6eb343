/*
 * Holds the RecyclerView of a city search result layout and a view-model field that subclasses
 * fill through their setter; the field stays null until a value is set.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.pickaddress.PickCitySearchResultFragmentVM;

public abstract class PickCitySearchResultBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected PickCitySearchResultFragmentVM mViewModel;
    protected PickCitySearchResultBinding(DataBindingComponent _bindingComponent, View _root, int
        _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
