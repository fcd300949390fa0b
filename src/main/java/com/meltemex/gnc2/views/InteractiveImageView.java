/*
 * Pages through interactive images in a view pager with a circle indicator, reusing the
 * hot_topic_view layout. The header can be passed in or taken from the last image in the list. A
 * null or empty header hides the header view. Each bind creates a fresh InteractiveImagesAdapter
 * on the host activity's support fragment manager.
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
import com.meltemex.gnc2.adapter.InteractiveImagesAdapter;
import com.meltemex.gnc2.models.InteractiveImage;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class InteractiveImageView extends FrameLayout {
    @InjectView(R.id.hotTopicsPager)
    ViewPager mPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @InjectView(R.id.header)
    TextView mHeader;

    public InteractiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.hot_topic_view, this);
        ButterKnife.inject(this);
    }

    public InteractiveImageView(Context context) {
        super(context);
        init();
    }

    public void bind(List<InteractiveImage> interactiveImages) {
        // Takes the header from the last item. An empty list makes this get(-1), which throws
        // IndexOutOfBoundsException.
        String header = interactiveImages.get(interactiveImages.size() - 1).getHeader();
        bind(interactiveImages, header);
    }

    public void bind(List<InteractiveImage> interactiveImages, String header) {
        // GONE also frees the header's space. The else branch makes it visible again, so the view
        // can be re-bound with a header after an earlier call had hidden it.
        if (header == null || header.isEmpty()) {
            mHeader.setVisibility(GONE);
        } else {
            mHeader.setText(header);
            mHeader.setVisibility(VISIBLE);
        }
        // The context must be a BaseMenuActivity. Unlike HotTopicsView.bind, there is no try block
        // here, so a failed cast reaches the caller.
        InteractiveImagesAdapter adapter = new InteractiveImagesAdapter(((BaseMenuActivity) getContext()).getSupportFragmentManager(), interactiveImages);
        mPager.setAdapter(adapter);
        // Runs after setAdapter so the indicator can see the pages.
        mIndicator.setViewPager(mPager);
    }
}
