package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The tabbed pages of the forum screens (the forum tab, a game's circle, my follows and fans),
 * each with its title.
 */
public class FriendsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Parallel arrays: position i is pages[i] titled titles[i]. The count follows pages, so titles
     * needs at least as many entries or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private final Fragment[] pages;
    private final String[] titles;

    public FriendsPagerAdapter(FragmentManager fm, String[] titles, Fragment... pages) {
        super(fm);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
