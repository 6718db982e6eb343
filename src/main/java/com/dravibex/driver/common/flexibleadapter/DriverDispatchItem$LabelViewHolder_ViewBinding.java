package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class DriverDispatchItem$LabelViewHolder_ViewBinding implements Unbinder {

    private DriverDispatchItem.LabelViewHolder target;

    public DriverDispatchItem$LabelViewHolder_ViewBinding(DriverDispatchItem.LabelViewHolder target, View source) {
        this.target = target;

        target.tvStatus = Utils.a(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTitle1 = Utils.a(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvMmd = Utils.a(source, R.id.tv_mmd, "field 'tvMmd'", TextView.class);
        target.tvTitle2 = Utils.a(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvSylc = Utils.a(source, R.id.tv_sylc, "field 'tvSylc'", TextView.class);
    }

}
