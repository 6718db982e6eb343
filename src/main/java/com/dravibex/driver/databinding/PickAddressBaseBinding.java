/*
 * Holds the views of an address-picking layout for a concrete subclass to pass in from its mapped
 * slots: an IndexableLayout, a TagFlowLayout, LinearLayout and RelativeLayout containers, an
 * ImageView and two TextViews, plus the included title bar binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class PickAddressBaseBinding extends ViewDataBinding {
    public final IndexableLayout indexLayout;
    public final ImageView ivSearch;
    public final LinearLayout llHot;
    public final RelativeLayout rlFrag;
    public final TagFlowLayout tagFlowLayout;
    public final TitlebarBinding appTitlebar;
    public final TextView tvTip;
    public final TextView tvTitleHot;
    protected PickAddressBaseBinding(DataBindingComponent _bindingComponent, View _root, int
        _localFieldCount, IndexableLayout indexLayout, ImageView ivSearch,
        LinearLayout llHot, RelativeLayout rlFrag, TagFlowLayout tagFlowLayout,
        TitlebarBinding appTitlebar, TextView tvTip, TextView tvTitleHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexLayout = indexLayout;
        this.ivSearch = ivSearch;
        this.llHot = llHot;
        this.rlFrag = rlFrag;
        this.tagFlowLayout = tagFlowLayout;
        this.appTitlebar = appTitlebar;
        // Must follow the assignment above, since the stored field is what is registered. Marking
        // the title bar as contained forwards its rebind requests to this binding.
        setContainedBinding(this.appTitlebar);
        this.tvTip = tvTip;
        this.tvTitleHot = tvTitleHot;
    }
}
