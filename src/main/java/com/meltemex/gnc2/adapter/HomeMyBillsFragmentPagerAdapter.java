/*
 * Feeds a pager with one PagerHomeMyBillsFragment for each bill item, passing the item as a
 * serializable argument under "HomeMyBillsItem". Pages are built from the list on demand.
 */
package com.meltemex.gnc2.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.gnc2.fragment.PagerHomeMyBillsFragment;
import com.meltemex.gnc2.models.sysabex.HomeMyBillsItem;

import java.util.List;

public class HomeMyBillsFragmentPagerAdapter  extends FragmentStatePagerAdapter {

	/**
	 * The list is kept by reference, not copied, so the caller's later changes appear after
	 * notifyDataSetChanged.
	 */
	private List<HomeMyBillsItem> arrayHomeMyBillsItem;
	
	public HomeMyBillsFragmentPagerAdapter( FragmentManager fm, List<HomeMyBillsItem> arrayHomeMyBillsItem2 ) {
		super(fm);
		arrayHomeMyBillsItem = arrayHomeMyBillsItem2;

	}

	@Override
	public Fragment getItem( int position ) {
		PagerHomeMyBillsFragment homeMyBillsFragment = new PagerHomeMyBillsFragment();
		Bundle bundleParameter = new Bundle();
		bundleParameter.putSerializable( "HomeMyBillsItem", arrayHomeMyBillsItem.get( position ) );
		homeMyBillsFragment.setArguments( bundleParameter );
		return homeMyBillsFragment;
	}
	

	@Override
	public int getCount() {
		return arrayHomeMyBillsItem.size();
	}
	
    /**
     * POSITION_NONE makes the pager treat every existing page as removed on notifyDataSetChanged,
     * so each page is rebuilt from the current list.
     */
    @Override
    public int getItemPosition( Object object ){
        return POSITION_NONE;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
	

}
