/*
 * Holds the views of the designated-driving order form as final fields, handed in once through the
 * constructor, plus a protected view model slot. Nothing here reacts to changes; the class only
 * keeps references.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.frag.CreateDjOrderByInputInfoFragmentVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

/**
 * Fields of the designated-driving order form: passenger phone, start and end places, estimate and
 * confirm button.
 */
public abstract class FragmentDjInputInfoBinding extends ViewDataBinding {

    public final BLTextView btnConfirm;
    public final XEditText etOrderPhone;
    /** the estimate, shown once both places are set */
    public final RelativeLayout rlEstimate;
    public final TextView tvAmount;
    public final TextView tvEndLocation;
    public final TextView tvStartLocation;
    /**
     * Left null by this constructor, so it holds a model only after other code assigns it.
     */
    protected CreateDjOrderByInputInfoFragmentVM viewModel;

    protected FragmentDjInputInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BLTextView btnConfirm
            , XEditText etOrderPhone
            , RelativeLayout rlEstimate
            , TextView tvAmount
            , TextView tvEndLocation
            , TextView tvStartLocation
    ) {
        // The base class is set up first, as Java requires, before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etOrderPhone = etOrderPhone;
        this.rlEstimate = rlEstimate;
        this.tvAmount = tvAmount;
        this.tvEndLocation = tvEndLocation;
        this.tvStartLocation = tvStartLocation;
    }
}
