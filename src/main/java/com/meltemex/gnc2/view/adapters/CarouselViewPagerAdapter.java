/*
 * Builds one CarouselItemFragment per Location in the constructor and serves them to the view
 * pager by position, so the page count is the number built.
 */
package com.meltemex.gnc2.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meltemex.gnc2.model.appmodel.Location;
import com.meltemex.gnc2.view.fragment.CarouselItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel page adapter for carousel view pager.
 */
public class CarouselViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    /**
     * Creates the list on first use, so getItem and getCount never see null.
     */
    public List<Fragment> getFragmentList() {
        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        return fragmentList;
    }


    //Constructor for Carousel Item adapter.
    public CarouselViewPagerAdapter(FragmentManager fm, ArrayList<Location> carousels) {
        super(fm);
        // Fragments follow the order of carousels, so page i shows carousels.get(i), and an empty
        // list gives zero pages.
        for (int i = 0; i < carousels.size(); i++) {
            CarouselItemFragment carouselItemFragment = CarouselItemFragment.newInstance(carousels.get(i));
            if (!carouselItemFragment.isAdded()) {
                getFragmentList().add(carouselItemFragment);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentList().get(position);
    }

    @Override
    public int getCount() {
        return getFragmentList().size();
    }

}
