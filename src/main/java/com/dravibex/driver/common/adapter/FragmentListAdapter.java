package com.dravibex.driver.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f;
import androidx.fragment.app.i;

import java.util.ArrayList;
import java.util.List;

/**
 * 多Fragment ViewPager适配器
 */
public class FragmentListAdapter extends i {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(f fm, List<Fragment> data) {
        super(fm);
        // The caller's list is kept by reference, so later changes to it show up in a() and b().
        // Passing null makes b() throw.
        this.fragments = data;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

}
