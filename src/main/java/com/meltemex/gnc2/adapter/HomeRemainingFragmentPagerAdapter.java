/*
 * Feeds a pager with one PagerHomeRemainingAllowanceFragment for each remaining-allowance item.
 * The item is passed as a serializable argument under "HomeRemainingItem", and the fragment reads
 * it from its arguments.
 */
package com.meltemex.gnc2.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.gnc2.fragment.PagerHomeRemainingAllowanceFragment;
import com.meltemex.gnc2.models.HomeRemainingItem;

import java.util.List;

public class HomeRemainingFragmentPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * The list is kept by reference, not copied, so edits the caller makes to it show up once
	 * notifyDataSetChanged runs.
	 */
	private List<HomeRemainingItem> arrayHomeRemainingFragmentItem;

	public HomeRemainingFragmentPagerAdapter(FragmentManager fm, List<HomeRemainingItem> arrayHomeRemainingFragmentItem2) {
		super( fm );
		arrayHomeRemainingFragmentItem = arrayHomeRemainingFragmentItem2;
		
	}

	@Override
	public Fragment getItem(int position) {
		PagerHomeRemainingAllowanceFragment homeRemainingFragment = new PagerHomeRemainingAllowanceFragment();
		Bundle bundleParameter = new Bundle();
		bundleParameter.putSerializable( "HomeRemainingItem", arrayHomeRemainingFragmentItem.get( position ) );
		homeRemainingFragment.setArguments( bundleParameter );
		return homeRemainingFragment;
	}

	@Override
	public int getCount() {
		return arrayHomeRemainingFragmentItem.size();
	}

    /**
     * POSITION_NONE tells the pager that no old page keeps its place, so a data change rebuilds
     * every visible page.
     */
    @Override
    public int getItemPosition( Object object ) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
