/*
 * Holds the single TitleBar view of the title bar layout, which the screen bindings cast from
 * their slot 1 and use as a child binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zdkj.titlebar.TitleBar;

public abstract class TitlebarBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    /** The same view under the name most screens read. */
    @NonNull
    public final TitleBar titleBarView;

    /**
     * Both fields receive the same argument, so titleBar and titleBarView are always one object.
     */
    protected TitlebarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.titleBarView = titleBar;
    }

}
