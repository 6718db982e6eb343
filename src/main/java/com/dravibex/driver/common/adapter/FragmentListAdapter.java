/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter, serving each page
 * by its index in the list.
 */
package com.dravibex.driver.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多Fragment ViewPager适配器
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        // The caller's list is held as given, so a null list fails on the first getCount call.
        this.fragments = data;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
