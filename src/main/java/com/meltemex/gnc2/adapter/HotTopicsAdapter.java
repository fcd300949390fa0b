package com.meltemex.gnc2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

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
        return hotTopicList == null ? 0 : hotTopicList.size();
    }
}
