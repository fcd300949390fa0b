/*
 * Pages through a fixed set of OpportunityItemFragment pages, one per card, built in the
 * constructor in the cards' order. getItem and getCount both read the same fragment list, which
 * getFragmentList creates lazily. The pager therefore shows exactly as many pages as fragments
 * were added.
 */
package com.meltemex.gnc2.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.view.fragment.OpportunityItemFragment;

import java.util.ArrayList;
import java.util.List;

public class OpportunityViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public List<Fragment> getFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        return fragmentList;
    }
    ArrayList<Card> cards = new ArrayList<>();

    /**
     * The cards field keeps the caller's list itself, in place of the empty list it started with.
     */
    public OpportunityViewPagerAdapter(FragmentManager fm, ArrayList<Card> opportunityCard) {
        super(fm);
        this.cards = opportunityCard;
        for (Card card : opportunityCard) {
            OpportunityItemFragment fragment = OpportunityItemFragment.newInstance(card);
            if (!fragment.isAdded()) {
                getFragmentList().add(fragment);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the prebuilt fragment, so the page at index i is always the one made for the
        // card at index i.
        return getFragmentList().get(i);
    }

    @Override
    public int getCount() {
        return getFragmentList().size();
    }
}
