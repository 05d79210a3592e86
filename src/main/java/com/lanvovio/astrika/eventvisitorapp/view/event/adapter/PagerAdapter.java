/*
 * Supplies the dashboard's tab pages from position alone: position 0 builds a CurrentEventList and
 * every other position a PastEventList, while the count is whatever numOfTabs the caller passes
 * in.
 */
package com.lanvovio.astrika.eventvisitorapp.view.event.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvovio.astrika.eventvisitorapp.view.event.fragments.CurrentEventList;
import com.lanvovio.astrika.eventvisitorapp.view.event.fragments.PastEventList;

/**
 * The dashboard's pages: current events first, then past events.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private final int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment on each call; with numOfTabs set to 2, position 1 is the past list.
        return position == 0 ? new CurrentEventList() : new PastEventList();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
