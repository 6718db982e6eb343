package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The "grabbing the order" toast: only its root is used.
 */
public abstract class ToastAcceptOrderBinding extends ViewDataBinding {

    protected ToastAcceptOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
