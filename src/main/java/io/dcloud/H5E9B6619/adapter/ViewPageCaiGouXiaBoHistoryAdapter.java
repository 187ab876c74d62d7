/*
 * Pager adapter over fragments built in advance; page i uses fragments.get(i) and is titled
 * titles[i].
 */
package io.dcloud.H5E9B6619.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the history screens: page i shows fragment i under title i.
 */
public class ViewPageCaiGouXiaBoHistoryAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public ViewPageCaiGouXiaBoHistoryAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // With this behavior only the fragment of the page on screen is resumed; the other pages
        // stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least fragments.size() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
