/*
 * Shows a titled, swipeable set of recommendations with a dot indicator under the pager. Either
 * constructor inflates the layout and injects the three views. bind then sets the header, builds a
 * pager adapter over the items with the hosting activity's fragment manager and links the
 * indicator to the pager.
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
import com.meltemex.gnc2.adapter.RecomendationsAdapter;
import com.meltemex.gnc2.models.RecommendedObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class RecomendationsView extends FrameLayout {
    @InjectView(R.id.header) TextView mHeader;
    @InjectView(R.id.hotTopicsPager) ViewPager mPager;
    @InjectView(R.id.indicator) CirclePageIndicator mIndicator;

    public RecomendationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.reccomendations_view, this);
        ButterKnife.inject(this);
    }

    public RecomendationsView(Context context) {
        super(context);
        init();
    }

    public void bind(List<RecommendedObject> items, String header)
    {
        // The context must be a BaseMenuActivity for the cast to succeed. Any exception here is
        // only printed, so a failure after the header is set leaves the header shown over an empty
        // pager.
        try {
            mHeader.setText(header);
            RecomendationsAdapter trendindTopicsAdapter = new RecomendationsAdapter(((BaseMenuActivity)getContext()).getSupportFragmentManager(),items);
            mPager.setAdapter(trendindTopicsAdapter);
            mIndicator.setViewPager(mPager);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
