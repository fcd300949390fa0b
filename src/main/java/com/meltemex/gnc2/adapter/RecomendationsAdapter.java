/*
 * Feeds a pager with one RecomendationFragment for each recommended object, built through
 * newInstance from the object at the requested position.
 */
package com.meltemex.gnc2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.gnc2.fragment.RecomendationFragment;
import com.meltemex.gnc2.models.RecommendedObject;

import java.util.List;

public class RecomendationsAdapter extends FragmentStatePagerAdapter {

    private List<RecommendedObject> recommendedObjects;

    public RecomendationsAdapter(FragmentManager fm, List<RecommendedObject> recommendedObjects) {
        super(fm);
        this.recommendedObjects = recommendedObjects;
    }

    @Override
    public Fragment getItem(int position) {
        return RecomendationFragment.newInstance(recommendedObjects.get(position));
    }

    /**
     * A null list gives zero pages, so the pager shows nothing and never asks getItem for a
     * position.
     */
    @Override
    public int getCount() {
        return recommendedObjects == null ? 0 : recommendedObjects.size();
    }
}
