package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Fields of the city picker: the indexed city list, the search box with its icon, and the
 * included title bar.
 */
public abstract class PickCityBinding extends ViewDataBinding {

    /** cityIndexLayout */
    public final IndexableLayout indexableLayout;
    public final XEditText etSearch;
    public final ImageView ivSearch;
    public final TitlebarBinding appTitlebar;

    protected PickCityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , IndexableLayout indexableLayout, XEditText etSearch, ImageView ivSearch, TitlebarBinding appTitlebar) {
        super(bindingComponent, root, localFieldCount);
        this.indexableLayout = indexableLayout;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.appTitlebar = appTitlebar;
        setContainedBinding(this.appTitlebar);
    }
}
