/*
 * Backs a tab row with pages and titles held in two parallel lists; addFragment appends to both,
 * so one position names the same page in each. Nothing here tells the pager about later additions,
 * so add every page before setting the adapter on the pager. A position past the end throws in
 * getItem and getPageTitle.
 */
package com.meltemex.gnc2.view.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab row: each a menu fragment with its tab title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseMenuItemFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the pages still get setUserVisibleHint calls as the
        // current page changes.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(BaseMenuItemFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public BaseMenuItemFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
