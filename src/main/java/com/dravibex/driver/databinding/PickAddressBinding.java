/*
 * Declares the address picker's views and its view model slot for a concrete binding to fill. The
 * constructor takes the views in alphabetical field order and registers the included title bar as
 * a contained binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.pickaddress.PickAddressActivityVM;
import com.xw.repo.XEditText;

/**
 * Fields of the address picker: title bar, city switch, search box and the result list.
 */
public abstract class PickAddressBinding extends ViewDataBinding {

    public final XEditText etSearch;
    public final LinearLayout layoutCity;
    public final TitlebarBinding layoutTitle;
    public final RecyclerView rvAddress;
    public final TextView tvCity;
    /**
     * Left null here; the subclass sets it through setViewModel.
     */
    protected PickAddressActivityVM viewModel;

    protected PickAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , XEditText etSearch
            , LinearLayout layoutCity
            , TitlebarBinding layoutTitle
            , RecyclerView rvAddress
            , TextView tvCity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.layoutCity = layoutCity;
        this.layoutTitle = layoutTitle;
        // Registered immediately after assignment, so the title bar is marked as contained by this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.rvAddress = rvAddress;
        this.tvCity = tvCity;
    }
}
