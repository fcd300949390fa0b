/*
 * Serves walkthrough pages from a list that the caller hands in; the adapter keeps that same list,
 * so later changes to it show through getCount and getItem.
 */
package com.meltemex.gnc2.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of the walkthrough.
 */
public class WalkThroughViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;

    public WalkThroughViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        // Only the page on screen is resumed; the other pages are held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
