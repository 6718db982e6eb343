/*
 * Serves pages to a ViewPager from a list typed only as List<?>, casting each element to Fragment
 * on demand, with optional tab titles matched by index.
 */
package com.dravibex.driver.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的viewPage适配器
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {
    List<?> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(FragmentManager fm, List<?> data) {
        super(fm);
        this.fragments = data;
    }

    public TitledFragmentAdapter(FragmentManager fm, List<?> data, List<String> title) {
        super(fm);
        this.fragments = data;
        this.titles = title;
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment throws ClassCastException here, when its page is first
        // requested.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list yields an empty title for every page; otherwise titles needs
        // an entry for each page index.
        if (titles == null || titles.size() == 0) {
            return "";
        } else {
            return titles.get(position);
        }
    }
}
