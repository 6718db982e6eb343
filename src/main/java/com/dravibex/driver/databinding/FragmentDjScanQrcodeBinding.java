/*
 * Keeps a reference to the designated-driving page's QR code image view; the base constructor runs
 * first, then the field is set, and no view model is held.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the designated-driving QR code page: the code image.
 */
public abstract class FragmentDjScanQrcodeBinding extends ViewDataBinding {

    public final ImageView qrcodeIv;

    protected FragmentDjScanQrcodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView qrcodeIv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.qrcodeIv = qrcodeIv;
    }
}
