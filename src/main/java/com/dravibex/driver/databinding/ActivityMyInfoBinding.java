/*
 * Keeps the profile screen's included title bar binding and its six SuperTextView rows in final
 * fields for a subclass, with a view model slot that nothing here assigns. The constructor stores
 * the views after the base ViewDataBinding setup.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.myinfo.MyInfoActivityVM;

/**
 * My profile, read only: one row each for real name, ID card, licence date, car, plate and online type.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final TitlebarBinding titlebar;
    @NonNull
    public final SuperTextView realName;
    @NonNull
    public final SuperTextView idCard;
    @NonNull
    public final SuperTextView driverDate;
    @NonNull
    public final SuperTextView carInfo;
    @NonNull
    public final SuperTextView plateNo;
    @NonNull
    public final SuperTextView onlineType;

    protected MyInfoActivityVM viewModel;

    /**
     * All six rows share one type, so argument order alone decides which row lands in which field.
     */
    protected ActivityMyInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titlebar
            , SuperTextView realName
            , SuperTextView idCard
            , SuperTextView driverDate
            , SuperTextView carInfo
            , SuperTextView plateNo
            , SuperTextView onlineType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titlebar = titlebar;
        // Registers the included title bar binding as a child of this one, so it follows this
        // binding's lifecycle owner; it must come after the field is assigned, since it takes the
        // stored binding.
        setContainedBinding(this.titlebar);
        this.realName = realName;
        this.idCard = idCard;
        this.driverDate = driverDate;
        this.carInfo = carInfo;
        this.plateNo = plateNo;
        this.onlineType = onlineType;
    }
}
