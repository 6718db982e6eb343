/*
 * Exposes the nine views of a complaint list item as public final fields, filled once by the
 * constructor from the subclass's mapped slots. It holds no view model and no included binding, so
 * nothing is registered as a child.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.zdkj.shadow.ShadowLayout;

public abstract class ComplaintItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView expandContentText;
    @NonNull
    public final TextView replayDateText;
    @NonNull
    public final BLTextView statusText;

    /**
     * Each argument is stored unchanged in the field of the same name, and the subclass must pass
     * them in this order. Several share the TextView type, so a swap would not fail a cast.
     */
    protected ComplaintItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView expandIcon
            , LinearLayout expandLayout
            , RecyclerView recyclerView
            , ShadowLayout shadowLayout
            , TextView contentText
            , TextView dateText
            , TextView expandContentText
            , TextView replayDateText
            , BLTextView statusText
    ) {
        // The count passed here is 0 from the subclass, matching the absence of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.expandIcon = expandIcon;
        this.expandLayout = expandLayout;
        this.recyclerView = recyclerView;
        this.shadowLayout = shadowLayout;
        this.contentText = contentText;
        this.dateText = dateText;
        this.expandContentText = expandContentText;
        this.replayDateText = replayDateText;
        this.statusText = statusText;
    }

}
