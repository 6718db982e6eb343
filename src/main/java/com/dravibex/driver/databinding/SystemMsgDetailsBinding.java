/*
 * Abstract base holding the message title, time and content text views plus the title bar binding,
 * each set once by a subclass constructor. The view model is assigned later by the subclass.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivityVM;

public abstract class SystemMsgDetailsBinding extends ViewDataBinding {

    public final TextView contentView;
    public final TextView timeView;
    public final TextView titleView;
    public final TitlebarBinding titlebar;
    /**
     * Null until the concrete binding's setViewModel stores one.
     */
    protected SystemMsgDetailsActivityVM viewModel;

    protected SystemMsgDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , TextView contentView
            , TextView timeView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Registers the just-assigned title bar as a contained binding so its rebind requests go
        // through this binding.
        setContainedBinding(this.titlebar);
        this.contentView = contentView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

}
