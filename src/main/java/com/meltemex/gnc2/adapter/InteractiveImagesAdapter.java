/*
 * Feeds a pager with one InteractiveImageFragment for each interactive image, built through
 * newInstance from the image at the requested index.
 */
package com.meltemex.gnc2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.gnc2.fragment.InteractiveImageFragment;
import com.meltemex.gnc2.models.InteractiveImage;

import java.util.List;

public class InteractiveImagesAdapter extends FragmentStatePagerAdapter {

    private List<InteractiveImage> interactiveImages;

    public InteractiveImagesAdapter(FragmentManager fm, List<InteractiveImage> interactiveImages) {
        super(fm);
        this.interactiveImages = interactiveImages;
    }

    @Override
    public Fragment getItem(int i) {
        return InteractiveImageFragment.newInstance(interactiveImages.get(i));
    }

    /**
     * The count is read from the list at each call, so it follows whatever the caller's shared
     * list holds.
     */
    @Override
    public int getCount() {
        return interactiveImages.size();
    }
}
