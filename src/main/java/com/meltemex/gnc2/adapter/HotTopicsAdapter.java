/*
 * Feeds a pager with one HotTopicFragment for each hot topic, building each page through
 * HotTopicFragment.newInstance with the topic at that index.
 */
package com.meltemex.gnc2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltemex.gnc2.fragment.HotTopicFragment;
import com.meltemex.gnc2.models.HotTopic;

import java.util.List;

public class HotTopicsAdapter extends FragmentStatePagerAdapter {

    private List<HotTopic> hotTopicList;

    public HotTopicsAdapter(FragmentManager fm, List<HotTopic> hotTopicList) {
        super(fm);
        this.hotTopicList = hotTopicList;
    }

    @Override
    public Fragment getItem(int i) {
        return HotTopicFragment.newInstance(hotTopicList.get(i));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager has no index at which to call getItem.
        return hotTopicList == null ? 0 : hotTopicList.size();
    }
}
