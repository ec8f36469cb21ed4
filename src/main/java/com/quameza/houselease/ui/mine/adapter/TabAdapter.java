/*
 * Pages a list of fragments through FragmentStatePagerAdapter, passing the behavior flag straight
 * to the base class.
 */
package com.quameza.houselease.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    public TabAdapter(FragmentManager fm, int behavior,
                      List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives zero pages; a position outside the list throws from List.get.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
