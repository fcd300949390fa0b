/*
 * A header with a swipeable pager of hot topics and a circle indicator below it. Both come from
 * the hot_topic_view layout, which is inflated and injected in init. bind sets the header, builds
 * a HotTopicsAdapter on the host activity's support fragment manager, and links the indicator to
 * the pager.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.adapter.HotTopicsAdapter;
import com.meltemex.gnc2.models.HotTopic;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class HotTopicsView extends FrameLayout {
    @InjectView(R.id.hotTopicsPager)
    ViewPager mPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @InjectView(R.id.header)
    TextView mHeader;

    public HotTopicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hot_topic_view, this);
        ButterKnife.inject(this);
    }

    public HotTopicsView(Context context) {
        super(context);
        init();
    }

    public void bind(List<HotTopic> hottopics, String header) {
        // Any failure is printed and swallowed, so the header may already be set even if the pager
        // is not.
        try {
            mHeader.setText(header);
            // The view's context must itself be a BaseMenuActivity. Any other context fails the
            // cast and ends up in the catch below.
            HotTopicsAdapter adapter = new HotTopicsAdapter(((BaseMenuActivity) getContext()).getSupportFragmentManager(), hottopics);
            mPager.setAdapter(adapter);
            // Comes after setAdapter, so the indicator can read the page count from the adapter.
            mIndicator.setViewPager(mPager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
