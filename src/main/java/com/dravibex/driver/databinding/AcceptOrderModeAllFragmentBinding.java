/*
 * Serves as the abstract base binding for the all-orders listen layout, holding the address text,
 * its clear button, the content container and four WheelView time pickers, plus a protected
 * viewModel slot. A subclass locates the views and passes them in through the constructor, which
 * only stores them in final fields, so after construction the references never change; which view
 * each parameter receives is decided entirely by the subclass.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.frag.AcceptOrderModeAllFragmentVM;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;

/**
 * Fields of the "all orders" listen mode: the listen address with its clear button and the four
 * time wheels.
 */
public abstract class AcceptOrderModeAllFragmentBinding extends ViewDataBinding {

    public final ImageView btnClearAddress;
    /** hidden until the listen model arrives */
    public final LinearLayout layoutContent;
    public final TextView tvAddress;
    public final WheelView wheelEndHour;
    public final WheelView wheelEndMinute;
    public final WheelView wheelStartHour;
    public final WheelView wheelStartMinute;
    /**
     * Protected so the concrete subclass can assign it in its setter; nothing in this base class
     * reads it.
     */
    protected AcceptOrderModeAllFragmentVM viewModel;

    protected AcceptOrderModeAllFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnClearAddress
            , LinearLayout layoutContent
            , TextView tvAddress
            , WheelView wheelEndHour
            , WheelView wheelEndMinute
            , WheelView wheelStartHour
            , WheelView wheelStartMinute
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 0 because
        // it registers no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.btnClearAddress = btnClearAddress;
        this.layoutContent = layoutContent;
        this.tvAddress = tvAddress;
        this.wheelEndHour = wheelEndHour;
        this.wheelEndMinute = wheelEndMinute;
        this.wheelStartHour = wheelStartHour;
        this.wheelStartMinute = wheelStartMinute;
    }
}
